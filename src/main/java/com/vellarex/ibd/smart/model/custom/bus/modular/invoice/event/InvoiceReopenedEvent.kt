package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event

/**
 * 发票重开成功事件
 * 重新开票成功后发出，通知电子发票首页刷新开票历史
 */
data class InvoiceReopenedEvent(
    val invoiceDetailUuid: String
)
