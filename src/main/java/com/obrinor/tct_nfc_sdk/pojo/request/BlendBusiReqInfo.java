/*
 * Request for one business type, carrying the inherited type code plus a sensitive-data string, a
 * flag string and two int markers for card medium and order.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:大集成交易
public class BlendBusiReqInfo extends BaseBusiReqInfo {

	private String sensitiveData;//安全域
	private String flag;//请求标识
	private int optCardType;//相关介质标识
	private int orderType;//订单标识

	public BlendBusiReqInfo() {}

	/**
	 * Sets the inherited type first, then copies each argument unchanged. The no-arg constructor
	 * instead leaves both strings null and both ints at 0.
	 */
	public BlendBusiReqInfo(int type, String sensitiveData, String flag, int optCardType, int orderType) {
		setType(type);
		this.sensitiveData = sensitiveData;
		this.flag = flag;
		this.optCardType = optCardType;
		this.orderType = orderType;
	}

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getOptCardType() {
		return optCardType;
	}

	public void setOptCardType(int optCardType) {
		this.optCardType = optCardType;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
}
