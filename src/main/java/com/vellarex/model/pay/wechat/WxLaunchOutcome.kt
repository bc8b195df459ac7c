package com.vellarex.model.pay.wechat

/**
 * 微信唤起结果。
 * [Launched] 表"已调起，等回传"→ 映射 [com.vellarex.model.pay.api.PayLaunchResult.Started]；
 * [Failed] → Failed。
 */
sealed interface WxLaunchOutcome {
    /**
     * As a data object its toString is "Launched", which keeps the outcome log line readable.
     */
    data object Launched : WxLaunchOutcome
    data class Failed(val reason: WxLaunchFailure) : WxLaunchOutcome
}
