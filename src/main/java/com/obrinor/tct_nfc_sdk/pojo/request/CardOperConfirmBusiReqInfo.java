/*
 * Request for confirming a card operation: the inherited type code plus six strings identifying
 * the card, device and order. Everything is set in one constructor and exposed through plain
 * accessors.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型：卡片确认
public class CardOperConfirmBusiReqInfo extends BaseBusiReqInfo {
	private String classify;
	private String cardType;// 卡类型编码：
	private String aliasCode;// 卡号：
	private String psgnCode;
	private String termCode;// 设备编号：
	private String orderNo;// 订单号：

	/**
	 * The six strings are positional and all of one type, so callers must keep the order classify,
	 * cardType, aliasCode, psgnCode, termCode, orderNo. A mix-up is not caught at compile time.
	 */
	public CardOperConfirmBusiReqInfo(int type, String classify, String cardType, String aliasCode, String psgnCode,
			String termCode, String orderNo) {
		super.setType(type);
		this.classify = classify;
		this.cardType = cardType;
		this.aliasCode = aliasCode;
		this.psgnCode = psgnCode;
		this.termCode = termCode;
		this.orderNo = orderNo;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getAliasCode() {
		return aliasCode;
	}

	public void setAliasCode(String aliasCode) {
		this.aliasCode = aliasCode;
	}

	public String getPsgnCode() {
		return psgnCode;
	}

	public void setPsgnCode(String psgnCode) {
		this.psgnCode = psgnCode;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
