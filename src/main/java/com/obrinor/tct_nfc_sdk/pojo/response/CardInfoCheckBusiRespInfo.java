/*
 * Carries the CPU-card information-check reply on top of the shared base response fields, adding a
 * resume action type and card data produced during backend exchange, both as plain strings.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: CardInfoCheckBusiRespInfo
 * @Description: TODO(信息核查（CPU卡）响应信息)
 */

public class CardInfoCheckBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 继续操作挂起动作类型
	 */
	private String resumeType;
	/**
	 *后台交互过程中产生的IC卡敏感数据。
	 */
	private String sensitiveData;

	public String getResumeType() {
		return resumeType;
	}

	public void setResumeType(String resumeType) {
		this.resumeType = resumeType;
	}

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
	
}
