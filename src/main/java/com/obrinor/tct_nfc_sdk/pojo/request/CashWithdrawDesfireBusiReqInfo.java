/*
 * Request for a DESFire-card cash withdrawal. It carries the inherited type code plus card serial
 * and auth code, terminal sequence and time, an encrypted random value, the target account and
 * sensitive data. All nine values come through one constructor and are stored unchanged.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:DESFire卡取现
public class CashWithdrawDesfireBusiReqInfo extends BaseBusiReqInfo {

	private String uniCode;//唯一序列号
	private String authCode;//认证码
	private String tradeSeq;//终端交易流水号
	private String transTime;//交易时间
	/**
	 * The accessors for this field are spelled geteRndB and seteRndB, keeping the lowercase first
	 * letter, so callers must use that exact spelling.
	 */
	private String eRndB;//随机数密文
	private String inAccCode;//入账账号
	private String sensitiveData;//安全域
	private String inAccType;//入账账户类型

	/**
	 * Nine positional parameters, eight of them Strings, so a misplaced argument compiles
	 * silently. inAccCode comes before sensitiveData here, the reverse of
	 * CashWithdrawCpuBusiReqInfo, so calls cannot be copied between the two classes unchanged.
	 */
	public CashWithdrawDesfireBusiReqInfo(int type, String uniCode, String authCode, String tradeSeq, String transTime, String eRndB, String inAccCode, String sensitiveData, String inAccType) {
		setType(type);
		this.uniCode = uniCode;
		this.authCode = authCode;
		this.tradeSeq = tradeSeq;
		this.transTime = transTime;
		this.eRndB = eRndB;
		this.inAccCode = inAccCode;
		this.sensitiveData = sensitiveData;
		this.inAccType = inAccType;
	}

	public String getTradeSeq() {
		return tradeSeq;
	}

	public void setTradeSeq(String tradeSeq) {
		this.tradeSeq = tradeSeq;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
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

	public String geteRndB() {
		return eRndB;
	}

	public void seteRndB(String eRndB) {
		this.eRndB = eRndB;
	}

	public String getInAccCode() {
		return inAccCode;
	}

	public void setInAccCode(String inAccCode) {
		this.inAccCode = inAccCode;
	}

	public String getInAccType() {
		return inAccType;
	}

	public void setInAccType(String inAccType) {
		this.inAccType = inAccType;
	}
}
