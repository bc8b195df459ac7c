/*
 * Runs an Alipay payment off the main thread and reduces the SDK result to an outcome.
 * payWithResult calls PayTask.payV2 on Dispatchers.IO and maps resultStatus and memo through
 * mapAlipayResultStatus. pay then collapses that outcome to 0, -2 or -1.
 */
package com.vellarex.model.pay.alipay

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipayClient {
    private const val TAG = "AlipayClient"

    suspend fun pay(
        activity: Activity,
        orderInfo: String,
    ): Int =
        when (payWithResult(activity, orderInfo)) {
            AlipayPayOutcome.Success -> 0
            AlipayPayOutcome.Canceled -> -2
            else -> -1
        }

    suspend fun payWithResult(
        activity: Activity,
        orderInfo: String,
    ): AlipayPayOutcome =
        withContext(Dispatchers.IO) {
            try {
                val result =
                    PayTask(activity).payV2(orderInfo, true)
                val status = result?.get("resultStatus")
                val memo = result?.get("memo")
                Log.d(TAG, "resultStatus=$status memo=${memo?.take(120)}")
                mapAlipayResultStatus(status, memo)
            } catch (e: Throwable) {
                Log.e(TAG, "payV2 exception: ${e.javaClass.simpleName}")
                AlipayPayOutcome.LaunchFailed("未能调起支付宝，本单未扣款，请稍后重试", e)
            }
        }
}
