/*
 * Request carrying the inherited type code, set in its only constructor, and one sensitive-data
 * string stored exactly as passed.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:检测用户卡
public class CardCheckBusiReqInfo extends BaseBusiReqInfo {
	private String sensitiveData;

	public CardCheckBusiReqInfo(int type, String sensitiveData) {
		setType(type);
		this.sensitiveData = sensitiveData;
	}

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
}
