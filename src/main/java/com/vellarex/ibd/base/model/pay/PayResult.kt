/*
 * Carries one payment outcome, where type defaults to "1" and message to empty.
 */
package com.vellarex.ibd.base.model.pay

data class PayResult(
    val orderId: String,
    val payType: String,
    /** 0 表示成功 */
    val code: Int,
    val message: String = "",
    val type: String = "1",
)
