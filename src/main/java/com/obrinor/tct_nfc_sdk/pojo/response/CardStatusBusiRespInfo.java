/*
 * Carries the old-card status check reply for card replacement: the card status and loss flag
 * strings, stored and returned unchanged alongside the base response fields.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * 
 * @Title: CardStatusBusiRespInfo
 * @Description: TODO(补换卡（旧卡卡状态检查响应）)
 */

public class CardStatusBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 卡状态
	 */
	private String cardStatus;
	/**
	 *挂失标识
	 */
	private String lossStatus;
	
	public String getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
	public String getLossStatus() {
		return lossStatus;
	}
	public void setLossStatus(String lossStatus) {
		this.lossStatus = lossStatus;
	}
	
}
