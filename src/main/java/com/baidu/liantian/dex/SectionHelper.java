/*
 * An abstract class with no instance state. Its single static method passes a Cursor to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under a fixed code and returns nothing.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public abstract class SectionHelper {

    public SectionHelper() {
    }

    public static void checkCursor(Cursor cursor) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15078, null, (Object) cursor);
    }
}
