/*
 * Decodes Base64 text, decrypts it with DES/ECB/PKCS5Padding and returns the result as UTF-8 text.
 */
package com.obrinor.tct_nfc_sdk.securty;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES解密：服务器返回的圈存数据为 Base64(DES/ECB/PKCS5Padding(报文))
 */
public class DesDecrptor {

    /**
     * @return 解密后的报文，失败时为空串
     */
    public static String decrypt(String key, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec takes the first 8 bytes of the UTF-8 key and throws when there are fewer.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            // Every failure, including a short key, bad Base64 or bad padding, yields an empty
            // string rather than null.
            return "";
        }
    }
}
