/*
 * Exception carrying an integer error code and a message. The message also goes to Exception, so
 * getMessage and getErrorMessage return the same text.
 */
package com.baidu.idl.face.api.exception;

public class FaceException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
