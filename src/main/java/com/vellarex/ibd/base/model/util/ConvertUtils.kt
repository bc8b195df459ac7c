package com.vellarex.ibd.base.model.util

/** 非数字文本按 0 处理。 */
fun String?.toIntSafely(): Int = this?.trim()?.toIntOrNull() ?: 0
