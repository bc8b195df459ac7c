/*
 * Request for a DESFire load debit. It carries the inherited type code plus card serial, auth
 * code, a string transaction type, an encrypted random value, source account and sensitive data.
 * The single constructor fills them all, and plain accessors expose them.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:DESFire圈存扣款
public class DesfireRechargeBusiReqInfo extends BaseBusiReqInfo {

	private String uniCode;//唯一序列号
	private String authCode;//认证码
	/**
	 * Kept apart from the inherited int type; the constructor sets both, and nothing ties one to
	 * the other.
	 */
	private String transType;//交易类型
	private String eRndB;//随机数密文
	private String outAccCode;//出账账号：
	private String sensitiveData;//安全域

	/**
	 * Six positional Strings follow the field declaration order. uniCode and authCode are
	 * adjacent, so swapping them goes unnoticed by the compiler.
	 */
	public DesfireRechargeBusiReqInfo(int type, String uniCode, String authCode, String transType, String eRndB, String outAccCode, String sensitiveData) {
		setType(type);
		this.uniCode = uniCode;
		this.authCode = authCode;
		this.transType = transType;
		this.eRndB = eRndB;
		this.outAccCode = outAccCode;
		this.sensitiveData = sensitiveData;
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

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String geteRndB() {
		return eRndB;
	}

	public void seteRndB(String eRndB) {
		this.eRndB = eRndB;
	}

	public String getOutAccCode() {
		return outAccCode;
	}

	public void setOutAccCode(String outAccCode) {
		this.outAccCode = outAccCode;
	}

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
}
