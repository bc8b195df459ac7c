/*
 * Builds the request packet for fetching MAC2 for a card recharge, and also serves as a paged
 * query request keyed by phone number. It does not extend BaseBusiReqInfo and has no business
 * type. Each constructor fills a different subset of fields and leaves the rest null. page and row
 * start at 0 and 10 unless a paging constructor sets them.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 请求MAC2参数请求包
*/

public class YuLinCpuMac2ReqInfo {
    /**
     * 手机号码
     */
    String phone_no;
    /**
     * 商户id
     */
    String merchant_id;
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
     * 充值金额
     */
    String recharge_amt;
    /**
     * 充值前金额
     */
    String before_balance;
    /**
     * 充值次数
     */
    String recharge_counter;
    /**
     * 支付订单号
     */
    String pay_order_no;
    /**
     * 交易过程数据
     */
    String process_data;
    /**
     * 充值日期
     */
    String recharge_date;
    /**
     * 充值时间
     */
    String recharge_time;
    /**
     * 备注
     */
    String remark;
    /**
     * 页数
     */
    int page = 0;
    /**
     * 每页数量
     */
    int row = 10;

    /**
     * The parameter order differs from the field order. card_type comes after process_data, and
     * merchant_id comes last, so positional calls must follow this list and not the fields.
     * pay_order_no is not a parameter and stays null until setPay_order_no is called. page and row
     * keep their defaults of 0 and 10.
     */
    public YuLinCpuMac2ReqInfo(String phone_no, String card_no, String card_owner, String recharge_amt, String before_balance, String recharge_counter, String process_data, String card_type,String recharge_date,String recharge_time,String remark, String merchant_id) {
        this.phone_no = phone_no;
        this.card_no = card_no;
        this.card_owner = card_owner;
        this.recharge_amt = recharge_amt;
        this.before_balance = before_balance;
        this.recharge_counter = recharge_counter;
        this.process_data = process_data;
        this.card_type = card_type;
        this.recharge_date = recharge_date;
        this.recharge_time = recharge_time;
        this.remark = remark;
        this.merchant_id = merchant_id;
    }


    /**
     * Only the phone number and paging are set, and every other string field stays null. The given
     * page and row replace the defaults, so passing 0 and 10 gives the same paging as the full
     * constructor.
     */
    public YuLinCpuMac2ReqInfo(String phone_no, int page, int row) {
        this.phone_no = phone_no;
        this.page = page;
        this.row = row;
    }

    /**
     * card_type is taken before card_no here, the reverse of their field order. Swapping the two
     * string arguments compiles without error, so the order must be checked by hand.
     */
    public YuLinCpuMac2ReqInfo(String phone_no,String card_type,String card_no, int page, int row) {
        this.phone_no = phone_no;
        this.page = page;
        this.row = row;
        this.card_type = card_type;
        this.card_no = card_no;
    }


    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_owner() {
        return card_owner;
    }

    public void setCard_owner(String card_owner) {
        this.card_owner = card_owner;
    }

    public String getRecharge_amt() {
        return recharge_amt;
    }

    public void setRecharge_amt(String recharge_amt) {
        this.recharge_amt = recharge_amt;
    }

    public String getBefore_balance() {
        return before_balance;
    }

    public void setBefore_balance(String before_balance) {
        this.before_balance = before_balance;
    }

    public String getRecharge_counter() {
        return recharge_counter;
    }

    public void setRecharge_counter(String recharge_counter) {
        this.recharge_counter = recharge_counter;
    }

    /**
     * pay_order_no is set only through setPay_order_no, because no constructor assigns it.
     */
    public String getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(String pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getProcess_data() {
        return process_data;
    }

    public void setProcess_data(String process_data) {
        this.process_data = process_data;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getRecharge_date() {
        return recharge_date;
    }

    public void setRecharge_date(String recharge_date) {
        this.recharge_date = recharge_date;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_time(String recharge_time) {
        this.recharge_time = recharge_time;
    }

    /**
     * Returns the value set by a paging constructor or by setPage, and 0 otherwise.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the value set by a paging constructor or by setRow, and 10 otherwise.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The merchant_id field is read and written only through getMerhantId and setMerhantId.
     * Callers must use those exact names.
     */
    public String getMerhantId() {
        return merchant_id;
    }

    public void setMerhantId(String merchant_id) {
        this.merchant_id = merchant_id;
    }
}
