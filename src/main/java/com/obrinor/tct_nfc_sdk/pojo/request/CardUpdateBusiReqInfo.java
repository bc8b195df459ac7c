/*
 * Request for a card update: the inherited type code plus eleven strings covering card identity,
 * city, class, validity, holder name, paperCode, device and order. One constructor fills every
 * field, and plain getters and setters let callers read or replace them individually.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:卡更新
public class CardUpdateBusiReqInfo extends BaseBusiReqInfo {
	private String classify;
	private String cardType;// 卡类型编码：
	private String aliasCode;// 卡号：
	private String psgnCode;
	private String cityCode;// 城市代码：
	private String cardClass;// 卡类型标识
	private String validTerm;// 有效期：
	/**
	 * name and paperCode hold holder details as raw text; like every other field here they are not
	 * trimmed, validated or copied.
	 */
	private String name;// 姓名：
	private String paperCode;
	private String termCode;// 设备编号：
	private String orderNo;// 订单号：

	/**
	 * Twelve positional parameters, eleven of them Strings, so argument order is the main risk: a
	 * value in the wrong slot compiles and is sent as is. The assignment order below matches the
	 * declaration order, which is the order callers must follow.
	 */
	public CardUpdateBusiReqInfo(int type, String classify, String cardType, String aliasCode, String psgnCode,
			String cityCode, String cardClass, String validTerm, String name, String paperCode, String termCode,
			String orderNo) {
		super.setType(type);
		this.classify = classify;
		this.cardType = cardType;
		this.aliasCode = aliasCode;
		this.psgnCode = psgnCode;
		this.cityCode = cityCode;
		this.cardClass = cardClass;
		this.validTerm = validTerm;
		this.name = name;
		this.paperCode = paperCode;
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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPaperCode() {
		return paperCode;
	}

	public void setPaperCode(String paperCode) {
		this.paperCode = paperCode;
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
