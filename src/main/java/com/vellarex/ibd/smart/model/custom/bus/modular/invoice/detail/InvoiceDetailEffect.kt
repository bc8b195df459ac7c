package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

import com.vellarex.customize.bus.http.bean.InvoiceRecord

/**
 * 一次性副作用 (Effect)：开票记录详情。
 */
sealed interface InvoiceDetailEffect {
    /** 导航到发票重开页，需把当前记录带过去 */
    data class OpenReopen(val record: InvoiceRecord) : InvoiceDetailEffect
}
