/*
 * Adds one string, the refund MAC1, to the base response fields; the setter stores it as given,
 * null included.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @ClassName: CashWithdrawCpuBusiRespInfo
 * @Description: TODO(退卡（CPU卡）响应业务数据信息)
 */

public class CashWithdrawCpuBusiRespInfo extends BaseBusiRespInfo {
	/**
	 * 状态46退卡Mac1（用来发送到后台，然后走退卡操作）
	 */
	private String mac1;

	public String getMac1() {
		return mac1;
	}
	public void setMac1(String mac1) {
		this.mac1 = mac1;
	}
	
}
