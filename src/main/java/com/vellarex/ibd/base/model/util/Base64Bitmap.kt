package com.vellarex.ibd.base.model.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Base64 编码的图片转 Bitmap；不是图片时返回 null */
fun String.stringToBitmap(): Bitmap? = try { Base64.decode(this, Base64.DEFAULT) } catch (e: IllegalArgumentException) { null }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
