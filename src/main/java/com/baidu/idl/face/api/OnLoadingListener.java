/*
 * Pair of hooks to show and hide a loading indicator around work.
 */
package com.baidu.idl.face.api;

public interface OnLoadingListener {
    void showLoading();

    void hideLoading();
}
