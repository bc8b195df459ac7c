/*
 * Wraps android.util.Log so every call is dropped unless the public static isDebug flag is true;
 * the one-argument forms log under the fixed tag "TAG", the two-argument forms under the caller's
 * tag.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.util.Log;

/**
 * Log统一管理类
 */
public class LogUtil {

    /**
     * The constructor throws, so the class cannot be instantiated even through reflection.
     */
    private LogUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * The flag is public and mutable, so any caller can switch off all logging from this class at
     * runtime.
     */
    public static boolean isDebug = true;// 是否打印日志
    private static final String TAG = "TAG";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
}
