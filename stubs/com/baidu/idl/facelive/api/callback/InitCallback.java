/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): the init callback.
 */
package com.baidu.idl.facelive.api.callback;

public interface InitCallback {
    void onSuccess(int errCode, String errDesc);

    void onError(int errCode, String errDesc);
}
