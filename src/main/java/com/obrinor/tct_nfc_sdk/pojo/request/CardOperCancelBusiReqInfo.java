/*
 * Request for a card cancellation: ten string fields plus the inherited type code. All are set by
 * the single constructor and exposed through plain getters and setters. Because there is no other
 * constructor, every value must be supplied at creation, even if a caller later overwrites some
 * through the setters before sending.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:卡撤销
public class CardOperCancelBusiReqInfo extends BaseBusiReqInfo {
	private String classify;
	private String cardType;// 卡类型编码：
	private String aliasCode;// 卡号：
	/**
	 * psgnCode has no field comment; like every field here it is stored and returned without any
	 * check or conversion.
	 */
	private String psgnCode;
	private String cardClass;// 卡类型标识
	private String validTerm;// 有效期：
	private String termCode;// 设备编号：
	private String orderNo;// 订单号：
	/**
	 * Per their field comments, redressSeq and redressTime identify the earlier transaction being
	 * reversed. Both are kept as raw strings, so their format is entirely the caller's
	 * responsibility.
	 */
	private String redressSeq;// 原交易流水号：
	private String redressTime;// 原交易时间：

	/**
	 * All ten values are positional Strings, so swapping two of them, such as orderNo and
	 * redressSeq, still compiles and only shows up as wrong data. Arguments are assigned in the
	 * same order as the field declarations. super.setType behaves like a plain setType call
	 * because this class does not override it.
	 */
	public CardOperCancelBusiReqInfo(int type, String classify, String cardType, String aliasCode, String psgnCode,
			String cardClass, String validTerm, String termCode, String orderNo, String redressSeq, String redressTime) {
		super.setType(type);
		this.classify = classify;
		this.cardType = cardType;
		this.aliasCode = aliasCode;
		this.psgnCode = psgnCode;
		this.cardClass = cardClass;
		this.validTerm = validTerm;
		this.termCode = termCode;
		this.orderNo = orderNo;
		this.redressSeq = redressSeq;
		this.redressTime = redressTime;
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

	public String getCardClass() {
		return cardClass;
	}

	public void setCardClass(String cardClass) {
		this.cardClass = cardClass;
	}

	public String getValidTerm() {
		return validTerm;
	}

	public void setValidTerm(String validTerm) {
		this.validTerm = validTerm;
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

	public String getRedressSeq() {
		return redressSeq;
	}

	public void setRedressSeq(String redressSeq) {
		this.redressSeq = redressSeq;
	}

	public String getRedressTime() {
		return redressTime;
	}

	public void setRedressTime(String redressTime) {
		this.redressTime = redressTime;
	}

}
