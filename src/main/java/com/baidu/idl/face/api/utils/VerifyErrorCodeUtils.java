/*
 * Maps a liveness result code to a string resource id. -401 and -404 have their own messages, and
 * every other code falls back to the collect error.
 */
package com.baidu.idl.face.api.utils;

import com.baidu.idl.face.platform.ui.R;

/**
 * 活体检测结果码对应的提示文字
 */
public class VerifyErrorCodeUtils {

    public static int getCodeMessage(int code) {
        switch (code) {
            case -401:
                return R.string.face_verify_error_timeout;
            case -404:
                return R.string.face_verify_error_liveness;
            default:
                return R.string.face_verify_error_collect;
        }
    }
}
