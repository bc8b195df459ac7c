/*
 * Decodes hex text two digits per byte and reads the bytes as UTF-8.
 */
package com.vellarex.ibd.base.model.util;

import java.nio.charset.StandardCharsets;

/**
 * 十六进制字符串与文本互转。
 */
public class StringToHex {
    /** "68747470" -> "http"（按 UTF-8 解码）；非法输入返回空串。 */
    public static String hexStringToString(String hex) {
        // Odd length, such as "abc", gives "" without parsing.
        if (hex == null || hex.length() % 2 != 0) {
            return "";
        }
        byte[] bytes = new byte[hex.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                // Upper- and lower-case digits both parse, so "4A" and "4a" give the same byte.
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (NumberFormatException e) {
            return "";
        }
        // Byte runs that are not valid UTF-8 come out as replacement characters.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
