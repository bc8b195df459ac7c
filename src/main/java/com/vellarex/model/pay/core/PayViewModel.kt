/*
 * Runs the payment dialog as a state machine over PayStage. startLoading fetches the order's
 * payment methods after a short delay. ConfirmPay then moves Selecting to Processing, stores a
 * PaySession and asks the UI to start the chosen provider through the effect channel. Outcomes
 * come back three ways: results on PayResultFlow filtered by order id, a status poll started by
 * onExternalPayReturned, or onProviderStartFailed. Each of these moves Processing or Querying on
 * to Success, Unpaid or Unknown. Lasting display goes through uiState, while one-off actions
 * (toast, start provider, dismiss) go through the buffered effect channel.
 */
package com.vellarex.model.pay.core

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.ibd.base.model.pay.PaySession
import com.vellarex.ibd.base.model.pay.PaySessionStore
import com.vellarex.model.pay.api.PayProviderRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.vellarex.ibd.base.model.util.doubleToCurrency

/** 金额格式化，复用 [doubleToCurrency]；非数字回退带 ￥ 原串。 */
internal fun formatAmount(amount: String): String =
    amount.toDoubleOrNull()?.let { doubleToCurrency(it) } ?: "￥$amount"

/**
 * type is passed unchanged into the PaySession and the StartProvider effect. isWalletPay only
 * affects which methods loadMethods returns.
 */
