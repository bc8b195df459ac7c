/*
 * Carries the DESFire key application reply: the base response fields plus one sensitive data
 * string, null until its setter runs.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: KeyApplyBusiRespInfo
 * @Description: TODO(密钥申领（DESFIRE）响应信息)
 */

public class KeyApplyBusiRespInfo extends BaseBusiRespInfo {

	private String sensitiveData;
	
	public String getSensitiveData() {
		return sensitiveData;
	}
	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
}
