package com.vellarex.ibd.base.model.util

import java.math.RoundingMode
import java.text.DecimalFormat

/** 金额（元）显示为 ￥0.00 */
fun doubleToCurrency(value: Double): String = "￥" + String.format("%.2f", value)

/** 金额（分）显示为元，保留两位小数 */
fun transferMoneyUnit(cent: String): String = String.format("%.2f", cent.toIntSafely() / 100.0)

/** 至少一位、至多两位小数（四舍五入） */
fun saveOneBitTwoRound(value: Double): String = DecimalFormat("0.0#").apply { roundingMode = RoundingMode.HALF_UP }.format(value)

@JvmName("saveOneBitTwoRoundOf")
fun Double.saveOneBitTwoRound(): String = saveOneBitTwoRound(this)
