package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

import com.vellarex.customize.bus.http.bean.InvoiceDetailResponse
import com.vellarex.customize.bus.http.bean.InvoiceRecord

/**
 * 开票记录详情页 UI 状态。
 *
 * 顶部始终展示 [record]（来自列表行）；[detail] 异步拉取，到位后按 [expanded] 折叠/展开发票明细。
 *
 * @property record 列表行记录
 * @property detail 发票详情响应，未拉完前 `null`
 * @property loading 是否拉取中
 * @property error 加载失败文案
 * @property expanded 发票明细是否展开
 */
data class InvoiceDetailUiState(
    val record: InvoiceRecord = InvoiceRecord(),
    val detail: InvoiceDetailResponse? = null,
    val loading: Boolean = true,
    val error: String? = null,
    val expanded: Boolean = false,
) {
    /** 是否可重新开票（服务端 canReInvoice == "1"） */
    val canReopen: Boolean get() = record.canReInvoice == "1"
}
