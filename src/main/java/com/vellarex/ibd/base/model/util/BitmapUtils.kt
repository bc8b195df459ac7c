package com.vellarex.ibd.base.model.util

import android.util.Base64
import java.io.File

/** 图片文件转 Base64（无换行）；读取失败返回空串。 */
fun imageToBase64(path: String): String = try {
    Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
} catch (e: Exception) {
    ""
}
