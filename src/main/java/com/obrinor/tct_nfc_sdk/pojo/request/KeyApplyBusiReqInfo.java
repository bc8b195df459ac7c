package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 初始化获取随机数接口的业务要素
 */

public class KeyApplyBusiReqInfo extends BaseBusiReqInfo {
    /**
     * 公用TAC卡逻辑序列号
     */
    private String uniCode;

    /**
     * TAC卡认证码
     */
    private String authCode;

    /**
     * B的加密随机数
     */
    private String eRndB;

    /**
     * 发行流水号
     */
    private String issueSeq;

    /**
     * 密钥申请类型
     */
    private String repairType;

    /**
     * 密钥申请信息
     */
    private String repairInfo;

    /**
     * @return the uniCode
     */
    public String getUniCode() {
        return uniCode;
    }

    /**
     * @param uniCode 要设置的 uniCode
     */
    public void setUniCode(String uniCode) {
        this.uniCode = uniCode;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @param authCode 要设置的 authCode
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @return the eRndB
     */
    public String geteRndB() {
        // The accessors keep the lower-case e of the field (geteRndB / seteRndB). Renaming them
        // changes the property name that bean-style code derives from the accessors.
        return eRndB;
    }

    /**
     * @param eRndB 要设置的 eRndB
     */
    public void seteRndB(String eRndB) {
        this.eRndB = eRndB;
    }

    /**
     * @return the issueSeq
     */
    public String getIssueSeq() {
        return issueSeq;
    }

    /**
     * @param issueSeq 要设置的 issueSeq
     */
    public void setIssueSeq(String issueSeq) {
        this.issueSeq = issueSeq;
    }

    /**
     * @return the repairType
     */
    public String getRepairType() {
        return repairType;
    }

    /**
     * @param repairType 要设置的 repairType
     */
    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    /**
     * @return the repairInfo
     */
    public String getRepairInfo() {
        return repairInfo;
    }

    /**
     * @param repairInfo 要设置的 repairInfo
     */
    public void setRepairInfo(String repairInfo) {
        this.repairInfo = repairInfo;
    }

    /**
     * This is the only constructor, and there is no no-argument form. The six strings are stored
     * as given, in the order unique code, auth code, eRndB, issue sequence, repair type, repair
     * info. Null or empty values pass through unchecked. Swapping two arguments still compiles.
     */
    public KeyApplyBusiReqInfo(int type, String uniCode, String authCode,
                               String eRndB, String issueSeq, String repairType, String repairInfo) {
        super.setType(type);
        this.uniCode = uniCode;
        this.authCode = authCode;
        this.eRndB = eRndB;
        this.issueSeq = issueSeq;
        this.repairType = repairType;
        this.repairInfo = repairInfo;
    }

}
