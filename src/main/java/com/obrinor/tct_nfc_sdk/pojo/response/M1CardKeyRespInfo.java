/*
 * Holds an M1 card read key and the sector code for it beside the base response fields; both
 * fields start as null.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @ClassName: M1CardKeyRespInfo
 * @Description: TODO(M1卡读取密钥信息响应)
 */

public class M1CardKeyRespInfo extends BaseBusiRespInfo {

	/**
	 * 读密钥
	 */
	private String readKey = null;

	/**
	 * 读取密钥位于的扇区
	 */
	private String sectorCode = null;

	public String getReadKey() {
		return readKey;
	}

	public String getSectorCode() {
		return sectorCode;
	}

}
