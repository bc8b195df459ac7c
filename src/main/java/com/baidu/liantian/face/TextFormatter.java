/*
 * Offers one static helper that passes a StringBuilder, a text and an int on, then returns the
 * result cast to String.
 */
package com.baidu.liantian.face;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public final class TextFormatter {

    public static String formatText(StringBuilder builder, String text, int value) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15498, null, builder, text, value);
    }

}
