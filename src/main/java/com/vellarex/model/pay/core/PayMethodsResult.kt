/*
 * Load outcome: Success holds the order type and method list; Error holds a display message.
 */
package com.vellarex.model.pay.core

/** 加载支付方式列表的结果类型。 */
sealed interface PayMethodsResult {
    data class Success(
        val orderType: String,
        val methods: List<PayMethodUi>
    ) : PayMethodsResult

    data class Error(val message: String) : PayMethodsResult
}
