/*
 * Holds the card details produced after a successful card read as plain string fields with getters
 * and setters. The values are stored as given and are neither parsed nor checked. Because it
 * implements Serializable, it can be passed whole through Intent extras or a Bundle.
 */
package com.obrinor.tct_nfc_sdk.Entity;

import java.io.Serializable;

/**
 * @describe 读卡成功，yulin卡信息对象
 */

public class YuLinCardInfo implements Serializable{

    String card_inner_no;//卡面号
    /**
     * The balance is kept as a string, so callers must choose its units and parse it themselves.
     */
    String card_balance;//卡余额
    String start_date;//卡开始时间
    String end_date;//卡有效时间

    public String getCard_inner_no() {
        return card_inner_no;
    }

    public void setCard_inner_no(String card_inner_no) {
        this.card_inner_no = card_inner_no;
    }

    public String getCard_balance() {
        return card_balance;
    }

    public void setCard_balance(String card_balance) {
        this.card_balance = card_balance;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCard_owner() {
        return card_owner;
    }

    public void setCard_owner(String card_owner) {
        this.card_owner = card_owner;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    /**
     * These two fields are declared after the accessors, but they are still part of the serialized
     * state like the fields above.
     */
    String card_owner;//卡持名人
    String card_type;//卡类型
}
