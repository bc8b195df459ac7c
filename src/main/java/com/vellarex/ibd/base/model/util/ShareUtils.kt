/*
 * Shares a page through the system chooser as one plain-text message.
 */
package com.vellarex.ibd.base.model.util

import android.app.Activity
import android.content.Intent

/**
 * 网页分享：用系统分享面板发送标题、描述和链接。
 */
class ShareUtils {
    companion object {
        /** imageUrl 为分享卡片的缩略图地址，系统文本分享不使用。 */
        fun initShare(activity: Activity, url: String, title: String, imageUrl: String, desc: String) {
            // Blank parts are dropped. For example, title "A", desc " " and url "u" give "A\nu".
            val text = listOf(title, desc, url).filter { it.isNotBlank() }.joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
            // The chooser lets the user pick a target app each time.
            activity.startActivity(Intent.createChooser(intent, "分享到"))
        }
    }
}
