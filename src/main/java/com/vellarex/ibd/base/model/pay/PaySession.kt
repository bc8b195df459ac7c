package com.vellarex.ibd.base.model.pay

/**
 * 一次支付请求的上下文：发起支付时记录，用于关联支付回调。
 *
 * @property orderId       订单业务 id
 * @property payType       付款方式 code
 * @property type          支付请求类型 code
 */
data class PaySession(val orderId: String, val payType: String, val type: String)
