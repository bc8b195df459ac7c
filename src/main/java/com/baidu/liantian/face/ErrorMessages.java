/*
 * Turns an int code into a String by passing it on under id -15515 and casting the result.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public final class ErrorMessages {

    public static String errorMessage(int i) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15515, null, i);
    }

}
