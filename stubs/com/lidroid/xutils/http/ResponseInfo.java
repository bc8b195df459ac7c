/* Stand-in for xUtils 2 ResponseInfo (not served by any registry): the HTTP status code and the body. */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
