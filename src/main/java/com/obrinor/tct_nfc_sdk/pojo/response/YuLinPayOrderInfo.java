package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Description: 已支付未充值的订单
 */
public class YuLinPayOrderInfo extends YuLinRechargeOrderInfo {
}
