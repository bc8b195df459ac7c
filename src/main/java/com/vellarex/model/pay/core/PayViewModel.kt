package com.vellarex.model.pay.core

import com.vellarex.ibd.base.model.util.doubleToCurrency

/** 金额格式化，复用 [doubleToCurrency]；非数字回退带 ￥ 原串。 */
internal fun formatAmount(amount: String): String =
    amount.toDoubleOrNull()?.let { doubleToCurrency(it) } ?: "￥$amount"
