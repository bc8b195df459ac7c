/*
 * Holds a static int reader over a raw array and position, which forwards to
 * A731a43eff096238c3bc14a155e95f80aee01f00d. It also holds two unchecked exception types that
 * carry only a message. Because both extend RuntimeException, code that throws them needs no
 * throws clause.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class DexUtil {
    public static int readInt(byte[] byArray, int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15068, null, (Object) byArray, (Object) n2);
    }

    public static class DexFormatException
    extends RuntimeException {
        public DexFormatException(String string) {
            super(string);
        }
    }

    public static class DexStateException
    extends RuntimeException {
        public DexStateException(String string) {
            super(string);
        }
    }

}
