/*
 * Reports the card-write outcome: the notify parameter returned by the recharge step, plus a
 * status string that is "1" for success and "2" for failure.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 圈存结果通知请求包
 */
public class YuLinRechargeNotifyReqInfo {
    /**
     * 充值通知参数（doRecharge返回）
     */
    String notify_param;
    /**
     * 写卡结果：1 成功，2 失败
     */
    String status;

    public YuLinRechargeNotifyReqInfo(String notify_param, String status) {
        this.notify_param = notify_param;
        this.status = status;
    }

    public String getNotify_param() {
        return notify_param;
    }

    public String getStatus() {
        return status;
    }
}
