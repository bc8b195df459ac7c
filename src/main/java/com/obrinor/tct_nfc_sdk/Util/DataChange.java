/*
 * Converts between byte arrays and hex text, and encrypts or decrypts card data with triple-DES
 * (CBC or ECB, no padding) or with AES through AESCryptor. The XOR check methods build on the hex
 * helpers: getCheckCode and nanJingFileCheckCode both decode with HexStringToByteArray and XOR
 * every byte. For even-length hex input, appending the two digits returned by getCheckCode makes
 * nanJingFileCheckCode return true, because the XOR of all bytes then equals 0x33. The encoders
 * differ in case: bytesToHexString emits lowercase, while ba2HexString and string2Ascii emit
 * uppercase through HEX_DIGITS. Every method is static and none keeps state.
 */
package com.obrinor.tct_nfc_sdk.Util;

import com.obrinor.tct_nfc_sdk.securty.AESCryptor;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 数据加解密与字节码转换工具类
 */
public class DataChange {

    public DataChange() {
    }

    /**
     * des加密，CBC方式
     * 
     * @param key
     *            加密密钥
     * @param iv
     *            加密向量
     * @param encodedData
     *            要加密的数据
     * @return 加密后的数据
     * @throws Exception
     */
    public static byte[] des3EncodeCBC(byte[] key, byte[] iv, byte[] encodedData) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of key and throws InvalidKeyException when fewer
        // are given.
        DESedeKeySpec ks = new DESedeKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey skey = skf.generateSecret(ks);
        // With NoPadding the data length must be a multiple of the 8-byte block or doFinal throws;
        // the output has the same length as the input.
        Cipher cipher = Cipher.getInstance("desede/CBC/NoPadding");
        // CBC needs an 8-byte IV, and des3DecodeCBC must get the same key and IV to reverse this.
        IvParameterSpec ips = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skey, ips);
        return cipher.doFinal(encodedData);
    }

    /**
     * des解密，CBC方式
     * 
     * @param key
     *            解密密钥
     * @param iv
     *            解密向量
     * @param encodedData
     *            要解密的数据
     * @return 解密后的数据
     * @throws Exception
     */
    public static byte[] des3DecodeCBC(byte[] key, byte[] iv, byte[] encodedData) throws Exception {
        // Any JCE failure is rethrown as a plain Exception that carries the original as its cause.
        try {
            DESedeKeySpec ks = new DESedeKeySpec(key);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
            SecretKey skey = skf.generateSecret(ks);

            Cipher cipher = Cipher.getInstance("desede/CBC/NoPadding");

            IvParameterSpec ips = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, skey, ips);
            return cipher.doFinal(encodedData);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * des加密，ECB方式
     * 
     * @param key
     *            加密密钥
     * @param iv
     *            加密向量
     * @param encodedData
     *            要加密的数据
     * @return 加密后的数据
     * @throws Exception
     */
    public static byte[] des3EncodeECB(byte[] key, byte[] iv, byte[] encodedData) throws Exception {
        DESedeKeySpec ks = new DESedeKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey skey = skf.generateSecret(ks);

        // ECB takes no IV, so the iv argument is ignored here and in des3DecodeECB.
        Cipher cipher = Cipher.getInstance("desede/ECB/NoPadding");

        cipher.init(Cipher.ENCRYPT_MODE, skey);
        return cipher.doFinal(encodedData);
    }

    /**
     * des解密，ECB方式
     * 
     * @param key
     *            解密密钥
     * @param iv
     *            解密向量
     * @param encodedData
     *            要解密的数据
     * @return 解密后的数据
     * @throws Exception
     */
    public static byte[] des3DecodeECB(byte[] key, byte[] iv, byte[] encodedData) throws Exception {
        try {
            DESedeKeySpec ks = new DESedeKeySpec(key);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
            SecretKey skey = skf.generateSecret(ks);

            Cipher cipher = Cipher.getInstance("desede/ECB/NoPadding");

            cipher.init(Cipher.DECRYPT_MODE, skey);
            return cipher.doFinal(encodedData);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 异或计算校验，结果为51（0x33）时校验通过
     * 
     * @param argStr2
     *            要异或计算的字符串，HEX格式
     * @return 异或计算后的结果是否为51
     */
    public static boolean nanJingFileCheckCode(String argStr2) {
        byte[] fileByte = HexStringToByteArray(argStr2);
        // Empty input gives an empty array, and this read throws ArrayIndexOutOfBoundsException.
        byte resultByte = fileByte[0];
        // Starting at index 1 folds every other decoded byte into the first; length/2 equals the
        // array size for even-length input.
        for (int i = 1; i < argStr2.length() / 2; i++) {
            resultByte ^= (int) fileByte[i];
        }
        // The byte becomes its signed decimal text, so "51" matches only the value 0x33; e.g.
        // "3300" XORs to 0x33 and passes.
        String resultInt = resultByte + "";
        return resultInt.equalsIgnoreCase("51") ? true : false;
    }

    /**
     * 异或计算得到的值再异或一个33H，最后得到的校验码
     * 
     * @param argStr1
     *            要异或计算的字符串
     * @return 异或计算后，得到的校验码
     */
    public static String getCheckCode(String argStr1) {
        byte[] fileByte = HexStringToByteArray(argStr1);
        byte result = fileByte[0];
        for (int i = 1; i < argStr1.length() / 2; i++) {
            result ^= (int) fileByte[i];
        }

        // Example: "0102" XORs to 0x03, 0x33 ^ 0x03 = 0x30, the pair encodes as "5530", and
        // substring(2) returns "30"; the 0x55 byte only fills the first two characters, which are
        // cut off.
        byte[] lastDate = new byte[2];
        lastDate[0] = 0x55;
        lastDate[1] = (byte) (0x33 ^ result);

        // ba2HexString yields uppercase, so the returned check code is two uppercase hex digits.
        argStr1 = ba2HexString(lastDate);

        return argStr1.substring(2);

    }

    /**
     * 将整数转换为低字节在前的8位十六进制字符串
     * 
     * @param intData
     *            要转换的整数
     * @return 转换后的字节数据，8位
     */
    public static String nanJingInt2String8LSB(int intData) {
        // toHexString gives 1 to 8 lowercase digits without leading zeros, and a negative value
        // gives all 8 digits of its two's complement. Each case splits the digits into bytes from
        // the right, pads an odd leading digit with "0", writes the lowest byte first and fills
        // the remaining bytes with "00".
        String fileStringHex = Integer.toHexString(intData);
        int size = fileStringHex.length();
        String resultStr = "";
        switch (size) {
        case 1:
            resultStr = "0" + fileStringHex.substring(0, 1) + "000000";
            break;
        case 2:
            resultStr = fileStringHex.substring(0, 2) + "000000";
            break;
        case 3:
            resultStr = fileStringHex.substring(1, 3) + "0" + fileStringHex.substring(0, 1) + "0000";
            break;
        case 4:
            // Example: 0x1234 gives "1234", and this case yields "34" + "12" + "0000" =
            // "34120000".
            resultStr = fileStringHex.substring(2, 4) + fileStringHex.substring(0, 2) + "0000";
            break;
        case 5:
            resultStr = fileStringHex.substring(3, 5) + fileStringHex.substring(1, 3) + "0" + fileStringHex.substring(0, 1) + "00";
            break;
        case 6:
            resultStr = fileStringHex.substring(4, 6) + fileStringHex.substring(2, 4) + fileStringHex.substring(0, 2) + "00";
            break;
        case 7:
            resultStr = fileStringHex.substring(5, 7) + fileStringHex.substring(3, 5) + fileStringHex.substring(1, 3) + "0"
                    + fileStringHex.substring(0, 1);
            break;
        case 8:
            resultStr = fileStringHex.substring(6, 8) + fileStringHex.substring(4, 6) + fileStringHex.substring(2, 4) + fileStringHex.substring(0, 2);
            break;
        default:
            resultStr = "00000000";
            break;
        }
        return resultStr;
    }

    /**
     * AES 解密
     * 
     * @param text
     *            要解密的密文
     * @return 解密结果，失败时为null
     */
    public static String nanJingAesDec(String text, String KEY, String IV) {
        // Returns null when AESCryptor throws UnsupportedEncodingException, which is only printed;
        // the input and the result are both written to the debug log.
        String result = null;
        LogUtil.d("nanJingAesDec测试的明文:" + text);
        try {
            result = AESCryptor.ctypt(text, KEY, IV, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("nanJingAesDec测试的密文:" + result);
        return result;
    }

    /**
     * AES 加密
     */
    public static String nanJingAesEnc(String text, String KEY, String IV) {
        // Behaves like nanJingAesDec, with Cipher.ENCRYPT_MODE as the mode: null on
        // UnsupportedEncodingException, and input and result logged.
        String result = null;
        LogUtil.d("nanJingAesEnc测试的密文:" + text);
        try {
            result = AESCryptor.ctypt(text, KEY, IV, Cipher.ENCRYPT_MODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("nanJingAesEnc测试的明文:" + result);
        return result;
    }

    /**
     * 将字节数组根据16进制进行编码
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or zero-length input returns null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The byte is sign-extended before >>>, so & 0x0F keeps only the high nibble; forDigit
            // gives lowercase letters, e.g. (byte) 0xAF becomes "af".
            char[] buffer = { Character.forDigit((src[i] >>> 4) & 0x0F, 16), Character.forDigit(src[i] & 0x0F, 16) };
            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }

    /**
     * 将十六进制字符串转化为Byte[]
     */
    public static byte[] HexStringToByteArray(String s) {
        int len = s.length();
        // An odd length makes the last pass read one character past the end and throw
        // StringIndexOutOfBoundsException. Non-hex characters get -1 from Character.digit and are
        // not rejected.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 十六进制ASCII码转换为字符串
     */
    public static final String ascii2String(String ascii) {
        // The bytes decoded by hexString2Ba are read back as text in the platform default charset.
        return new String(hexString2Ba(ascii));
    }

    /**
     * 将hex字符串转换为Byte[]，奇数长度时首字符单独成一个字节
     */
    public static final byte[] hexString2Ba(String hexstr) {
        if (hexstr == null || hexstr.length() == 0)
            return null;

        // arpl rounds up so an odd-length string gets one extra byte; edpl is 1 exactly when the
        // length is odd.
        int arpl = (hexstr.length() + 1) / 2;
        int edpl = hexstr.length() % 2;

        int mi = 0;
        byte[] ba = new byte[arpl];

        if (edpl == 1) {
            // Example: for "ABC", ba[0] = 0x0A from 'A', then i = 1 reads characters 1 and 2 to
            // give 0xBC, so the result is {0x0A, 0xBC}.
            ba[0] = char2Byte(hexstr.charAt(0));
            mi = 1;
        }

        // Subtracting mi moves each pair back by one position after a lone leading digit, so pairs
        // start at index 1 instead of 2.
        for (int i = mi; i < ba.length; i++)
            ba[i] = (byte) ((char2Byte(hexstr.charAt(2 * i - mi)) << 4) | char2Byte(hexstr.charAt(2 * i - mi + 1)));

        return ba;
    }

    /**
     * 单个字符转换为Byte
     */
    private static byte char2Byte(char ch) {
        // Both letter cases are accepted; any other character throws IllegalArgumentException, so
        // hexString2Ba fails on bad input rather than yielding wrong bytes.
        if (ch >= '0' && ch <= '9')
            return (byte) (ch - '0');
        else if (ch >= 'A' && ch <= 'F')
            return (byte) (ch - 'A' + 10);
        else if (ch >= 'a' && ch <= 'f')
            return (byte) (ch - 'a' + 10);
        else
            throw new IllegalArgumentException("Invalid hexadecimal digit: " + ch);
    }

    /**
     * 十六进制字符表
     */
    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Ascii转Hex
     */
    public static final String string2Ascii(String value) throws UnsupportedEncodingException {
        // Example: "A1" encodes to the bytes 0x41 0x31 and returns "4131".
        byte[] data = value.getBytes("ASCII");
        return ba2HexString(data);
    }

    /**
     * Byte转换为Hex
     */
    public static final String ba2HexString(byte[] data) {
        return ba2HexString(data, 0, data.length);
    }

    /**
     * 从offset开始的count个字节转换为Hex
     */
    public static final String ba2HexString(byte[] data, int offset, int count) {
        // Each byte becomes two characters, and reads go through data[i + offset], so offset +
        // count beyond data.length throws ArrayIndexOutOfBoundsException.
        char[] xBuf = new char[count << 1];
        int mi = 0;
        for (int i = 0; i < count; i++) {
            byte b = data[i + offset];
            // & 0x0F removes the sign-extension bits that >>> leaves on a negative byte, which
            // keeps the table index in 0..15.
            xBuf[mi++] = HEX_DIGITS[(b >>> 4) & 0x0F];
            xBuf[mi++] = HEX_DIGITS[b & 0x0F];
        }
        return new String(xBuf);
    }
}
