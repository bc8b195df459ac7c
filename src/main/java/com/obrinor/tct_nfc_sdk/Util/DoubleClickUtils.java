/*
 * Reports whether a click falls within 600 ms of the last accepted click; one static timestamp is
 * shared by all callers.
 */
package com.obrinor.tct_nfc_sdk.Util;

public class DoubleClickUtils {
	private static long lastClickTime;
	private static final int TIME = 600;

	/**
	 * 判断两次点击按钮间隔，避免重复提交
	 *
	 * @return 两次点击间隔小于TIME毫秒时为true
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < TIME) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
