/*
 * Turns the server's WeChat prepay response into a PayReq and hands it to the WeChat Open SDK. It
 * reports only whether the launch was handed off; the payment result arrives later, not here.
 * Required fields are checked first, and registration and sending happen only when all of them are
 * present. classifyWxLaunch then maps the two SDK booleans to an outcome.
 */
package com.vellarex.model.pay.wechat

import android.content.Context
import android.util.Log
import com.vellarex.customize.bus.http.bean.WXPayResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信唤起端：注册 appid -> 设置 PayReq -> sendReq。
 * 仅返 [WxLaunchOutcome.Launched]（等回调）/[WxLaunchOutcome.Failed]。
 */
object WXPayLauncher {

    private const val TAG = "WXPayLauncher"
    // 微信官方固定取值；服务端返回的 tradeType 仅作参考。
    private const val PACKAGE_VALUE = "Sign=WXPay"

    fun pay(context: Context, wxPay: WXPayResponse): WxLaunchOutcome {
        // Null fields become empty strings, so one blank check covers both null and blank values.
        val appid = wxPay.appid.orEmpty()
        val prepayid = wxPay.prepayid.orEmpty()
        val partnerid = wxPay.partnerid.orEmpty()
        val noncestr = wxPay.noncestr.orEmpty()
        val timestamp = wxPay.timestamp.orEmpty()
        val signOrEmpty = wxPay.sign.orEmpty()

        // 先校验必填，缺失不进行调起
        val missing = buildList {
            // Every missing name is collected instead of stopping at the first one, so the log
            // lists them all. A blank timestamp and a null sign log [timestamp, sign].
            if (appid.isBlank()) add("appid")
            if (prepayid.isBlank()) add("prepayid")
            if (partnerid.isBlank()) add("partnerid")
            if (noncestr.isBlank()) add("noncestr")
            if (timestamp.isBlank()) add("timestamp")
            if (signOrEmpty.isBlank()) add("sign")
        }
        if (missing.isNotEmpty()) {
            Log.w(TAG, "missing params: $missing")
            // Returns before the SDK is touched, so classifyWxLaunch below always gets
            // paramsComplete = true.
            return WxLaunchOutcome.Failed(WxLaunchFailure.ParamsInvalid)
        }
        // Only logged. A different tradeType is replaced by PACKAGE_VALUE in the request, not
        // rejected.
        if (wxPay.tradeType != null && wxPay.tradeType != PACKAGE_VALUE) {
            Log.w(TAG, "tradeType is not $PACKAGE_VALUE, use official package value")
        }
        // The third argument turns on the SDK's signature check of the WeChat app.
        val wxapi = WXAPIFactory.createWXAPI(context, appid, true)
        // A failed registration does not stop sendReq. It only decides the failure reason if
        // sending also fails.
        val registered = wxapi.registerApp(appid)
        val request = PayReq().apply {
            this.appId = appid
            this.partnerId = partnerid
            this.prepayId = prepayid
            this.packageValue = PACKAGE_VALUE
            this.nonceStr = noncestr
            this.timeStamp = timestamp
            this.sign = signOrEmpty
        }
        val sent = wxapi.sendReq(request)
        val outcome = classifyWxLaunch(paramsComplete = true, sent = sent, registered = registered)
        // Of the parameters, only a masked appid is logged; prepayid and sign never appear in this
        // class's logs.
        Log.d(TAG, "appid=${mask(appid)} registered=$registered sent=$sent outcome=$outcome")
        return outcome
    }

    /**
     * Four characters or fewer become "***" entirely. Longer values keep their first four, so
     * "abcdefgh" becomes "abcd***".
     */
    private fun mask(value: String) = if (value.length <= 4) "***" else value.take(4) + "***"
}
