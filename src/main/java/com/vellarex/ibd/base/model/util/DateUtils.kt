package com.vellarex.ibd.base.model.util

/** 年月的格式（与年月选择器回调的 "年-月" 一致） */
fun getYearAndMonth(): String = "yyyy-MM"
