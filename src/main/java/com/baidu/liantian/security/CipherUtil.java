/*
 * Two static calls into A731a43eff096238c3bc14a155e95f80aee01f00d: runCheck returns nothing, and
 * encrypt passes a key and data array and casts the reply to byte[].
 */
package com.baidu.liantian.security;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class CipherUtil {

    public static void runCheck() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15455, null, null);
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return (byte[]) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15450, null, key, data);
    }
}
