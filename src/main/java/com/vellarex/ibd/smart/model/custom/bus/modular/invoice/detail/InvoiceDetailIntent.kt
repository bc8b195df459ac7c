package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

/**
 * 用户意图 (Intent)：开票记录详情。
 * 开票记录本身从导航参数一次性带入，不在此重复；Intent 只承载详情页交互。
 */
sealed interface InvoiceDetailIntent {
    /** 展开/收起切换 */
    data object ToggleExpand : InvoiceDetailIntent

    /** 重试 */
    data object Retry : InvoiceDetailIntent

    /** 点击「发票重开」 */
    data object Reopen : InvoiceDetailIntent
}
