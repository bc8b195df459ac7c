/*
 * Picks the unpaid detail to show, hiding cancellations, blanks and the three generic status
 * texts.
 */
package com.vellarex.model.pay.core

/**
 * 未支付详情文案：已取消或详情为空时返回 null；去空白后为"已支付"/"支付取消"/"支付失败"时也返回 null，
 * 其余返回去空白后的原串。
 */
internal fun unpaidDetailText(detail: String?, canceled: Boolean): String? {
    if (canceled) return null
    val t = detail?.trim()
    if (t.isNullOrBlank()) return null
    // For example, "  network error  " is trimmed and returned as "network error".
    return when (t) {
        "已支付", "支付取消", "支付失败" -> null
        else -> t
    }
}
