package com.vellarex.ibd.base.model.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.vellarex.ibd.base.model.app.BaseModelApplication
import java.io.File

/** 图片文件转 Base64（无换行）；读取失败返回空串。 */
fun imageToBase64(path: String): String = try {
    Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
} catch (e: Exception) {
    ""
}

/** 按尺寸压缩图片文件（长边不超过 1280 像素）；无法解码返回 null。 */
fun compressScale(file: File): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
    return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
}

/** 把图片存为 PNG 文件（默认在应用缓存目录），返回文件路径；失败返回 null。 */
fun saveBitmap(bitmap: Bitmap, name: String, dir: String = BaseModelApplication.getContext().cacheDir.absolutePath + File.separator): String? = try {
    val file = File(dir, name)
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    file.absolutePath
} catch (e: Exception) {
    null
}
