/*
 * Drives the invoice reopen screen. `init` seeds the form from an existing record, and
 * `processIntent` applies each field edit as a copied state. `Submit` validates the form, builds a
 * correction request and calls the API in `viewModelScope`. The UI observes `uiState`, while
 * one-shot toasts and the close signal travel through the effect channel. A successful reopen also
 * posts an event on the default EventBus.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vellarex.customize.bus.http.bean.InvoiceCorrectRequest
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event.InvoiceReopenedEvent

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class InvoiceReopenViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(InvoiceReopenUiState())
    val uiState: StateFlow<InvoiceReopenUiState> = _uiState.asStateFlow()

    /**
     * The channel is buffered, so `send` rarely suspends; `receiveAsFlow` hands each effect to a
     * single collector once, so toasts are not replayed the way `StateFlow` values are.
     */
    private val _effect = Channel<InvoiceReopenEffect>(Channel.BUFFERED)
    val effect: Flow<InvoiceReopenEffect> = _effect.receiveAsFlow()

    /**
     * Overwrites every form field, so call it before any edits; a blank record type falls back to
     * "0" (company), and the bank field always starts empty.
     */
    fun init(record: InvoiceRecord) {
        _uiState.update {
            it.copy(
                record          = record,
                invoiceTitleType= record.invoiceTitleType.ifBlank { "0" },
                invoiceTitle    = record.invoiceTitle,
                taxNum          = record.taxNum,
                accountBank     = "",
                accountAddress  = record.accountAddress,
                eMail           = record.email
            )
        }
    }

    fun processIntent(intent: InvoiceReopenIntent) {
        when (intent) {
            is InvoiceReopenIntent.ChangeTitleType    -> _uiState.update { it.copy(invoiceTitleType = intent.type) }
            is InvoiceReopenIntent.ChangeTitle        -> _uiState.update { it.copy(invoiceTitle = intent.value) }
            is InvoiceReopenIntent.ChangeTaxNum       -> _uiState.update { it.copy(taxNum = intent.value) }
            is InvoiceReopenIntent.ChangeAccountBank  -> _uiState.update { it.copy(accountBank = intent.value) }
            is InvoiceReopenIntent.ChangeAccountAddress -> _uiState.update { it.copy(accountAddress = intent.value) }
            is InvoiceReopenIntent.ChangeEmail        -> _uiState.update { it.copy(eMail = intent.value) }
            InvoiceReopenIntent.Submit                -> submit()
        }
    }

    private fun submit() {
        val s = _uiState.value
        // Blocks a second tap while a request is in flight; the flag is set below, before the
        // coroutine launches.
        if (s.isSubmitting) return
        if (s.invoiceTitle.isBlank()) { toast("请填写发票抬头"); return }
        if (s.eMail.isBlank())        { toast("请填写您的邮箱地址"); return }
        // A tax number is required only for company titles; each failed check shows one toast and
        // stops.
        if (s.isCompany && s.taxNum.isBlank()) { toast("请填写税号"); return }

        // Arguments are positional, so their order must follow `InvoiceCorrectRequest`; for
        // example, type "1" gives 1 and sends an empty tax number, address and bank, while a
        // non-numeric type gives 0.
        val request = InvoiceCorrectRequest(
            s.record.invoiceDetailUuid,
            s.invoiceTitleType.toIntOrNull() ?: 0,
            s.invoiceTitle.trim(),
            if (s.isCompany) s.taxNum.trim() else "",
            s.eMail.trim(),
            if (s.isCompany) s.accountAddress.trim() else "",
            if (s.isCompany) s.accountBank.trim() else ""
        )

        _uiState.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            val response = safeRequest { customBusApiService.invoiceCorrect(request) }
            // Cleared whatever the outcome, so the form can be submitted again.
            _uiState.update { it.copy(isSubmitting = false) }
            if (response.isSuccessful()) {
                // 发布重开事件
                EventBus.getDefault().post(
                    InvoiceReopenedEvent(s.record.invoiceDetailUuid)
                )
                // Toast is sent before Close and the channel keeps that order; a blank server
                // message is replaced by a default text.
                _effect.send(InvoiceReopenEffect.Toast(response.message.ifBlank { "重开成功" }))
                _effect.send(InvoiceReopenEffect.Close)
            } else {
                _effect.send(InvoiceReopenEffect.Toast(response.message.ifBlank { "重开失败，请稍后重试" }))
            }
        }
    }

    private fun toast(msg: String) {
        // `send` suspends, so it runs in a coroutine and `submit` can stay non-suspending.
        viewModelScope.launch { _effect.send(InvoiceReopenEffect.Toast(msg)) }
    }
}
