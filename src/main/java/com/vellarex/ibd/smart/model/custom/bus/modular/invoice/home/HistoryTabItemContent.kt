/*
 * Renders the history row at an index by passing that record and an OpenRecord click callback to
 * InvoiceHistoryCard; an index outside items throws.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vellarex.customize.bus.http.bean.InvoiceRecord

class HistoryTabItemContent(
    private val items: List<InvoiceRecord>,
    private val onIntent: (InvoiceHomeIntent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val record = items[index]
        // Keyed on onIntent and record, so recomposition reuses one callback per record.
        val onClick = remember(onIntent, record) { HistoryTabOpenRecordCallback(onIntent, record) }
        InvoiceHistoryCard(record, onClick)
    }
}
