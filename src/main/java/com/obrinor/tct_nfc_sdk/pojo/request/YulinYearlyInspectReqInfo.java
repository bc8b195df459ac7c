/*
 * Holds a yearly-inspection request made up of the merchant ID, the card number, the card type and
 * an optional validity day. Two constructors differ only in whether they set validitDay.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @ClassName YulinYearlyInspectReqInfo
 */

public class YulinYearlyInspectReqInfo {

    String merchantId;

    /* 卡号 */
    String cardInnerNo;

    /* 卡类型 */
    String cardType;

    String validitDay;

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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getValiditDay() {
        return validitDay;
    }

    public void setValiditDay(String validitDay) {
        this.validitDay = validitDay;
    }

    /**
     * validitDay stays null here unless setValiditDay is called later.
     */
    public YulinYearlyInspectReqInfo(String merchantId, String cardInnerNo, String cardType) {
        this.merchantId = merchantId;
        this.cardInnerNo = cardInnerNo;
        this.cardType = cardType;
    }

    /**
     * Sets the same three values as the shorter constructor, plus the validity day as the last
     * argument. It is stored as the string given, with no date parsing.
     */
    public YulinYearlyInspectReqInfo(String merchantId, String cardInnerNo, String cardType, String validitDay) {
        this.merchantId = merchantId;
        this.cardInnerNo = cardInnerNo;
        this.cardType = cardType;
        this.validitDay = validitDay;
    }
}
