/*
 * Async result callback: onResult on success, onError with a FaceException on failure.
 */
package com.baidu.idl.face.api;

import com.baidu.idl.face.api.exception.FaceException;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException exception);
}
