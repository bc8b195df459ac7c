/*
 * Runs a suspending request on the IO dispatcher and turns any Exception into an HttpResponse with
 * code -1 and a message, so callers never see it thrown.
 */
package com.vellarex.customize.bus.http.config

import com.vellarex.customize.bus.http.bean.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行挂起请求；请求失败时返回 code -1 和失败原因，不抛异常。
 * 登录失效的处理（提示、打开登录页）回到主线程做，与 NetExecute 一样。
 */
suspend fun <T> safeRequest(block: suspend () -> HttpResponse<T>): HttpResponse<T> {
    val response: HttpResponse<T> = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            HttpResponse(-1, getExceptionMsg(e), null)
        }
    }
    // The login check runs on the main dispatcher, with no dispatch when the caller is already
    // there, before the response is returned.
    withContext(Dispatchers.Main.immediate) { checkLogin(response) }
    return response
}
