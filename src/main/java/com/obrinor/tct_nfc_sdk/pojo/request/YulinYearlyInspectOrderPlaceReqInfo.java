/*
 * Holds the two values needed to place a yearly-inspection order: the merchant ID and the inner
 * card number.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @ClassName YulinYearlyInspectOrderPlaceReqInfo
 */

public class YulinYearlyInspectOrderPlaceReqInfo {


    String merchantId;

    /* 卡内号 */
    String cardInnerNo;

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

    /**
     * The only constructor, so both values are supplied at creation and stored unchanged.
     */
    public YulinYearlyInspectOrderPlaceReqInfo(String merchantId, String cardInnerNo) {
        this.merchantId = merchantId;
        this.cardInnerNo = cardInnerNo;
    }
}
