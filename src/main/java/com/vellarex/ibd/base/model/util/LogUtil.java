/*
 * Writes info and warning lines to Android's log, under the fixed tag unless a tag is given.
 */
package com.vellarex.ibd.base.model.util;

import android.util.Log;

/**
 * 日志输出。
 */
public class LogUtil {
    private static final String TAG = "vellarex";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
