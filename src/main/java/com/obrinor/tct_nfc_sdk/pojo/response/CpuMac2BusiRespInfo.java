/*
 * Adds the load MAC2 string to the base response fields; it stays null until setMac2 is called.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: CpuMac2BusiRespInfo
 * @Description: TODO(MAC2测试响应信息)
 */

public class CpuMac2BusiRespInfo extends BaseBusiRespInfo {
	
	/**
	 * 状态6圈存MAC2（用来发送到后台，然后走圈存操作）
	 */
	private String mac2;
	
	public String getMac2() {
		return mac2;
	}
	public void setMac2(String mac2) {
		this.mac2 = mac2;
	}
}
