/*
 * Request for a consume key, carrying the inherited type code plus card serial, auth code,
 * encrypted random value and issue sequence, each a string set once in the constructor.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:消费密钥
public class ConsumeKeyBusiReqInfo extends BaseBusiReqInfo {

	private String uniCode;//唯一序列号
	private String authCode;//认证码
	private String eRndB;//随机数密文
	private String issueSeq;

	/**
	 * Parameters follow the field declaration order, and all four strings are stored without any
	 * check.
	 */
	public ConsumeKeyBusiReqInfo(int type, String uniCode, String authCode, String eRndB, String issueSeq) {
		setType(type);
		this.uniCode = uniCode;
		this.authCode = authCode;
		this.eRndB = eRndB;
		this.issueSeq = issueSeq;
	}

	public String getUniCode() {
		return uniCode;
	}

	public void setUniCode(String uniCode) {
		this.uniCode = uniCode;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String geteRndB() {
		return eRndB;
	}

	public void seteRndB(String eRndB) {
		this.eRndB = eRndB;
	}

	public String getIssueSeq() {
		return issueSeq;
	}

	public void setIssueSeq(String issueSeq) {
		this.issueSeq = issueSeq;
	}
}
