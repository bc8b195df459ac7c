/*
 * Holds one recharge order record as Java-serializable strings; amounts, dates, balances and
 * counters are all text, so no parsing, formatting or range check happens here.
 * YuLinQueryRechargeOrderRespInfo carries it both as a single record and inside its list.
 */
package com.obrinor.tct_nfc_sdk.pojo.response;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String,
 * which is itself serializable.
 */
public class YuLinRechargeOrderInfo implements Serializable
{
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 6623539919150741735L;
    /**
     * Fields have package-private access, so classes in this package can read and write them
     * directly, bypassing the getters and setters.
     */
    String id;
    String card_no;
    String card_owner;
    String card_type;
    /**
     * recharge_date and recharge_time are separate strings; nothing here joins or validates them.
     */
    String recharge_date;
    String recharge_time;
    /**
     * The amount is kept as text, so any unit or decimal handling is left to the code that reads
     * it.
     */
    String recharge_amt;
    String pay_order_no;
    String pay_status;
    String recharge_status;
    /**
     * before_balance and recharge_counter are also text, so any arithmetic on them needs explicit
     * parsing by the caller.
     */
    String before_balance;
    String recharge_counter;
    String phone_no;
    String remark;
    String process_data;
    String center_sequence;//充值流水号
    /**
     * is_correct is a string, not a boolean, so its accepted values are not enforced here.
     */
    String is_correct;
    /**
     * Named in mixed case, unlike the other fields; its getter and setter keep the same spelling.
     */
    String org_cardNo;
    
    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public String getCard_no()
    {
        return card_no;
    }
    public void setCard_no(String card_no)
    {
        this.card_no = card_no;
    }
    public String getCard_owner()
    {
        return card_owner;
    }
    public void setCard_owner(String card_owner)
    {
        this.card_owner = card_owner;
    }
    public String getCard_type()
    {
        return card_type;
    }
    public void setCard_type(String card_type)
    {
        this.card_type = card_type;
    }
    public String getRecharge_date()
    {
        return recharge_date;
    }
    public void setRecharge_date(String recharge_date)
    {
        this.recharge_date = recharge_date;
    }
    public String getRecharge_time()
    {
        return recharge_time;
    }
    public void setRecharge_time(String recharge_time)
    {
        this.recharge_time = recharge_time;
    }
    public String getRecharge_amt()
    {
        return recharge_amt;
    }
    public void setRecharge_amt(String recharge_amt)
    {
        this.recharge_amt = recharge_amt;
    }
    public String getPay_order_no()
    {
        return pay_order_no;
    }
    public void setPay_order_no(String pay_order_no)
    {
        this.pay_order_no = pay_order_no;
    }
    public String getPay_status()
    {
        return pay_status;
    }
    public void setPay_status(String pay_status)
    {
        this.pay_status = pay_status;
    }
    public String getRecharge_status()
    {
        return recharge_status;
    }
    public void setRecharge_status(String recharge_status)
    {
        this.recharge_status = recharge_status;
    }
    public String getBefore_balance()
    {
        return before_balance;
    }
    public void setBefore_balance(String before_balance)
    {
        this.before_balance = before_balance;
    }
    public String getRecharge_counter()
    {
        return recharge_counter;
    }
    public void setRecharge_counter(String recharge_counter)
    {
        this.recharge_counter = recharge_counter;
    }
    public String getPhone_no()
    {
        return phone_no;
    }
    public void setPhone_no(String phone_no)
    {
        this.phone_no = phone_no;
    }
    public String getRemark()
    {
        return remark;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    public String getProcess_data()
    {
        return process_data;
    }
    public void setProcess_data(String process_data)
    {
        this.process_data = process_data;
    }
    public String getCenter_sequence()
    {
        return center_sequence;
    }
    public void setCenter_sequence(String center_sequence)
    {
        this.center_sequence = center_sequence;
    }
    public String getIs_correct()
    {
        return is_correct;
    }
    public void setIs_correct(String is_correct)
    {
        this.is_correct = is_correct;
    }
    public String getOrg_cardNo()
    {
        return org_cardNo;
    }
    /**
     * Like every setter here, this stores the value as given, so null or empty strings pass
     * through unchanged.
     */
    public void setOrg_cardNo(String org_cardNo)
    {
        this.org_cardNo = org_cardNo;
    }
    
}
