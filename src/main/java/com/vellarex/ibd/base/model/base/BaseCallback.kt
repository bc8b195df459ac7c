/*
 * Lets a request report its start, its end and a failure message.
 */
package com.vellarex.ibd.base.model.base

/**
 * 请求回调：presenter 为发起请求的 presenter。
 */
interface BaseCallback {
    fun onRequestBegin(presenter: Any?)
    fun onRequestFinish(presenter: Any?)
    fun onFail(presenter: Any?, msg: String?)
}
