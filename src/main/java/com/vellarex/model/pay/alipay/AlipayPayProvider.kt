/*
 * Places an Alipay order through the pay API, then passes the returned sign string to
 * AlipayClient.payWithResult and maps its outcome to a PayLaunchResult. Order errors, whether a
 * thrown exception, a nonzero code or empty data, return Failed before the SDK is called. A launch
 * failure also returns Failed. Success, cancel and payment failure all return Started and publish
 * their final code and message to PayResultFlow.
 */
package com.vellarex.model.pay.alipay

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.http.getPayApiService
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.model.pay.api.PAY_GENERIC_ERROR
import com.vellarex.model.pay.api.PayLaunchResult
import com.vellarex.model.pay.api.PayProvider

/**
 * 支付宝支付的 [PayProvider] 实现。
 *
 * 向后端下单取签名串，再通过 [AlipayClient.payWithResult] 拉起支付，
 * 并把支付终态（成功 0 / 取消 -2 / 失败 -1）发射到 [PayResultFlow]。
 * 下单失败或拉起失败时返回 [PayLaunchResult.Failed]。
 */
class AlipayPayProvider : PayProvider {

    /**
     * This is the single code PayProviderRegistry routes to this provider.
     */
    override val payTypes: Set<String> = setOf("1")

    override suspend fun start(activity: Activity, request: PayRequest, type: String): PayLaunchResult {
        val response = try {
            getPayApiService().aliPaySuspend(request)
        } catch (err: Throwable) {
            Log.w(TAG, "aliPay order failed", err)
            return PayLaunchResult.Failed(PAY_GENERIC_ERROR)
        }
        val paySign = response.data
        // TextUtils.isEmpty treats both null and "" as empty, so either one rejects the order.
        if (response.code != 0 || TextUtils.isEmpty(paySign)) {
            Log.w(TAG, "aliPay order rejected: code=${response.code} msg=${response.message}")
            return PayLaunchResult.Failed(PAY_GENERIC_ERROR)
        }
        // Started only means the SDK ran. The actual result reaches listeners as 0 (paid), -2
        // (canceled) or -1 (failed, with the mapped user message).
        return when (val result = AlipayClient.payWithResult(activity, paySign)) {
            is AlipayPayOutcome.LaunchFailed -> PayLaunchResult.Failed(result.userMessage)
            AlipayPayOutcome.Success -> PayLaunchResult.Started.also {
                  PayResultFlow.emit(0,"已支付")
            }
            AlipayPayOutcome.Canceled -> PayLaunchResult.Started.also {
                PayResultFlow.emit(-2,"支付取消")
            }
            is AlipayPayOutcome.Failed -> PayLaunchResult.Started.also {
                PayResultFlow.emit(-1, result.userMessage)
            }
        }
    }


    private companion object {
        const val TAG = "AlipayPayProvider"
    }
}
