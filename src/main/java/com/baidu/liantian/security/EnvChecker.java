/*
 * isEmulator returns the boolean that A731a43eff096238c3bc14a155e95f80aee01f00d.z yields for the
 * given Context; the constructor does nothing.
 */
package com.baidu.liantian.security;

import android.content.Context;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class EnvChecker {
    public EnvChecker() {
    }

    public static boolean isEmulator(Context context) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15449, (Object)null, context);
    }
}
