/*
 * Request base holding only an integer transaction type, read and written through its accessors.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @Description: 业务要素基类，type为交易类型
 */
public class BaseBusiReqInfo {

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
