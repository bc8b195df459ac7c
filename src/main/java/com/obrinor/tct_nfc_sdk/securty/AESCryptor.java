/*
 * Encrypts or decrypts text with AES/CBC/PKCS5Padding, taking the key and IV as UTF-8 strings;
 * encryption returns hex, and decryption takes hex back to UTF-8 text.
 */
package com.obrinor.tct_nfc_sdk.securty;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.obrinor.tct_nfc_sdk.Util.HexUtils;

/**
 * AES/CBC/PKCS5Padding：mode为Cipher.ENCRYPT_MODE时加密（结果为十六进制），否则解密十六进制密文
 */
public class AESCryptor {

    /**
     * @return 结果，密钥或数据错误时为null
     */
    public static String ctypt(String text, String key, String iv, int mode) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Any mode other than Cipher.ENCRYPT_MODE is treated as decryption.
            boolean encrypt = mode == Cipher.ENCRYPT_MODE;
            // The UTF-8 key must be 16, 24 or 32 bytes and the IV 16 bytes; otherwise init throws
            // and the method returns null.
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            if (encrypt) {
                return HexUtils.bytesToHexString(cipher.doFinal(text.getBytes("UTF-8")));
            }
            return new String(cipher.doFinal(HexUtils.hexStringToBytes(text)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
