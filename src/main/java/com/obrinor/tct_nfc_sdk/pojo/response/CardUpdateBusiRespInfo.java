/*
 * Carries the old-card data update reply for card replacement, adding card class and validity term
 * strings to the base response fields; setters store values without any format check.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Title: CardUpdateBusiRespInfo
 * @Description: TODO(补换卡（旧卡数据更新响应）)
 */

public class CardUpdateBusiRespInfo extends BaseBusiRespInfo {

	/**
	 * 卡大类
	 */
	private String cardClass;

	/**
	 * 卡的有效期
	 */
	private String validTerm;

	public String getCardClass() {
		return cardClass;
	}

	public void setCardClass(String cardClass) {
		this.cardClass = cardClass;
	}

	public String getValidTerm() {
		return validTerm;
	}

	public void setValidTerm(String validTerm) {
		this.validTerm = validTerm;
	}

}
