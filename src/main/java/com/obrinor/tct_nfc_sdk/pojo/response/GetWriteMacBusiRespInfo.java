/*
 * Carries the sensitive card data string from the DESFire user-information update check alongside
 * the base response fields, stored unchanged by its setter.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: GetWriteMacBusiRespInfo
 * @Description: TODO(用户信息数据更新（DESFIRE）信息核查响应数据类)
 */

public class GetWriteMacBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 后台交互过程中产生的IC卡敏感数据(一期是参数21应用密钥)
	 */
	private String sensitiveData;

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
	
}
