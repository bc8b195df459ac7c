package com.vellarex.ibd.lib.face.util;

/**
 * 核验结果错误：errorCode 为核验服务的 error_code，或 {@link #ERROR_RESULT_FORMAT}。
 */
public class FaceException extends Exception {
    /**
     * The answer could not be read as a verify result.
     */
    public static final int ERROR_RESULT_FORMAT = -2;

    private final int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