class PayViewModel(
    private val orderId: String,
    private val amount: String,
    private val type: String,
    private val isWalletPay: Boolean
) : ViewModel() {

    private val repository = PayRepository()
    /**
     * Only a successful load sets this. confirmPay runs only when loading is false and error is
     * null, and only the Success branch of load produces that state, so a request never carries
     * this initial empty value.
     */
    private var orderType = ""

    /**
     * Starts with both loading and initializing set and the amount already formatted, so the price
     * can show before any methods arrive.
     */
    private val _uiState = MutableStateFlow(
        PayUiState(loading = true, amountText = formatAmount(amount), initializing = true)
    )
    val uiState: StateFlow<PayUiState> = _uiState.asStateFlow()

    /**
     * Buffered so that effects sent with trySend before the UI starts collecting are kept, up to
     * the buffer's capacity. receiveAsFlow hands each effect to a single collector.
     */
    private val _effect = Channel<PayEffect>(Channel.BUFFERED)
    val effect: Flow<PayEffect> = _effect.receiveAsFlow()

    /**
     * Makes startLoading run once per instance, however often it is called.
     */
    private var loadStarted = false
    /**
     * Set when the provider is launched. It uses the elapsed-realtime clock, so wall-clock changes
     * cannot shorten or stretch the launch guard.
     */
    private var startedAtElapsed = 0L
    /**
     * Holds the single status poll. Every new poll, cancellation result and success cancels the
     * previous one first, so two polls never write the stage at once.
     */
    private var queryJob: Job? = null
    private var autoCloseJob: Job? = null

    /**
     * Collects payment results from construction onward. Results that arrive while still Selecting
     * are dropped by the stage check in observeResults.
     */
    init {
        observeResults()
    }

    fun startLoading() {
        if (loadStarted) return
        loadStarted = true
        viewModelScope.launch {
            // Waits DIALOG_LOAD_DELAY_MS (300 ms) with initializing still true, then turns it off
            // and starts the method request.
            delay(DIALOG_LOAD_DELAY_MS)
            _uiState.update { it.copy(initializing = false, loading = true) }
            load()
        }
    }

    fun processIntent(intent: PayIntent) {
        when (intent) {
            PayIntent.Load,
            PayIntent.Retry -> {
                // Loading is only allowed before a payment starts, so Load or Retry cannot replace
                // the method list in the middle of a payment.
                if (_uiState.value.stage == PayStage.Selecting) load()
            }

            is PayIntent.SelectPayType -> {
                // The choice is locked once the stage leaves Selecting.
                if (_uiState.value.stage == PayStage.Selecting) {
                    _uiState.update { it.copy(selectedPayType = intent.payType) }
                }
            }

            PayIntent.ConfirmPay -> confirmPay()
            // The exit button and the back key share one path, handleExit.
            PayIntent.ExitClick, PayIntent.BackPressed -> handleExit()
            PayIntent.ConfirmExit -> {
                // Acts only while the confirmation is showing, so a stray ConfirmExit cannot
                // dismiss the dialog.
                if (_uiState.value.showExitConfirm) {
                    _uiState.update { it.copy(showExitConfirm = false) }
                    closeDialog()
                }
            }

            PayIntent.CancelExit -> _uiState.update { it.copy(showExitConfirm = false) }
            PayIntent.RetryQuery -> retryQuery()
            PayIntent.CloseStatus -> {
                // Ignored in Selecting, Processing, Querying and Success. Success dismisses itself
                // through the auto-close timer instead.
                if (_uiState.value.canClose) closeDialog()
            }
        }
    }

    /**
     * Called when the user returns from the payment app. The first status query is held until at
     * least LAUNCH_GUARD_MS after launch. Returning 300 ms after confirmPay gives delayMs = 800 −
     * 300 = 500. Returning after 1200 ms gives −400, which is clamped to 0, so the query starts at
     * once.
     */
    fun onExternalPayReturned() {
        if (_uiState.value.stage != PayStage.Processing) return
        // Give the payment app a minimum amount of time before the first status query.
        val elapsed = SystemClock.elapsedRealtime() - startedAtElapsed
        val delayMs = (LAUNCH_GUARD_MS - elapsed).coerceAtLeast(0L)
        // Replaces any poll still pending, so repeated returns do not stack up parallel polls.
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            if (delayMs > 0) delay(delayMs)
            // A PayResultFlow result may have changed the stage during the wait. Polling anyway
            // would overwrite that result.
            if (_uiState.value.stage != PayStage.Processing) return@launch
            runQuery()
        }
    }

    /**
     * Goes straight to Unpaid, showing the provider's message as the detail. A blank message
     * becomes null, so no detail is shown. Ignored outside Processing.
     */
    fun onProviderStartFailed(message: String) {
        if (_uiState.value.stage != PayStage.Processing) return
        _uiState.update {
            it.copy(
                stage = PayStage.Unpaid,
                canceled = false,
                unpaidDetail = message.ifBlank { null }
            )
        }
    }

    /**
     * In Selecting, exit asks for confirmation first. Unpaid and Unknown close at once. Every
     * other stage, such as Processing, Querying or Success, ignores exit.
     */
    private fun handleExit() {
        when (_uiState.value.stage) {
            PayStage.Selecting -> _uiState.update { it.copy(showExitConfirm = true) }
            PayStage.Unpaid, PayStage.Unknown -> closeDialog()

            else -> Unit
        }
    }

    /**
     * Cancels the poll and the success timer and clears the shared PaySessionStore before
     * dismissing, so neither job can act after the dialog is gone.
     */
    private fun closeDialog() {
        queryJob?.cancel()
        autoCloseJob?.cancel()
        PaySessionStore.clear()
        _effect.trySend(PayEffect.Dismiss)
    }

    private fun load() {
        // A blank order id fails locally, with no network call and no toast, and leaves the error
        // in state.
        if (orderId.isBlank()) {
            _uiState.update { it.copy(loading = false, error = "订单信息为空") }
            return
        }
        viewModelScope.launch {
            // Clears the previous error while the retry runs.
            _uiState.update { it.copy(loading = true, error = null) }
            when (val result = repository.loadMethods(orderId, isWalletPay)) {
                is PayMethodsResult.Success -> {
                    orderType = result.orderType
                    // Keeps a method the user already picked. Otherwise it preselects the first
                    // method, or null when the list is empty.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            error = null,
                            methods = result.methods,
                            selectedPayType = it.selectedPayType ?: result.methods.firstOrNull()?.payType
                        )
                    }
                }

                is PayMethodsResult.Error -> {
                    _uiState.update { it.copy(loading = false, error = result.message) }
                    // The message is kept in state and is also shown once as a toast.
                    _effect.trySend(PayEffect.ShowToast(result.message))
                }
            }
        }
    }

    private fun confirmPay() {
        val state = _uiState.value
        // Ignores the tap unless methods loaded without error and the stage is still Selecting,
        // which also blocks double confirmation.
        if (state.stage != PayStage.Selecting || state.loading || state.error != null) return
        val payType = state.selectedPayType
        if (payType.isNullOrBlank()) {
            _effect.trySend(PayEffect.ShowToast("请选择付款方式"))
            return
        }
        val request = PayRequest(
            orderId = orderId,
            totalPrice = amount,
            payType = payType,
            orderType = orderType
        )
        // Finds the provider registered for the pay type, for example WechatPayProvider for "2".
        // An unregistered type stops here with a toast, and the stage stays Selecting.
        val provider = PayProviderRegistry.find(payType)
        if (provider == null) {
            _effect.trySend(PayEffect.ShowToast("暂不支持该支付方式"))
            return
        }
        // Recorded before the stage changes, so the launch guard in onExternalPayReturned is
        // measured from this moment.
        startedAtElapsed = SystemClock.elapsedRealtime()
        _uiState.update {
            it.copy(
                stage = PayStage.Processing,
                canceled = false,
                unpaidDetail = null
            )
        }
        // The session is stored before the provider effect is sent. closeDialog clears it.
        PaySessionStore.start(PaySession(orderId, payType, type))
        _effect.trySend(PayEffect.StartProvider(provider, request, type))
    }

    private fun observeResults() {
        viewModelScope.launch {
            PayResultFlow.dialogResults
                .filter { it.orderId == orderId }
                .collect { result ->
                    val stage = _uiState.value.stage
                    // Only this order's results get this far. Those arriving before payment starts
                    // or after Success are dropped, so a late duplicate cannot undo Success.
                    if (stage == PayStage.Selecting || stage == PayStage.Success) return@collect

                    when (result.code) {
                        // Code 0 means paid. The result already came from the flow, so
                        // completeSuccess does not emit it again.
                        0 -> completeSuccess(false)
                        -2 -> {
                            // Code -2 is a cancellation. It sets Unpaid with canceled = true,
                            // which makes unpaidDetailText hide the detail. In Unpaid or Unknown
                            // the result is ignored.
                            if (stage == PayStage.Processing || stage == PayStage.Querying) {
                                queryJob?.cancel()
                                _uiState.update {
                                    it.copy(
                                        stage = PayStage.Unpaid,
                                        canceled = true,
                                        unpaidDetail = result.message.ifBlank { null }
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other code is a failure. It sets Unpaid with canceled = false,
                            // so the message can appear as the detail.
                            if (stage == PayStage.Processing || stage == PayStage.Querying) {
                                queryJob?.cancel()
                                _uiState.update {
                                    it.copy(
                                        stage = PayStage.Unpaid,
                                        canceled = false,
                                        unpaidDetail = result.message.ifBlank { null }
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun retryQuery() {
        // Only Unknown offers a manual re-query. The stage becomes Querying before the coroutine
        // starts, so the busy state shows at once.
        if (_uiState.value.stage != PayStage.Unknown) return
        queryJob?.cancel()
        _uiState.update { it.copy(stage = PayStage.Querying) }
        queryJob = viewModelScope.launch { runQuery() }
    }

    // Polls the order status up to three times; a null result means the status is unknown.
    private suspend fun runQuery() {
        // Sets Querying itself, because onExternalPayReturned calls it while the stage is still
        // Processing.
        _uiState.update { it.copy(stage = PayStage.Querying) }
        var paid: Boolean? = null
        // Makes up to three queries, waiting QUERY_INTERVAL_MS (600 ms) between them but not after
        // the last. paid keeps only the latest answer: a run of false, false, null ends in
        // Unknown, while false, false, false ends in Unpaid.
        for (index in 0 until 3) {
            // Stops early if a PayResultFlow result changed the stage between queries.
            if (_uiState.value.stage != PayStage.Querying) return
            paid = repository.isOrderPaid(orderId)
            if (paid == true) break
            if (index < 2) delay(QUERY_INTERVAL_MS)
        }
        // Checked again after the last query, so a result that arrived during it takes precedence
        // over the poll's answer.
        if (_uiState.value.stage != PayStage.Querying) return
        when (paid) {
            // A success found by polling is published on PayResultFlow. If it comes back to this
            // instance's collector, it is ignored there because the stage is already Success.
            true -> completeSuccess(emitResult = true)
            false -> _uiState.update { it.copy(stage = PayStage.Unpaid, canceled = false, unpaidDetail = null) }
            else -> _uiState.update { it.copy(stage = PayStage.Unknown) }
        }
    }

    private fun completeSuccess(emitResult: Boolean) {
        // Returns early if already Success, so a poll and a flow result succeeding at the same
        // time finish only once.
        if (_uiState.value.stage == PayStage.Success) return
        queryJob?.cancel()
        _uiState.update { it.copy(stage = PayStage.Success, canceled = false, unpaidDetail = null) }
        if (emitResult) PayResultFlow.emit(0, "已支付")
        autoCloseJob?.cancel()
        // Dismisses after SUCCESS_AUTO_CLOSE_MS (1 s), but only if the stage is still Success when
        // the timer fires.
        autoCloseJob = viewModelScope.launch {
            delay(SUCCESS_AUTO_CLOSE_MS)
            if (_uiState.value.stage == PayStage.Success) {
                _effect.trySend(PayEffect.Dismiss)
            }
        }
    }

    companion object {
        private const val DIALOG_LOAD_DELAY_MS = 300L
        private const val LAUNCH_GUARD_MS = 800L
        private const val QUERY_INTERVAL_MS = 600L
        private const val SUCCESS_AUTO_CLOSE_MS = 1000L

        /**
         * Builds a PayViewModel with these arguments whatever modelClass is asked for. The cast
         * holds only when PayViewModel is the class requested.
         */
        fun factory(orderId: String, amount: String, type: String, isWalletPay: Boolean): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PayViewModel(orderId, amount, type, isWalletPay) as T
                }
            }
        }
    }
}
