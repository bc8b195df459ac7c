package com.vellarex.ibd.base.model.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 毫秒时间戳按 format 格式化。 */
fun Long.getTimeToString(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.CHINA).format(Date(this))

/** 当前时间按 format 格式化。 */
fun getTimeToString(format: String = "yyyy-MM-dd HH:mm:ss"): String = System.currentTimeMillis().getTimeToString(format)
