/*
 * Carries the fields of a recharge order request, all as strings and all set once through the
 * constructor, with no getters or setters. The two amounts use different units: recharge_amt is in
 * yuan and before_balance is in fen. For example, a 50 yuan top-up on a card holding 12.34 yuan is
 * recharge_amt "50" with before_balance "1234".
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 充值下单请求包
 */
public class YuLinPayOrderReqInfo {
    /**
     * 商户id
     */
    String merchant_id;
    /**
     * 手机号码
     */
    String phone_no;
    /**
     * 订单标题
     */
    String subject;
    /**
     * 支付方式
     */
    String pay_type;
    /**
     * 设备编号
     */
    String device_no;
    /**
     * 充值金额（元）
     */
    String recharge_amt;
    /**
     * 卡号
     */
    String card_no;
    /**
     * 卡主名称
     */
    String card_owner;
    /**
     * 卡类型
     */
    String card_type;
    /**
     * 充值前金额（分）
     */
    String before_balance;

    /**
     * Arguments follow the field order exactly; swapping the two amount strings would silently mix
     * yuan and fen.
     */
    public YuLinPayOrderReqInfo(String merchant_id, String phone_no, String subject, String pay_type, String device_no,
                                String recharge_amt, String card_no, String card_owner, String card_type, String before_balance) {
        this.merchant_id = merchant_id;
        this.phone_no = phone_no;
        this.subject = subject;
        this.pay_type = pay_type;
        this.device_no = device_no;
        this.recharge_amt = recharge_amt;
        this.card_no = card_no;
        this.card_owner = card_owner;
        this.card_type = card_type;
        this.before_balance = before_balance;
    }
}
