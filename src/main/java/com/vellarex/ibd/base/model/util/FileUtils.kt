package com.vellarex.ibd.base.model.util

import android.content.Context
import android.net.Uri
import java.io.File

/** 把 uri 指向的内容复制到缓存目录的 pick_<时间>.jpg，返回路径；失败返回空串。 */
fun copyUriToCache(context: Context, uri: Uri?): String {
    if (uri == null) return ""
    return try {
        val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        file.absolutePath
    } catch (e: Exception) {
        ""
    }
}
