/*
 * Request for a CPU-card load MAC2 step. It carries the inherited int type code and a separate
 * string transType, plus the terminal sequence, time, source account and sensitive data, all set
 * by the only constructor.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:CPU卡圈存MAC2
public class CpuMac2BusiReqInfo extends BaseBusiReqInfo {

	/**
	 * This string transType is independent of the inherited int type; both are set in the
	 * constructor and can differ.
	 */
	private String transType;//交易类型
	private String rechargeSeq;//终端交易流水号
	private String rechargeTime;//终端交易时间
	private String outAccCode;//出账账号：
	private String sensitiveData;//安全域

	/**
	 * The five strings are positional, with rechargeSeq before rechargeTime. Swapping any two
	 * compiles and sends the wrong values.
	 */
	public CpuMac2BusiReqInfo(int type, String transType, String rechargeSeq, String rechargeTime, String outAccCode, String sensitiveData) {
		setType(type);
		this.transType = transType;
		this.rechargeSeq = rechargeSeq;
		this.rechargeTime = rechargeTime;
		this.outAccCode = outAccCode;
		this.sensitiveData = sensitiveData;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getRechargeSeq() {
		return rechargeSeq;
	}

	public void setRechargeSeq(String rechargeSeq) {
		this.rechargeSeq = rechargeSeq;
	}

	public String getRechargeTime() {
		return rechargeTime;
	}

	public void setRechargeTime(String rechargeTime) {
		this.rechargeTime = rechargeTime;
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
