package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * @param <T> 业务要素类型
 * @className ReqInfo
 */

public class ReqInfo<T extends BaseBusiReqInfo> {

    // ----------公共要素-----------
    /* 设备唯一编码 */
    private String deviceUnicode;
    /* 卡别名 */
    private String aliasCode;
    /* 乘客序列号 */
    private String psgnCode;
    /* 随机数 */
    private String randomCode;
    /* system编号 */
    private String systemNum;
    /* 校验码 */
    private String checkCode;
    /**
     * The cardType accessors appear above the field declaration. Java does not depend on
     * declaration order, so moving them changes nothing.
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /* 卡类型 */
    private String cardType;
    /* 业务流水号 */
    private String busiNum;
    /* 版本号 */
    private String version;

    /* 业务要素 */
    private T business;

    /**
     * 获取 business
     *
     * @return business business
     */
    public T getBusiness() {
        // T must extend BaseBusiReqInfo. Only the *BusiReqInfo classes can be wrapped; the Yulin
        // request classes do not extend it.
        return business;
    }

    /**
     * 设置 business
     *
     * @param business 要设置的 business
     */
    public void setBusiness(T business) {
        this.business = business;
    }

    /**
     * 获取 version
     *
     * @return version version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置 version
     *
     * @param version 要设置的 version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取 busiNum
     *
     * @return busiNum busiNum
     */
    public String getBusiNum() {
        return busiNum;
    }

    /**
     * 设置 busiNum
     *
     * @param busiNum 要设置的 busiNum
     */
    public void setBusiNum(String busiNum) {
        this.busiNum = busiNum;
    }

    /**
     * 获取 checkCode
     *
     * @return checkCode checkCode
     */
    public String getCheckCode() {
        // Nothing here derives checkCode from the other fields. It holds whatever was last set, so
        // later changes to other fields are not reflected in it.
        return checkCode;
    }

    /**
     * 设置 checkCode
     *
     * @param checkCode 要设置的 checkCode
     */
    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * 获取 systemNum
     *
     * @return systemNum systemNum
     */
    public String getSystemNum() {
        return systemNum;
    }

    /**
     * 设置 systemNum
     *
     * @param systemNum 要设置的 systemNum
     */
    public void setSystemNum(String systemNum) {
        this.systemNum = systemNum;
    }

    /**
     * 获取 psgnCode
     *
     * @return psgnCode psgnCode
     */
    public String getPsgnCode() {
        return psgnCode;
    }

    /**
     * 设置 psgnCode
     *
     * @param psgnCode 要设置的 psgnCode
     */
    public void setPsgnCode(String psgnCode) {
        this.psgnCode = psgnCode;
    }

    /**
     * 获取 aliasCode
     *
     * @return aliasCode aliasCode
     */
    public String getAliasCode() {
        return aliasCode;
    }

    /**
     * 设置 aliasCode
     *
     * @param aliasCode 要设置的 aliasCode
     */
    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    /**
     * cityCode is declared apart from the common fields above and has no field comment, but it is
     * an ordinary field. With no constructor, every field starts as null.
     */
    private String cityCode;

    /**
     * 获取 cityCode
     *
     * @return cityCode cityCode
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 设置 cityCode
     *
     * @param cityCode 要设置的 cityCode
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 获取 deviceUnicode
     *
     * @return deviceUnicode deviceUnicode
     */
    public String getDeviceUnicode() {
        return deviceUnicode;
    }

    /**
     * 设置 deviceUnicode
     *
     * @param deviceUnicode 要设置的 deviceUnicode
     */
    public void setDeviceUnicode(String deviceUnicode) {
        this.deviceUnicode = deviceUnicode;
    }

    /**
     * 获取 randomCode
     *
     * @return randomCode randomCode
     */
    public String getRandomCode() {
        return randomCode;
    }

    /**
     * 设置 randomCode
     *
     * @param randomCode 要设置的 randomCode
     */
    public void setRandomCode(String randomCode) {
        // randomCode is stored as given; this class never generates one.
        this.randomCode = randomCode;
    }
}
