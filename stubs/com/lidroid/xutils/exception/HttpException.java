/* Stand-in for xUtils 2 HttpException (not served by any registry): the failure given to RequestCallBack.onFailure. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
