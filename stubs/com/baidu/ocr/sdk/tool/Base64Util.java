/*
 * Stand-in for the Baidu OCR SDK's tools (not served by any registry): Base64 encoding.
 */
package com.baidu.ocr.sdk.tool;

import android.util.Base64;

public class Base64Util {
    public static String byte2String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
