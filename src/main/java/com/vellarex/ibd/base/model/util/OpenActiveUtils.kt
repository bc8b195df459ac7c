/*
 * Opens the dialer for a phone number, with a toast when that cannot be done.
 */
package com.vellarex.ibd.base.model.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** 打开拨号盘并填入号码（不直接拨出，无需电话权限）。 */
fun callPhone(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // With no app to handle ACTION_DIAL, startActivity throws; the user sees a toast instead.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        ToastUtil.showLongToast(context, "无法拨打电话")
    }
}
