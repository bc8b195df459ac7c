package com.vellarex.ibd.base.model.privacy

/**
 * 拦截/改写决策结果。
 *
 * @param allow 是否允许请求发出。
 * @param stripPersonalHeaders 是否移除个人信息相关请求头。
 */
data class PrivacyDecision(
    val allow: Boolean = true,
    val stripPersonalHeaders: Boolean = false
)
