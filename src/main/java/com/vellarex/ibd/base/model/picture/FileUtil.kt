/*
 * mkdirs does nothing when the folder already exists, so repeated calls return the same path.
 */
package com.vellarex.ibd.base.model.picture

import android.content.Context
import android.os.Environment

/**
 * 图片文件目录
 */
object FileUtil {
    /** 应用外部存储的图片目录（不存在时创建；外部存储不可用时用内部目录） */
    fun getExtPicturesPath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return dir.absolutePath
    }
}
