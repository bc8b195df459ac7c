package com.vellarex.ibd.base.model.util

import android.content.Context

/** 非数字文本按 0 处理。 */
fun String?.toIntSafely(): Int = this?.trim()?.toIntOrNull() ?: 0

/** 非数字文本按 0 处理。 */
fun String?.toDoubleSafely(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/** dp 转像素 */
fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

@JvmName("dp2pxFrom")
fun Context.dp2px(dp: Float): Float = dp2px(this, dp)
