/*
 * Generic API envelope with an integer code, a message and typed data; isSuccessful is true only
 * for code 0, and the no-argument constructor leaves code 0, so it counts as successful.
 */
package com.vellarex.customize.bus.http.bean;

/**
 * 接口返回的统一结构：code 为 0 表示成功，401 表示登录已失效。
 */
public class ResultBean<T> {
    private int code;
    private String message;
    private T data;

    public ResultBean() {
    }

    public ResultBean(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
