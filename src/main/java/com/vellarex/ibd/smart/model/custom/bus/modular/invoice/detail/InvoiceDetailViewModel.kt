/*
 * Drives the invoice-record detail screen. init stores a list row in the state, then fetches that
 * row's invoice detail; Retry repeats the fetch. ToggleExpand flips the expanded flag, and Reopen
 * emits a one-shot effect that carries the stored row. init must run first, because the fetch
 * reads its request id from the stored record.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellarex.customize.bus.http.bean.InvoiceDetailRequest
import com.vellarex.customize.bus.http.bean.InvoiceDetailResponse
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 开票记录详情页 ViewModel。
 * **状态** 持有 [InvoiceDetailUiState]；**意图** [processIntent]；**副作用** [InvoiceDetailEffect]。
 *
 * [init] 接收列表行后拉发票详情；重新开票 Reopen 携带列表行记录发出副作用。
 */
class InvoiceDetailViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(InvoiceDetailUiState())
    val uiState: StateFlow<InvoiceDetailUiState> = _uiState.asStateFlow()

    /**
     * Buffered, so a Reopen effect sent while no one collects waits in the channel instead of
     * suspending; receiveAsFlow hands each effect to one collector only.
     */
    private val _effect = Channel<InvoiceDetailEffect>(Channel.BUFFERED)
    val effect: Flow<InvoiceDetailEffect> = _effect.receiveAsFlow()

    /** 防止并发拉取互相覆盖（仅首拉与重试调用 load） */
    private var loading = false

    /** 注入列表行并拉发票详情 */
    fun init(record: InvoiceRecord) {
        // The record must be in the state before load, since the request reads invoiceDetailUuid
        // from it.
        _uiState.update { it.copy(record = record) }
        load()
    }

    fun processIntent(intent: InvoiceDetailIntent) {
        when (intent) {
            InvoiceDetailIntent.Retry -> load()
            InvoiceDetailIntent.ToggleExpand -> _uiState.update { it.copy(expanded = !it.expanded) }
            // send can suspend, so it runs in a coroutine.
            InvoiceDetailIntent.Reopen -> viewModelScope.launch {
                _effect.send(InvoiceDetailEffect.OpenReopen(_uiState.value.record))
            }
        }
    }

    /** 拉取发票详情（来自 [InvoiceDetailUiState.record] 的 invoiceDetailUuid） */
    private fun load() {
        // Drops a Retry that arrives while a fetch is still running, so two responses can't
        // overwrite each other.
        if (loading) return
        loading = true
        _uiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val result = safeRequest {
                customBusApiService.invoiceDetail(
                    InvoiceDetailRequest(_uiState.value.record.invoiceDetailUuid),
                )
            }
            loading = false
            if (result.isSuccessful) {
                _uiState.update {
                    // A success with null data still yields a non-null default detail, which
                    // clears the unloaded state.
                    it.copy(loading = false, error = null, detail = result.data ?: InvoiceDetailResponse())
                }
            } else {
                _uiState.update {
                    // A blank server message falls back to the fixed retry text.
                    it.copy(loading = false, error = result.message.ifBlank { "加载失败，请重试" })
                }
            }
        }
    }
}
