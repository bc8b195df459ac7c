/*
 * Declares the callback that reports a card result string, or an error code together with its
 * exception.
 */
package com.obrinor.tct_nfc_sdk.Interface;

/**
 * @describe 回调
 */

public interface NanJingCardCallback {

    void onSuccess(String result);
    void onFail(int errorCode, Exception e);
}
