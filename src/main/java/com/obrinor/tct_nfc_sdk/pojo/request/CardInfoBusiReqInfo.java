/*
 * Request with the inherited type code plus a single sensitive-data string. Both are fixed at
 * construction, and the string can be replaced later through its setter.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:读中心卡信息
public class CardInfoBusiReqInfo extends BaseBusiReqInfo {
	private String sensitiveData;

	public CardInfoBusiReqInfo(int type, String sensitiveData) {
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
