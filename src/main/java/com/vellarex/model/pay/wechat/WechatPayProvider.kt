/*
 * Places a WeChat order through the pay API, then launches WeChat with the returned parameters.
 * Failures come back as Failed with a message instead of an exception; only coroutine cancellation
 * is rethrown. Network errors and rejected orders share one fallback message. Launch failures get
 * reason-specific text from wxFailureMessage.
 */
package com.vellarex.model.pay.wechat

import android.app.Activity
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.http.payApiService
import com.vellarex.model.pay.api.PayLaunchResult
import com.vellarex.model.pay.api.PayProvider

/**
 * 微信 native 支付 Provider：下单（code==0）后调起微信。
 * 调起成功 → [PayLaunchResult.Started]（等回调）；RegisterFailed/SendReqFailed/ParamsInvalid → Failed；
 * 下单被拒/无数据/网络抛错 → 统一兜底文案（Failed）。
 */
class WechatPayProvider : PayProvider {

    /**
     * Handles only pay type "2", which is the key the registry looks up.
     */
    override val payTypes: Set<String> = setOf("2")

    override suspend fun start(activity: Activity, request: PayRequest, type: String): PayLaunchResult {
        val resp = try {
            payApiService.wXPayOrderSuspend(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "wx order failed", e)
            return PayLaunchResult.Failed(FALLBACK_MESSAGE)
        }
        val wx = resp.data
        // A non-zero code and missing data both count as a rejection. The server's message is
        // logged but never shown.
        if (resp.code != 0 || wx == null) {
            Log.w(TAG, "wx order rejected: code=${resp.code} msg=${resp.message}")
            return PayLaunchResult.Failed(FALLBACK_MESSAGE)
        }
        return when (val outcome = WXPayLauncher.pay(activity, wx)) {
            // Started means WeChat was opened. Whether the order was paid is settled later by the
            // dialog.
            WxLaunchOutcome.Launched -> PayLaunchResult.Started
            is WxLaunchOutcome.Failed -> PayLaunchResult.Failed(wxFailureMessage(outcome.reason))
        }
    }

    private companion object {
        const val TAG = "WechatPayProvider"
        const val FALLBACK_MESSAGE = "支付服务暂不可用，请稍后重试"
    }
}
