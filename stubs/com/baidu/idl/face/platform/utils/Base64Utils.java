/*
 * Stand-in for the Baidu face-platform SDK (not served by any registry): Base64 decoding.
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
