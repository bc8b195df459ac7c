/*
 * One static method that passes a Context, two strings and an online flag to
 * A731a43eff096238c3bc14a155e95f80aee01f00d.l and returns the result as a String.
 */
package com.baidu.liantian.proxy;

import android.content.Context;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class SdkInvoker {

    public static String invoke(Context c, String info, String biduss,
                                boolean online) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15421, null, c, info, biduss,
                online);
    }
}
