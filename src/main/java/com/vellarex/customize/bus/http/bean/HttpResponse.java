/*
 * ResultBean subclass whose getMessage turns null into an empty string; the three-argument
 * constructor builds failure results such as code -1.
 */
package com.vellarex.customize.bus.http.bean;

/**
 * 挂起接口（safeRequest）的返回结构：code 为 0 表示成功；请求失败时 code 为 -1，message 为失败原因。
 */
public class HttpResponse<T> extends ResultBean<T> {
    public HttpResponse() {
    }

    public HttpResponse(int code, String message, T data) {
        super(code, message, data);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message == null ? "" : message;
    }
}
