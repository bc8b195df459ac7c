/*
 * Immutable state for an invoice application form: entered text fields as strings, amount text
 * with optional BigDecimal bounds, and flags for editing, submitting and display, with two
 * computed type checks.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

import java.math.BigDecimal

data class InvoiceApplyUiState(
    val invoiceType: String = "1",          // "2"=专票
    val invoiceTitleType: String = "1",     // "0"=单位
    val invoiceTitle: String = "",
    val taxNum: String = "",
    val accountBank: String = "",
    val accountAddress: String = "",
    val eMail: String = "",
    val moreInfo: String = "",
    val realUserName: String = "",
    val applyTel: String = "",
    val amount: String = "0.00",
    val amountEditable: Boolean = false,
    val availableAmount: String = "0.00",
    val minAmount: BigDecimal? = null,
    val maxAmount: BigDecimal? = null,
    val cacheApplied: Boolean = false,
    val showTickets: Boolean = true,
    val isSubmitting: Boolean = false,
    val isFromCustom: Boolean = true,
) {
    /**
     * Recomputed on each read, so a copy that changes invoiceTitleType also changes this.
     */
    val isCompany: Boolean get() = invoiceTitleType == "0"
    /**
     * True only for the exact code "2"; any other string counts as not special.
     */
    val isSpecial: Boolean get() = invoiceType == "2"
}
