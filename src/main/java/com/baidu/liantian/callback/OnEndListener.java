/*
 * Callback that takes a string result when an operation ends.
 */
package com.baidu.liantian.callback;

public interface OnEndListener {
    void onEnd(String result);
}
