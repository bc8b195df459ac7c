/*
 * Stand-in for the Baidu app-protection runtime (a native library with an encrypted payload, not
 * served by any registry). The protected method bodies of com.baidu.liantian and the face-platform
 * models are handed here by id; nothing of that hidden code is decoded or rebuilt, so every entry
 * answers the type's default: nothing, null, 0 or false.
 */
package com.baidu.protect.sdk;

public final class A731a43eff096238c3bc14a155e95f80aee01f00d {

    private A731a43eff096238c3bc14a155e95f80aee01f00d() {
    }

    public static void v(int id, Object self, Object... args) {
    }

    public static Object l(int id, Object self, Object... args) {
        return null;
    }

    public static int i(int id, Object self, Object... args) {
        return 0;
    }

    public static boolean z(int id, Object self, Object... args) {
        return false;
    }

    public static long j(int id, Object self, Object... args) {
        return 0L;
    }

    public static float f(int id, Object self, Object... args) {
        return 0f;
    }
}
