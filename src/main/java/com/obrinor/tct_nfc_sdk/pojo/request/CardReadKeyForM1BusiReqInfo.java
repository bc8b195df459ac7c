/*
 * Request asking for an M1 card key, carrying the card number, a unique serial, an auth code, an
 * issue sequence and a sector. The inherited type code is set by the only constructor, and every
 * value is a string stored unchanged.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:交换机读M1卡密钥
public class CardReadKeyForM1BusiReqInfo extends BaseBusiReqInfo {
	private String aliasCode;// 卡号：
	private String psgnCode;
	private String uniCode;// 唯一序列号：
	private String authCode;// 认证码：
	private String issueSeq;
	/**
	 * The sector is held as text, so no numeric range is enforced here; whatever string the caller
	 * passes is sent on as given.
	 */
	private String sectorCode;// 所在扇区：

	/**
	 * Six positional String parameters follow the field declaration order. uniCode and authCode
	 * sit side by side, so swapping them compiles without complaint.
	 */
	public CardReadKeyForM1BusiReqInfo(int type, String aliasCode, String psgnCode, String uniCode, String authCode,
			String issueSeq, String sectorCode) {
		super.setType(type);
		this.aliasCode = aliasCode;
		this.psgnCode = psgnCode;
		this.uniCode = uniCode;
		this.authCode = authCode;
		this.issueSeq = issueSeq;
		this.sectorCode = sectorCode;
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

	public String getIssueSeq() {
		return issueSeq;
	}

	public void setIssueSeq(String issueSeq) {
		this.issueSeq = issueSeq;
	}

	public String getSectorCode() {
		return sectorCode;
	}

	public void setSectorCode(String sectorCode) {
		this.sectorCode = sectorCode;
	}
}
