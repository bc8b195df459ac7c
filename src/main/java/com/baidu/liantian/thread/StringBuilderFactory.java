/*
 * One static method that gets a StringBuilder from A731a43eff096238c3bc14a155e95f80aee01f00d.l for
 * an initial string; SecThreadFactory appends its name prefix to it.
 */
package com.baidu.liantian.thread;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public final class StringBuilderFactory {

    public StringBuilderFactory() {
    }

    public static StringBuilder newStringBuilder(String initial) {
        return (StringBuilder)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15533, null, initial);
    }
}
