/*
 * Generic response with getters only; state counts as success only as the string "true", and t may
 * pack several values separated by "|".
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Description: 通用响应：state为"true"时成功，t为返回数据（多项以"|"分隔），tip为提示信息
 */
public class MessageTipRespInfo {

    private String state;

    private String t;

    private String tip;

    public String getState() {
        return state;
    }

    public String getT() {
        return t;
    }

    public String getTip() {
        return tip;
    }
}
