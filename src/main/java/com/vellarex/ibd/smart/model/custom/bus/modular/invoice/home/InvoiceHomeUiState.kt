/*
 * Holds the invoice home screen state as an immutable value; the pending tickets, selection count,
 * selected total and all-selected flag are recomputed from pendingState and selectedKeys on each
 * read.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.sumYuan

data class InvoiceHomeUiState(
    val tab: InvoiceTab = InvoiceTab.PENDING,
    val showMergeTip: Boolean = true,
    val pendingState: InvoiceLoadState<List<InvoiceTicketInfo>> = InvoiceLoadState.Loading,
    val selectedKeys: Set<String> = emptySet(),
    val historyState: InvoiceLoadState<List<InvoiceRecord>> = InvoiceLoadState.Loading,
    val historyLoaded: Boolean = false,
) {
    /**
     * Empty unless pendingState is Content.
     */
    val pendingTickets: List<InvoiceTicketInfo>
        get() = (pendingState as? InvoiceLoadState.Content)?.data.orEmpty()

    /**
     * Only keys that match a current ticket count: three tickets with selectedKeys holding two of
     * their keys plus one unmatched key gives 2.
     */
    val selectedCount: Int
        get() = pendingTickets.count { selectedKeys.contains(it.invoiceTicketKey()) }

    val totalAmount: String
        get() {
            val prices = pendingTickets
                .filter { selectedKeys.contains(it.invoiceTicketKey()) }
                .map { it.realPrice }
            return sumYuan(prices)
        }

    /**
     * False for an empty ticket list, even if selectedKeys is not empty.
     */
    val allSelected: Boolean
        get() = pendingTickets.isNotEmpty() && selectedCount == pendingTickets.size
}
