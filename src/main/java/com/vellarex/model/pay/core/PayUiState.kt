/*
 * Holds everything the payment dialog shows as one immutable snapshot. Each change replaces it
 * through copy, and the close, selecting and busy flags are worked out from the current stage
 * rather than stored.
 */
package com.vellarex.model.pay.core

/**
 * 支付页完整状态。纯 data class。
 *
 * [unpaidDetail]：未支付详情文案，见 [unpaidDetailText]。
 */
data class PayUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val amountText: String = "",
    val methods: List<PayMethodUi> = emptyList(),
    val selectedPayType: String? = null,
    val stage: PayStage = PayStage.Selecting,
    val canceled: Boolean = false,
    val unpaidDetail: String? = null,
    val showExitConfirm: Boolean = false,
    val initializing: Boolean = false,
) {
    /** 关闭钮可用 ⇔ [PayStage.Unpaid] / [PayStage.Unknown]。 */
    val canClose: Boolean
        get() = stage == PayStage.Unpaid || stage == PayStage.Unknown

    /**
     * True only in the stage where a method can still be picked and confirmed.
     */
    val isSelecting: Boolean
        get() = stage == PayStage.Selecting

    /**
     * True while the provider runs or the order status is being polled. Neither stage is in
     * canClose, so the close button stays disabled.
     */
    val isBusy: Boolean
        get() = stage == PayStage.Processing || stage == PayStage.Querying
}
