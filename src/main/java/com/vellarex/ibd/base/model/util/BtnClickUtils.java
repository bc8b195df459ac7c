package com.vellarex.ibd.base.model.util;

import android.os.SystemClock;

/**
 * 防止按钮连续点击。
 */
public class BtnClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** 距上次点击不足 500ms 时返回 true（本次点击应忽略）。 */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (a new process or test run) never counts as a double click.
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
