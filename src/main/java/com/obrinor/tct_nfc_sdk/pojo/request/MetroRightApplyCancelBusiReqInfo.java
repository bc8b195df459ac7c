package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 专用卡申请撤销 业务要素
 *
 */
public class MetroRightApplyCancelBusiReqInfo extends BaseBusiReqInfo {

    /**
     * 原卡别名
     */
    private String oldAliasCode;

    /**
     * 原卡序列号
     */
    private String oldPsgnCode;

    /**
     * 原卡类型
     */
    private String oldCardType;

    /**
     * 新卡别名
     */
    private String newAliasCode;

    /**
     * 新卡序列号
     */
    private String newPsgnCode;

    /**
     * 新卡类型
     */
    private String newCardType;

    /**
     * 专用卡序列号
     */
    private String termCode;

    /**
     * 批次订单号
     */
    private String orderNo;

    /**
     * 写卡流水号
     */
    private String redressSeq;

    /**
     * 写卡时间
     */
    private String redressTime;

    /**
     * 专用卡申请撤销 业务要素
     *
     * @param type         业务类型
     * @param oldAliasCode 原卡别名
     * @param oldPsgnCode  原卡序列号
     * @param oldCardType  原卡类型
     * @param newAliasCode 新卡别名
     * @param newPsgnCode  新卡序列号
     * @param newCardType  新卡类型
     * @param redressSeq   写卡流水号
     * @param redressTime  写卡时间
     * @param termCode     专用卡序列号
     * @param orderNo      批次订单号
     */

    public MetroRightApplyCancelBusiReqInfo(int type, String oldAliasCode, String oldPsgnCode, String oldCardType, String newAliasCode, String newPsgnCode, String newCardType, String redressSeq, String redressTime, String termCode, String orderNo) {
        // The parameter order differs from the field order. redressSeq and redressTime come before
        // termCode and orderNo here, yet they are declared and assigned last. In the apply
        // request, those two slots hold name and paperCode instead. Callers switching between the
        // two classes must reorder arguments. All are Strings, so a mix-up compiles.
        super.setType(type);
        this.oldAliasCode = oldAliasCode;
        this.oldPsgnCode = oldPsgnCode;
        this.oldCardType = oldCardType;
        this.newAliasCode = newAliasCode;
        this.newPsgnCode = newPsgnCode;
        this.newCardType = newCardType;
        // The assignments follow field order, not parameter order. Match each one by name, not
        // position.
        this.termCode = termCode;
        this.orderNo = orderNo;
        this.redressSeq = redressSeq;
        this.redressTime = redressTime;
    }


    /**
     * @return the oldAliasCode
     */
    public String getOldAliasCode() {
        return oldAliasCode;
    }

    /**
     * @param oldAliasCode 要设置的 oldAliasCode
     */
    public void setOldAliasCode(String oldAliasCode) {
        this.oldAliasCode = oldAliasCode;
    }

    /**
     * @return the oldPsgnCode
     */
    public String getOldPsgnCode() {
        return oldPsgnCode;
    }

    /**
     * @param oldPsgnCode 要设置的 oldPsgnCode
     */
    public void setOldPsgnCode(String oldPsgnCode) {
        this.oldPsgnCode = oldPsgnCode;
    }

    public String getOldCardType() {
        return oldCardType;
    }

    public void setOldCardType(String oldCardType) {
        this.oldCardType = oldCardType;
    }

    /**
     * @return the newAliasCode
     */
    public String getNewAliasCode() {
        return newAliasCode;
    }

    /**
     * @param newAliasCode 要设置的 newAliasCode
     */
    public void setNewAliasCode(String newAliasCode) {
        this.newAliasCode = newAliasCode;
    }

    /**
     * @return the newPsgnCode
     */
    public String getNewPsgnCode() {
        return newPsgnCode;
    }

    /**
     * @param newPsgnCode 要设置的 newPsgnCode
     */
    public void setNewPsgnCode(String newPsgnCode) {
        this.newPsgnCode = newPsgnCode;
    }

    public String getNewCardType() {
        return newCardType;
    }

    public void setNewCardType(String newCardType) {
        this.newCardType = newCardType;
    }

    /**
     * @return the termCode
     */
    public String getTermCode() {
        return termCode;
    }

    /**
     * @param termCode 要设置的 termCode
     */
    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    /**
     * @return the orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * @param orderNo 要设置的 orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @return the redressSeq
     */
    public String getRedressSeq() {
        // Named redressSeq here but redressSeqNo in FlushesBusiReqInfo. Any mapping between the
        // two requests has to translate the name.
        return redressSeq;
    }

    /**
     * @param redressSeq 要设置的 redressSeq
     */
    public void setRedressSeq(String redressSeq) {
        this.redressSeq = redressSeq;
    }

    /**
     * @return the redressTime
     */
    public String getRedressTime() {
        // The write time is a String stored as given. No date format is parsed or enforced in this
        // class.
        return redressTime;
    }

    /**
     * @param redressTime 要设置的 redressTime
     */
    public void setRedressTime(String redressTime) {
        this.redressTime = redressTime;
    }
}
