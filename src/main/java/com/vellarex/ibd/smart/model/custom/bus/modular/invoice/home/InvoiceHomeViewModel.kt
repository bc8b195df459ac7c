/*
 * Runs the invoice home screen: on creation it loads the pending tickets, tracks which ones the
 * user has ticked and turns the chosen ones into a navigation effect. The history list is fetched
 * only on the first visit to the history tab, or on refresh once it has loaded. All screen data
 * sits in one state flow that is replaced through copy. The historyLoading flag stops a second
 * history request from starting while one is running.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellarex.customize.bus.http.bean.InvoiceListRequest
import com.vellarex.customize.bus.http.bean.InvoiceRecordListRequest
import com.vellarex.customize.bus.http.bean.InvoiceTicket
import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo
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
 * 发票首页 ViewModel — MVI：状态通过 StateFlow，一次性副作用通过 Channel。
 */
class InvoiceHomeViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(InvoiceHomeUiState())
    val uiState: StateFlow<InvoiceHomeUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel lets send return at once until the buffer fills. receiveAsFlow hands each
     * effect to one collector, once, and it is not replayed the way state is.
     */
    private val _effect = Channel<InvoiceHomeEffect>(Channel.BUFFERED)
    val effect: Flow<InvoiceHomeEffect> = _effect.receiveAsFlow()

    /**
     * Kept outside uiState. It is set before the request and cleared when the request returns,
     * whether it succeeded or failed.
     */
    private var historyLoading = false

    init {
        loadPending(initial = true)
    }

    fun processIntent(intent: InvoiceHomeIntent) {
        when (intent) {
            is InvoiceHomeIntent.SelectTab -> selectTab(intent.tab)
            is InvoiceHomeIntent.ToggleTicket -> toggleTicket(intent.ticket)
            InvoiceHomeIntent.ToggleAll -> toggleAll()
            InvoiceHomeIntent.Next -> next()
            InvoiceHomeIntent.DismissMergeTip -> _uiState.update { it.copy(showMergeTip = false) }
            InvoiceHomeIntent.RetryPending -> loadPending(initial = false)
            InvoiceHomeIntent.RetryHistory -> loadHistory()
            is InvoiceHomeIntent.OpenRecord -> viewModelScope.launch {
                _effect.send(InvoiceHomeEffect.NavigateDetail(intent.record))
            }
            InvoiceHomeIntent.RefreshAfterIssued -> {
                loadPending(initial = true)
                // History is reloaded only if it has loaded before; otherwise the first history
                // tab visit fetches it.
                if (_uiState.value.historyLoaded) loadHistory()
            }
            InvoiceHomeIntent.RefreshHistory -> if (_uiState.value.historyLoaded) loadHistory()
        }
    }

    private fun selectTab(tab: InvoiceTab) {
        _uiState.update { it.copy(tab = tab) }
        // The value is read after the update, so the new tab is already stored. historyLoaded
        // stays false after a failed load, so coming back to the tab tries again.
        if (tab == InvoiceTab.HISTORY && !_uiState.value.historyLoaded) loadHistory()
    }

    private fun toggleTicket(ticket: InvoiceTicketInfo) {
        val key = ticket.invoiceTicketKey()
        _uiState.update { s ->
            val next = if (key in s.selectedKeys) s.selectedKeys - key else s.selectedKeys + key
            s.copy(selectedKeys = next)
        }
    }

    private fun toggleAll() {
        _uiState.update { s ->
            if (s.allSelected) s.copy(selectedKeys = emptySet())
            else s.copy(selectedKeys = s.pendingTickets.map { it.invoiceTicketKey() }.toSet())
        }
    }

    private fun next() {
        val s = _uiState.value
        // Matching against the current pendingTickets drops selected keys whose tickets are no
        // longer listed.
        val picked = s.pendingTickets.filter { it.invoiceTicketKey() in s.selectedKeys }
        if (picked.isEmpty()) {
            viewModelScope.launch { _effect.send(InvoiceHomeEffect.Toast("请选择要开的车票")) }
            return
        }
        val tickets = picked.map { InvoiceTicket(it.ticketId, it.costType) }
        viewModelScope.launch {
            // totalAmount comes from the same snapshot s that the tickets were picked from.
            _effect.send(InvoiceHomeEffect.NavigateApply(tickets, s.totalAmount, "1"))
        }
    }

    private fun loadPending(initial: Boolean) {
        _uiState.update {
            it.copy(
                pendingState = InvoiceLoadState.Loading,
                selectedKeys = if (initial) emptySet() else it.selectedKeys,
            )
        }
        viewModelScope.launch {
            val res = safeRequest { customBusApiService.invoiceList(InvoiceListRequest("1")) }
            if (res.isSuccessful) {
                val list = res.data ?: emptyList()
                _uiState.update {
                    it.copy(
                        pendingState = if (list.isEmpty()) InvoiceLoadState.Empty else InvoiceLoadState.Content(list),
                        selectedKeys = if (initial) emptySet() else it.selectedKeys,
                    )
                }
            } else {
                // A blank server message falls back to the default text; the selection is left as
                // it was.
                _uiState.update { it.copy(pendingState = InvoiceLoadState.Error(res.message.ifBlank { "加载失败，请重试" })) }
            }
        }
    }

    private fun loadHistory() {
        if (historyLoading) return
        historyLoading = true
        _uiState.update { it.copy(historyState = InvoiceLoadState.Loading) }
        viewModelScope.launch {
            val res = safeRequest {
                customBusApiService.invoiceRecordList(InvoiceRecordListRequest("1", "100"))
            }
            // Cleared before the result is handled, so the next call can fetch again after either
            // outcome.
            historyLoading = false
            if (res.isSuccessful) {
                val list = res.data ?: emptyList()
                _uiState.update {
                    it.copy(
                        historyState = if (list.isEmpty()) InvoiceLoadState.Empty else InvoiceLoadState.Content(list),
                        historyLoaded = true,
                    )
                }
            } else {
                _uiState.update { it.copy(historyState = InvoiceLoadState.Error(res.message.ifBlank { "加载失败，请重试" })) }
            }
        }
    }
}

/**
 * Joins ticketId and costType with '#': ticketId 12 with costType 3 gives "12#3", so the same
 * ticket with a different cost type is a separate selection.
 */
fun InvoiceTicketInfo.invoiceTicketKey(): String = "${ticketId}#${costType}"
