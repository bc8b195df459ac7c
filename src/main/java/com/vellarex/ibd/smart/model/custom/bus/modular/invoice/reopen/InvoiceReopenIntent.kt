/*
 * Actions of the reissue form: one change per editable field, each carrying the new raw value or
 * title-type code, plus a Submit with no data. Unlike the apply form, it has no invoice type,
 * amount or contact fields.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

/**
 * 重开发票页的用户意图。
 */
sealed interface InvoiceReopenIntent {
    data class ChangeTitleType(val type: String) : InvoiceReopenIntent
    data class ChangeTitle(val value: String) : InvoiceReopenIntent
    data class ChangeTaxNum(val value: String) : InvoiceReopenIntent
    data class ChangeAccountBank(val value: String) : InvoiceReopenIntent
    data class ChangeAccountAddress(val value: String) : InvoiceReopenIntent
    data class ChangeEmail(val value: String) : InvoiceReopenIntent
    data object Submit : InvoiceReopenIntent
}
