/*
 * Adds one sensitive card data string to the base response fields, stored and returned unchanged,
 * null until the setter runs.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: DesfireRechargeBusiRespInfo
 * @Description: TODO(读取钱包信息响应信息)
 */

public class DesfireRechargeBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 后台交互过程中产生的IC卡敏感数据。
	 */
	private String sensitiveData;

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
	
}
