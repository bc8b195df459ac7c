/*
 * Gives a lazy list the content type for the history row at an index by applying contentType to
 * that record.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord

class HistoryTabItemContentType(
    private val contentType: (InvoiceRecord) -> Any?,
    private val items: List<InvoiceRecord>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
