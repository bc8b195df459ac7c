/*
 * isRooted takes no input and returns the boolean from
 * A731a43eff096238c3bc14a155e95f80aee01f00d.z.
 */
package com.baidu.liantian.security;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class RootChecker {

    public static boolean isRooted() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15452, null, null);
    }
}
