package com.vellarex.model.pay.core

/** 支付流程的对外状态。 */
enum class PayStage {
    Selecting,      // 选择支付方式中
    Processing,     // 支付进行中
    Querying,       // 查询支付结果中
    Success,        // 支付成功
    Unpaid,         // 未支付
    /**
     * Kept apart from Unpaid so an unconfirmed result is not reported as unpaid.
     */
    Unknown         // 支付结果未知
}
