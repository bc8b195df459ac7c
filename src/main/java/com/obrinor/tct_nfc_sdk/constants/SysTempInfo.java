package com.obrinor.tct_nfc_sdk.constants;

/**
 * 系统临时数据
 * 年检的相关操作
 */
public class SysTempInfo {
    /**
     * 卡号
     */
    public static String YEARLY_INSPECT_CARD_NO = "";
    /**
     * 有效期
     */
    public static String YEARLY_INSPECT_DATE = "";
    /**
     * 金额
     */
    public static String YEARLY_INSPECT_CARD_BALANCE = "";
}
