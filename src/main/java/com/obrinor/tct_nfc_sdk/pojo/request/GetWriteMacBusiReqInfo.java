/*
 * Carries the business elements used to request transaction-authentication protection for a card
 * write. These are the random challenge and the encrypted sensitive data, along with the business
 * type held by BaseBusiReqInfo.
 */
package com.obrinor.tct_nfc_sdk.pojo.request;

/**
 * 获取应用交易认证保护指令的业务要素
 */

public class GetWriteMacBusiReqInfo extends BaseBusiReqInfo {

    /**
     * 随机数因子
     */
    private String challenge;

    /**
     * 加密敏感信息
     */
    private String sensitiveData;

    /**
     * 获取challenge
     *
     * @return challenge 随机数因子
     */
    public String getChallenge() {
        return challenge;
    }

    /**
     * 设置challenge
     *
     * @param challenge 随机数因子
     */
    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getSensitiveData() {
        return sensitiveData;
    }

    public void setSensitiveData(String sensitiveData) {
        this.sensitiveData = sensitiveData;
    }

    /**
     * The only constructor, so every instance starts with a type, a challenge and sensitive data.
     * Any of these can be null if the caller passes null.
     */
    public GetWriteMacBusiReqInfo(int type, String challenge, String sensitiveData) {
        super.setType(type);
        this.challenge = challenge;
        this.sensitiveData = sensitiveData;
    }

}
