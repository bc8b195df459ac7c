/*
 * Shows a non-cancelable alert dialog as a loading indicator; the caller keeps the returned Dialog
 * and later passes it to closeDialog to dismiss it.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

	/**
	 * 显示加载对话框，不能取消，由closeDialog关闭
	 */
	public static Dialog createLoadingDialog(Context context, String title, String msg) {
		Dialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setCancelable(false)
				.create();
		dialog.show();
		return dialog;
	}

	public static void closeDialog(Dialog dialog) {
		// A null or already hidden dialog is ignored, so closing twice does nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
