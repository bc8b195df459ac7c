/*
 * Stand-in for the Baidu OCR SDK's tools (not served by any registry): AES-128 encryption.
 */
package com.baidu.ocr.sdk.tool;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * The 128-bit key made from the given bytes (cut or zero-padded to 16).
     */
    public static byte[] generateEnKey(byte[] seed) {
        return Arrays.copyOf(seed, 16);
    }

    public static byte[] encrypt(byte[] content, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(content);
    }
}
