package com.vellarex.ibd.base.model.util

import android.content.Context

/** dp 转 px */
fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

@JvmName("dp2pxOf")
fun Context.dp2px(dp: Float): Float = dp2px(this, dp)
