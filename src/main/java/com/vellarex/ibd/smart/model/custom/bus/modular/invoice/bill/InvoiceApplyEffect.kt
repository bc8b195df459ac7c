/*
 * One-time actions the view model asks the fragment to perform.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

sealed interface InvoiceApplyEffect {
    data class Toast(val message: String) : InvoiceApplyEffect
    data object Close : InvoiceApplyEffect
    data object OpenCompanyPicker : InvoiceApplyEffect
}
