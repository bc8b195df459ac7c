package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 专用公交卡申请 业务要素
 *
 */
public class MetroRightApplyBusiReqInfo extends BaseBusiReqInfo {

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
     * 申请人姓名
     */
    private String name;

    /**
     * 证件号
     */
    private String paperCode;

    /**
     * 专用卡序列号
     */
    private String termCode;

    /**
     * 订单号
     */
    private String orderNo;


    /**
     * 专用公交卡申请 业务要素
     *
     * @param type         业务类型
     * @param oldAliasCode 原卡别名
     * @param oldPsgnCode  原卡序列号
     * @param oldCardType  原卡类型
     * @param newAliasCode 新卡别名
     * @param newPsgnCode  新卡序列号
     * @param newCardType  新卡类型
     * @param name         申请人姓名
     * @param paperCode    证件号
     * @param termCode     专用卡序列号
     * @param orderNo      订单号
     */

    public MetroRightApplyBusiReqInfo(int type, String oldAliasCode, String oldPsgnCode, String oldCardType, String newAliasCode, String newPsgnCode, String newCardType, String name, String paperCode, String termCode, String orderNo) {
        // The ten trailing parameters are all Strings, so a swapped pair compiles without warning.
        // The order is old card (alias, serial, type), new card (alias, serial, type), then name,
        // paperCode, termCode, orderNo. The type is stored by the base class.
        super.setType(type);
        this.oldAliasCode = oldAliasCode;
        this.oldPsgnCode = oldPsgnCode;
        this.oldCardType = oldCardType;
        this.newAliasCode = newAliasCode;
        this.newPsgnCode = newPsgnCode;
        this.newCardType = newCardType;
        this.name = name;
        this.paperCode = paperCode;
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

    /**
     * Old and new card types are Strings in all three metro-right classes, unlike the int card
     * type in FlushesBusiReqInfo.
     */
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
     * @return the name
     */
    public String getName() {
        // The applicant name and paperCode are set only by this class's constructor or setters.
        // The cancel and confirm requests carry neither.
        return name;
    }

    /**
     * @param name 要设置的 name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the paperCode
     */
    public String getPaperCode() {
        return paperCode;
    }

    /**
     * @param paperCode 要设置的 paperCode
     */
    public void setPaperCode(String paperCode) {
        // The value is stored as given, with no trimming or format check, so any validation of the
        // ID number happens elsewhere.
        this.paperCode = paperCode;
    }

    /**
     * @return the termCode
     */
    public String getTermCode() {
        // This termCode is the dedicated card serial. Its name matches the field in the cancel and
        // confirm requests, so the same value can be passed to each step.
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


}
