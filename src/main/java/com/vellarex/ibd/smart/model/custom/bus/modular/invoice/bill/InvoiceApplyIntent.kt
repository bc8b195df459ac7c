/*
 * Every action the invoice-apply page sends to its view model, kept as one sealed type so that a
 * when over it must handle each case. Field changes carry the new raw text or type code,
 * ApplyCompanyInfo carries a picked company, and the three objects carry no data.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

import com.vellarex.customize.bus.http.bean.InvoiceCompanyInfo

/**
 * 申请开票页的用户意图。
 */
sealed interface InvoiceApplyIntent {
    data class ChangeInvoiceType(val type: String) : InvoiceApplyIntent
    data class ChangeTitleType(val type: String) : InvoiceApplyIntent
    data class ChangeTitle(val value: String) : InvoiceApplyIntent
    data class ChangeTaxNum(val value: String) : InvoiceApplyIntent
    data class ChangeAccountBank(val value: String) : InvoiceApplyIntent
    data class ChangeAccountAddress(val value: String) : InvoiceApplyIntent
    data class ChangeEmail(val value: String) : InvoiceApplyIntent
    data class ChangeMoreInfo(val value: String) : InvoiceApplyIntent
    data class ChangeRealUserName(val value: String) : InvoiceApplyIntent
    data class ChangeApplyTel(val value: String) : InvoiceApplyIntent
    /**
     * The amount arrives as raw text, so it must be parsed and checked wherever the intent is
     * handled.
     */
    data class ChangeAmount(val value: String) : InvoiceApplyIntent
    data class ApplyCompanyInfo(val info: InvoiceCompanyInfo) : InvoiceApplyIntent
    data object DismissCacheHint : InvoiceApplyIntent
    data object OpenCompanyPicker : InvoiceApplyIntent
    data object Submit : InvoiceApplyIntent
}
