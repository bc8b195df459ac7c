/*
 * Content type function that returns null for every history record, so all rows share one type.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord

object HistoryTabNullLambda : (InvoiceRecord) -> Any? {
    override fun invoke(record: InvoiceRecord): Any? = null
}
