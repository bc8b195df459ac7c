/*
 * Immutable snapshot of the invoice reopen form's fields, plus a flag for a request in flight.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

import com.vellarex.customize.bus.http.bean.InvoiceRecord

data class InvoiceReopenUiState(
    val record: InvoiceRecord = InvoiceRecord(),
    val invoiceTitleType: String = "0",
    val invoiceTitle: String = "",
    val taxNum: String = "",
    val accountBank: String = "",
    val accountAddress: String = "",
    val eMail: String = "",
    val isSubmitting: Boolean = false
) {
    /**
     * Title type "0", which is also the default, marks a company title.
     */
    val isCompany: Boolean get() = invoiceTitleType == "0"
}
