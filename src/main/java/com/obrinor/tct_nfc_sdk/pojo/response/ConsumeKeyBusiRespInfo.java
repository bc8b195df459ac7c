/*
 * Carries the sensitive card data string returned by the consume key verification step beside the
 * base response fields, with plain get and set access.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @ClassName: ConsumeKeyBusiRespInfo
 * @Description: TODO(消费验证秘钥 响应业务数据信息)
 */

public class ConsumeKeyBusiRespInfo extends BaseBusiRespInfo {
	/**
	 * 后台交互过程中产生的IC卡敏感数据(一期是14应用密钥)
	 */
	private String sensitiveData;

	public String getSensitiveData() {
		return sensitiveData;
	}

	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
}
