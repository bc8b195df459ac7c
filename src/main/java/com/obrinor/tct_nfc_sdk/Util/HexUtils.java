/*
 * Converts between byte arrays, uppercase hex strings and ints in a chosen byte order;
 * getIntFromHexString chains hexStringToBytes into getIntFromByteArray.
 */
package com.obrinor.tct_nfc_sdk.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class HexUtils {

	/**
	 * 将byte[] 转换为 HexStr
	 *
	 * @param src
	 * @return 大写的HexStr，src为空时为null
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xFF maps negative bytes to 128..255, so toHexString gives at most two
			// digits, and a single digit is padded with a leading 0.
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString().toUpperCase();
	}

	/**
	 * HexStr 转byte[]
	 *
	 * @param hexString
	 * @return byte[]，hexString为空时为null
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.replace(" ", "");
		hexString = hexString.toUpperCase(Locale.ENGLISH);
		// An odd-length string loses its last digit. A non-hex character makes charToByte return
		// -1, which corrupts the byte instead of failing.
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	public static int getIntFromHexString(String hexStr, ByteOrder order) {
		return getIntFromByteArray(hexStringToBytes(hexStr), order);
	}

	public static int getIntFromByteArray(byte[] data, ByteOrder order) {
		ByteBuffer bb = ByteBuffer.wrap(data);
		bb.order(order);
		// Only the first four bytes are read, and fewer than four throws BufferUnderflowException.
		// Example: "01000000" gives 1 in little-endian order and 16777216 in big-endian order.
		return bb.getInt();
	}

	/**
	 * 单个大写十六进制字符转换为byte
	 */
	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	private HexUtils() {
	}
}
