/*
 * Holds the business elements of a gap-filling card-write instruction and inherits the business
 * type from BaseBusiReqInfo. Callers fill it through one of two constructors and can change fields
 * later through the plain setters. The identifiers, times, flag and balance are strings, while the
 * operated card type and the gap-fill type are ints. No step checks, trims or converts a value, so
 * nulls and empty strings are carried as given.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 补缺写卡指令的业务要素
 */

public class FlushesBusiReqInfo extends BaseBusiReqInfo {

    /**
     * 充值流水号
     */
    private String rechargeSeq;

    /**
     * 写卡流水号
     */
    private String redressSeqNo;

    /**
     * 写卡时间
     */
    private String redressTime;

    /**
     * 补缺标识
     */
    private String flag;

    /**
     * 操作卡类型
     */
    private int optCardType;

    /**
     * 补缺类型
     */
    private int redressType;

    /**
     * 操作后卡余额
     */
    private String afterCardBalance;

    /**
     * 加密敏感信息
     */
    private String sensitiveData;

    /**
     * Leaves sensitiveData null. A request that needs the encrypted data must use the
     * nine-argument constructor or call setSensitiveData afterwards.
     */
    public FlushesBusiReqInfo(int type, String rechargeSeq, String redressSeqNo,
                              String redressTime, String flag, int optCardType, int redressType,
                              String afterCardBalance) {
        // The type is not a field of this class, so it goes to the inherited setter. The other
        // fields are assigned only after this call.
        super.setType(type);
        this.rechargeSeq = rechargeSeq;
        this.redressSeqNo = redressSeqNo;
        this.redressTime = redressTime;
        this.flag = flag;
        this.optCardType = optCardType;
        this.redressType = redressType;
        this.afterCardBalance = afterCardBalance;
    }

    /**
     * Takes the same eight values in the same order as the other constructor, plus the encrypted
     * sensitive data as the last argument. Keeping that shared order lets a caller move between
     * the two constructors by adding or dropping only the final argument.
     */
    public FlushesBusiReqInfo(int type, String rechargeSeq, String redressSeqNo,
                              String redressTime, String flag, int optCardType, int redressType,
                              String afterCardBalance, String sensitiveData) {
        super.setType(type);
        this.rechargeSeq = rechargeSeq;
        this.redressSeqNo = redressSeqNo;
        this.redressTime = redressTime;
        this.flag = flag;
        this.optCardType = optCardType;
        this.redressType = redressType;
        this.afterCardBalance = afterCardBalance;
        this.sensitiveData = sensitiveData;
    }

    public String getRechargeSeq() {
        return rechargeSeq;
    }

    public void setRechargeSeq(String rechargeSeq) {
        this.rechargeSeq = rechargeSeq;
    }

    public String getRedressSeqNo() {
        return redressSeqNo;
    }

    public void setRedressSeqNo(String redressSeqNo) {
        this.redressSeqNo = redressSeqNo;
    }

    public String getRedressTime() {
        return redressTime;
    }

    public void setRedressTime(String redressTime) {
        this.redressTime = redressTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getOptCardType() {
        return optCardType;
    }

    public void setOptCardType(int optCardType) {
        this.optCardType = optCardType;
    }

    public int getRedressType() {
        return redressType;
    }

    public void setRedressType(int redressType) {
        this.redressType = redressType;
    }

    public String getAfterCardBalance() {
        return afterCardBalance;
    }

    /**
     * Replaces the post-operation balance string as given. Nothing here parses or range-checks it.
     */
    public void setAfterCardBalance(String afterCardBalance) {
        this.afterCardBalance = afterCardBalance;
    }

    public String getSensitiveData() {
        return sensitiveData;
    }

    public void setSensitiveData(String sensitiveData) {
        this.sensitiveData = sensitiveData;
    }

}
