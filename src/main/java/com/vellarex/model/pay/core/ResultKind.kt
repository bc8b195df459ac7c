/*
 * Three result tones, Success, Neutral and Warning, with no behaviour of their own.
 */
package com.vellarex.model.pay.core

/**
 * 支付结果语义。
 */
enum class ResultKind {
    Success,

    Neutral,

    Warning,
}
