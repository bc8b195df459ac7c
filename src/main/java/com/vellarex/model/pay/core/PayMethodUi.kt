package com.vellarex.model.pay.core

/**
 * 支付方式 UI 数据类。
 *
 * @param payType 支付方式编码
 * @param title 支付方式名称（展示用）
 */
data class PayMethodUi(
    val payType: String,
    val title: String
)
