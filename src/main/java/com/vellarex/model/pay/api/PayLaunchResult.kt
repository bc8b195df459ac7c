/*
 * Two outcomes only, so a when over this type needs no else branch.
 */
package com.vellarex.model.pay.api

/** 拉起支付的结果：已拉起（结果稍后经 PayResultFlow 返回），或拉起失败。 */
sealed class PayLaunchResult {
    object Started : PayLaunchResult()
    data class Failed(val message: String) : PayLaunchResult()
}
