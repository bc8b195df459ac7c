package com.vellarex.model.pay.api

/** 通用支付失败提示。 */
const val PAY_GENERIC_ERROR = "支付服务暂不可用，请稍后重试"
