/*
 * Parses amount strings into BigDecimal and formats them to two decimals, rounding half-up; null,
 * blank or unparseable input counts as zero.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

import java.math.BigDecimal
import java.math.RoundingMode

/** 金额解析与格式化（接口字段为 String，展示需两位小数）。 */
private val ZERO = BigDecimal.ZERO

fun parseYuan(raw: String?): BigDecimal =
    runCatching { BigDecimal(raw?.trim().orEmpty()) }.getOrDefault(ZERO)

fun formatYuan(raw: String?): String =
    parseYuan(raw).setScale(2, RoundingMode.HALF_UP).toPlainString()

/**
 * Adds the exact values and rounds only once, so "0.005" plus "0.005" gives "0.01" rather than
 * "0.02".
 */
fun sumYuan(values: List<String>): String {
    var total = ZERO
    for (value in values) {
        total = total.add(parseYuan(value))
    }
    return total.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

fun String?.positiveOrNull(): BigDecimal? {
    val value = parseYuan(this)
    return value.takeIf { it > ZERO }
}
