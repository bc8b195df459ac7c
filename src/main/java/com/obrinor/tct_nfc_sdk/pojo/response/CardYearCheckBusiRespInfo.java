/*
 * Holds the annual-check reply's card validity term as a string, set and read back unchanged with
 * no parsing or format check.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: CardYearCheckBusiRespInfo
 * @Description: TODO(年审（检查卡状态或记录鉴权）响应业务数据信息)
 */

public class CardYearCheckBusiRespInfo extends BaseBusiRespInfo {
	/**
	 * 卡片有效期
	 */
	private String validTerm;

	public String getValidTerm() {
		return validTerm;
	}
	public void setValidTerm(String validTerm) {
		this.validTerm = validTerm;
	}
}
