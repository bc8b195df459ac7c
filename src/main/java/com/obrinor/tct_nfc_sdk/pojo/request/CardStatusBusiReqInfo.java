/*
 * Request carrying nothing but the inherited type code, set in its only constructor.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:查询状态
public class CardStatusBusiReqInfo extends BaseBusiReqInfo {
	public CardStatusBusiReqInfo(int type) {
		setType(type);
	}
}
