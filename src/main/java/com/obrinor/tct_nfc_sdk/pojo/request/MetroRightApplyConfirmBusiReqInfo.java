package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 专用卡申请确认 业务要素
 *
 */
public class MetroRightApplyConfirmBusiReqInfo extends BaseBusiReqInfo {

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
     * 专用卡申请确认 业务要素
     *
     * @param type         业务类型
     * @param oldAliasCode 原卡别名
     * @param oldPsgnCode  原卡序列号
     * @param oldCardType  原卡类型
     * @param newAliasCode 新卡别名
     * @param newPsgnCode  新卡序列号
     * @param newCardType  新卡类型
     * @param termCode     专用卡序列号
     * @param orderNo      批次订单号
     */

    public MetroRightApplyConfirmBusiReqInfo(int type, String oldAliasCode, String oldPsgnCode, String oldCardType, String newAliasCode, String newPsgnCode, String newCardType, String termCode, String orderNo) {
        // The constructor takes the apply request's card fields without name and paperCode, and,
        // unlike the cancel request, no write sequence or time. It ends with termCode then
        // orderNo. All arguments after type are Strings, so the compiler cannot catch a swapped
        // pair.
        super.setType(type);
        this.oldAliasCode = oldAliasCode;
        this.oldPsgnCode = oldPsgnCode;
        this.oldCardType = oldCardType;
        this.newAliasCode = newAliasCode;
        this.newPsgnCode = newPsgnCode;
        this.newCardType = newCardType;
        this.termCode = termCode;
        this.orderNo = orderNo;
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
        // This termCode carries the same meaning as in the apply and cancel requests, so confirm
        // and cancel can reference the same dedicated card.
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
        // orderNo is a batch order number here, as in the cancel request. The apply request calls
        // its orderNo just an order number.
        return orderNo;
    }

    /**
     * @param orderNo 要设置的 orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
