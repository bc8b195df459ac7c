/*
 * Holds a single M1 product read key as a plain string; unlike its sibling replies it extends no
 * base response class.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @ClassName: CardReadKeyForM1BusiRespInfo 
 * @Description: TODO(获取M1产品一卡通读密钥响应业务数据信息) 
 */

public class CardReadKeyForM1BusiRespInfo {
	/**
	 * 一卡通读密钥
	 */
	private String readKey;

	public String getReadKey() {
		return readKey;
	}

	public void setReadKey(String readKey) {
		this.readKey = readKey;
	}
}
