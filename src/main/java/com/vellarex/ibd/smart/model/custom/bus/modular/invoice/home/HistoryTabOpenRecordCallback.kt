/*
 * Click callback bound to one history record; each call sends onIntent an OpenRecord intent
 * carrying that record.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord

internal class HistoryTabOpenRecordCallback(
    private val onIntent: (InvoiceHomeIntent) -> Unit,
    private val record: InvoiceRecord,
) : () -> Unit {
    override fun invoke() {
        onIntent(InvoiceHomeIntent.OpenRecord(record))
    }
}
