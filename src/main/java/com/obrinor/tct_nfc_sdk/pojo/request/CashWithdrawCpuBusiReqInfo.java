/*
 * Request for a CPU-card cash withdrawal. It carries the inherited type code plus the terminal
 * sequence, transaction time, sensitive data and the target account number and type, all stored as
 * strings set once by the constructor.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

//交易类型:CPU卡取现
public class CashWithdrawCpuBusiReqInfo extends BaseBusiReqInfo {

	private String tradeSeq;//终端交易流水号
	private String transTime;//交易时间
	private String sensitiveData;//安全域
	private String inAccCode;//入账账号
	private String inAccType;//入账账户类型

	/**
	 * The parameter order (tradeSeq, transTime, inAccCode, sensitiveData, inAccType) differs from
	 * the field order, where sensitiveData is declared before inAccCode. Callers must follow the
	 * parameter list, not the fields.
	 */
	public CashWithdrawCpuBusiReqInfo(int type, String tradeSeq, String transTime, String inAccCode, String sensitiveData, String inAccType) {
		setType(type);
		this.tradeSeq = tradeSeq;
		this.transTime = transTime;
		this.sensitiveData = sensitiveData;
		this.inAccCode = inAccCode;
		this.inAccType = inAccType;
	}

	public void setInAccCode(String inAccCode) {
		this.inAccCode = inAccCode;
	}

	public String getInAccCode() {
		return inAccCode;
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

	public String getInAccType() {
		return inAccType;
	}

	public void setInAccType(String inAccType) {
		this.inAccType = inAccType;
	}
}
