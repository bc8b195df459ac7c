/*
 * getSignature maps a PackageInfo to a String, and isDebuggable yields a boolean for a Context.
 * Each makes one call to A731a43eff096238c3bc14a155e95f80aee01f00d with its own key.
 */
package com.baidu.liantian.security;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class PackageUtil {

    public static String getSignature(PackageInfo info) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15427, null, info);
    }

    public static boolean isDebuggable(Context con) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15454, null, con);
    }
}
