/*
 * Holds the common parameters for a bus-card yearly inspection. These are the merchant ID, the
 * inner card number, the center transaction serial, the card random number, the sale date and the
 * current validity. It is a standalone holder that does not extend BaseBusiReqInfo. The
 * constructor sets all six values at once, and each setter replaces one value without any check.
 * Every value is a string that is stored unchanged.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @ClassName YulinYearlyInspectCommondReqInfo
 * @Description 公交卡年审公共参数
 */

public class YulinYearlyInspectCommondReqInfo {
    /* 商户ID */
    String merchantId;

    /* 卡内号 */
    String cardInnerNo;

    /* 中心交易流水 */
    String centerSequence;

    /* 卡随机数 */
    String cardRandom;

    /* 销售日期 */
    String sellCardDate;

    /*当前有效期 */
    String nowCardValitation;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCardInnerNo() {
        return cardInnerNo;
    }

    public void setCardInnerNo(String cardInnerNo) {
        this.cardInnerNo = cardInnerNo;
    }

    public String getCenterSequence() {
        return centerSequence;
    }

    public void setCenterSequence(String centerSequence) {
        this.centerSequence = centerSequence;
    }

    public String getCardRandom() {
        return cardRandom;
    }

    public void setCardRandom(String cardRandom) {
        this.cardRandom = cardRandom;
    }

    public String getSellCardDate() {
        return sellCardDate;
    }

    public void setSellCardDate(String sellCardDate) {
        this.sellCardDate = sellCardDate;
    }

    public String getNowCardValitation() {
        return nowCardValitation;
    }

    public void setNowCardValitation(String nowCardValitation) {
        this.nowCardValitation = nowCardValitation;
    }
    /**
     * The only constructor, so every field is supplied at creation. Its argument order matches the
     * field order, from merchantId through nowCardValitation.
     */
    public YulinYearlyInspectCommondReqInfo(String merchantId, String cardInnerNo, String centerSequence, String cardRandom, String sellCardDate, String nowCardValitation) {
        this.merchantId = merchantId;
        this.cardInnerNo = cardInnerNo;
        this.centerSequence = centerSequence;
        this.cardRandom = cardRandom;
        this.sellCardDate = sellCardDate;
        this.nowCardValitation = nowCardValitation;
    }
}
