/*
 * Adds the DESFire refund step's sensitive card data string to the base response fields; the
 * getter returns exactly what the setter last stored, null until set.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @ClassName: CashWithdrawDesfireBusiRespInfo
 * @Description: TODO(退卡（DESFIRE卡）响应业务数据信息)
 */

public class CashWithdrawDesfireBusiRespInfo extends BaseBusiRespInfo {
	/**
	 * 敏感数据获取
	 */
	private String sensitiveData;

	public String getSensitiveData() {
		return sensitiveData;
	}
	public void setSensitiveData(String sensitiveData) {
		this.sensitiveData = sensitiveData;
	}
	
}
