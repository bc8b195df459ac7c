/*
 * It is a single-method callback, so a Kotlin lambda can implement it directly.
 */
package com.vellarex.ibd.base.model.pay

/**
 * 支付结果回调
 */
fun interface PayResultListener {
    fun onPayResult(result: PayResult)
}
