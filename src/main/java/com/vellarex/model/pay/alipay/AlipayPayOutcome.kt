/*
 * Possible results of an Alipay attempt, each with a userMessage for display. Success and Canceled
 * carry fixed texts; Failed and LaunchFailed take theirs from the caller.
 */
package com.vellarex.model.pay.alipay

sealed interface AlipayPayOutcome {
    val userMessage: String

    data object Success : AlipayPayOutcome {
        override val userMessage: String = "已支付"
    }

    data object Canceled : AlipayPayOutcome {
        override val userMessage: String = "支付取消"
    }

    data class Failed(
        override val userMessage: String,
        val resultStatus: String?,
        val memo: String?,
    ) : AlipayPayOutcome

    /**
     * LaunchFailed covers exceptions raised before any result exists and keeps the cause, while
     * Failed keeps the SDK's raw status and memo.
     */
    data class LaunchFailed(
        override val userMessage: String,
        val cause: Throwable? = null,
    ) : AlipayPayOutcome
}
