/*
 * Pure mappings: launch checks to an outcome, and a failure reason to user text.
 */
package com.vellarex.model.pay.wechat

/** 纯判定：参数是否完整 + 注册/sendReq 返回值 → 唤起结果。 */
internal fun classifyWxLaunch(paramsComplete: Boolean, sent: Boolean, registered: Boolean): WxLaunchOutcome =
    when {
        !paramsComplete -> WxLaunchOutcome.Failed(WxLaunchFailure.ParamsInvalid)
        // A successful send takes precedence over a failed registration: registered = false with
        // sent = true gives Launched. Only when sending fails does registered choose between
        // RegisterFailed and SendReqFailed.
        sent -> WxLaunchOutcome.Launched
        !registered -> WxLaunchOutcome.Failed(WxLaunchFailure.RegisterFailed)
        else -> WxLaunchOutcome.Failed(WxLaunchFailure.SendReqFailed)
    }

/** 调起失败原因 → 提示文案。 */
internal fun wxFailureMessage(reason: WxLaunchFailure): String = when (reason) {
    WxLaunchFailure.ParamsInvalid -> "支付参数不完整，请稍后重试"
    // Both SDK failures share one message.
    WxLaunchFailure.RegisterFailed, WxLaunchFailure.SendReqFailed -> "未能调起微信，请确认微信已安装并更新后重试"
}
