/*
 * Offers one static helper that passes two strings, an int, a float and a third string on, then
 * returns the result cast to StringBuilder.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public final class LogBuilder {

    public static StringBuilder newBuilder(String str, int i, String str2, float f, String str3) {
        return (StringBuilder) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15497, null, str, i, str2, f, str3);
    }

}
