/*
 * Signed-in user record: the token, phone and user id can be replaced through setters, while the
 * two open ids have getters only and can be set only through JSON mapping.
 */
package com.vellarex.ibd.base.model.bean;

/**
 * 登录用户信息（Gson）
 */
public class UserInfo {
    private String token;
    private String phone;
    private String userUuid;
    private String wxOpenId;
    private String aliOpenId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getAliOpenId() {
        return aliOpenId;
    }
}
