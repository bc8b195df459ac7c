/*
 * Carries the DESFire rights application reply: the load date-time and load amount as unparsed
 * strings, kept beside the base response fields and returned exactly as set.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 权益申领（DESFIRE）响应业务数据信息
 */

public class MetroRightApplyBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 圈存日期时间
	 */
	private String rightsTime;
	/**
	 * 圈存金额
	 */
	private String rightsAmt;
	
	public String getRightsTime() {
		return rightsTime;
	}
	public void setRightsTime(String rightsTime) {
		this.rightsTime = rightsTime;
	}
	public String getRightsAmt() {
		return rightsAmt;
	}
	public void setRightsAmt(String rightsAmt) {
		this.rightsAmt = rightsAmt;
	}
	
}
