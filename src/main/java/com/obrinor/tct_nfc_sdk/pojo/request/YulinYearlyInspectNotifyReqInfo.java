/*
 * Carries the result notification for a yearly inspection. The merchant ID and center transaction
 * serial identify the transaction that the result string belongs to.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @ClassName YulinYearlyInspectNotifyReqInfo
 */

public class YulinYearlyInspectNotifyReqInfo {

    /**
     * This merchantId, together with centerSequence, identifies which transaction the notification
     * refers to.
     */
    String merchantId;
    String centerSequence;
    String notifyResult;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCenterSequence() {
        return centerSequence;
    }

    public void setCenterSequence(String centerSequence) {
        this.centerSequence = centerSequence;
    }

    public String getNotifyResult() {
        return notifyResult;
    }

    public void setNotifyResult(String notifyResult) {
        this.notifyResult = notifyResult;
    }

    /**
     * Sets all three values in field order. They are stored unchanged, with no format check.
     */
    public YulinYearlyInspectNotifyReqInfo(String merchantId, String centerSequence, String notifyResult) {
        this.merchantId = merchantId;
        this.centerSequence = centerSequence;
        this.notifyResult = notifyResult;
    }
}
