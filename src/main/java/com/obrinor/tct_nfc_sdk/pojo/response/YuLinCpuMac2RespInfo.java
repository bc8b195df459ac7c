/*
 * Load-apply response with getters only; on success t splits on "|" into two parts, MAC2 first and
 * the notify parameter second, and on failure code "01" marks an order error.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Description: 圈存申请响应：state为"true"时t为"MAC2|通知参数"；失败时code为"01"表示订单错误，tip为提示信息
 */
public class YuLinCpuMac2RespInfo {

    private String state;

    private String t;

    private String code;

    private String tip;

    public String getState() {
        return state;
    }

    public String getT() {
        return t;
    }

    public String getCode() {
        return code;
    }

    public String getTip() {
        return tip;
    }
}
