package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event

/**
 * 发票开具成功事件
 * 开票成功后发出，通知电子发票首页刷新
 */
data class InvoiceIssuedEvent(
    val busType: String
)
