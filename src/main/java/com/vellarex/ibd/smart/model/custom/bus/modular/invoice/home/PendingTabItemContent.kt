/*
 * Renders the pending row at an index as an InvoiceTicketCard, marked selected when the ticket's
 * key is in uiState.selectedKeys, with a click that sends a ToggleTicket intent.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo

class PendingTabItemContent(
    private val items: List<InvoiceTicketInfo>,
    private val uiState: InvoiceHomeUiState,
    private val onIntent: (InvoiceHomeIntent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val ticket = items[index]
        // Selection is read from the uiState given at construction, so a changed selection shows
        // only through a new instance.
        val selected = uiState.selectedKeys.contains(ticket.invoiceTicketKey())
        val onClick = remember(onIntent, ticket) { PendingTabToggleTicketCallback(onIntent, ticket) }
        InvoiceTicketCard(ticket, selected, onClick)
    }
}
