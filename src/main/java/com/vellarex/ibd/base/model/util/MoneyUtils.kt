package com.vellarex.ibd.base.model.util

/** 金额（元）显示为 ￥0.00 */
fun doubleToCurrency(value: Double): String = "￥" + String.format("%.2f", value)
