/*
 * Converts and formats money amounts between fen and yuan strings, and formats doubles. The
 * fen/yuan conversions use BigDecimal with HALF_UP rounding, so no binary rounding creeps in. For
 * example, "5" fen becomes "0.05", and yuan "0.125" becomes "13" fen. yuanToFen throws
 * NumberFormatException on text that is not a number.
 */
package com.vellarex.ibd.base.model.util

import java.math.RoundingMode
import java.text.DecimalFormat

/** 金额（元）显示为 ￥0.00 */
fun doubleToCurrency(value: Double): String = "￥" + String.format("%.2f", value)

/** 分转元，"1250" 为 "12.50"；不是数字时为 null */
fun fenToYuan(fen: String?): String? = fen?.toBigDecimalOrNull()?.movePointLeft(2)?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()

/** 分转元；不是数字时原样返回 */
@JvmName("fenToYuanText")
fun String.fenToYuan(): String = fenToYuan(this) ?: this

/** 元转分，"12.5" 为 "1250" */
fun yuanToFen(yuan: String): String = yuan.toBigDecimal().movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString()
/** 金额（分）显示为元，保留两位小数 */
fun transferMoneyUnit(cent: String): String = String.format("%.2f", cent.toIntSafely() / 100.0)

/** 至少一位、至多两位小数（四舍五入） */
fun saveOneBitTwoRound(value: Double): String = DecimalFormat("0.0#").apply { roundingMode = RoundingMode.HALF_UP }.format(value)

/**
 * Without the JVM name, this extension and saveOneBitTwoRound(Double) would both compile to the
 * same static signature and clash.
 */
@JvmName("saveOneBitTwoRoundOf")
fun Double.saveOneBitTwoRound(): String = saveOneBitTwoRound(this)
