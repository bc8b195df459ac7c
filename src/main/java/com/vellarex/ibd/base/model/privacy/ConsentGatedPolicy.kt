/*
 * Allows or blocks a request by consent state and scope, and never asks for personal headers to be
 * stripped.
 */
package com.vellarex.ibd.base.model.privacy

/**
 * 当前生效的隐私策略:
 *  - 未同意: 仅放行 [PrivacyScope.DOC]（协议文档）与 [PrivacyScope.PUBLIC_CONTENT]（公开内容）,其余接口一律拦截。
 *  - 已同意: 全部放行。
 */
object ConsentGatedPolicy : PrivacyAccessPolicy {

    private const val TAG = "PrivacyAccess"

    override fun decide(scope: PrivacyScope, url: String): PrivacyDecision {
        // Consent is checked first, so after agreement every scope passes.
        val allow = PrivacyConsentManager.isAgreed() ||
                scope == PrivacyScope.DOC ||
                scope == PrivacyScope.PUBLIC_CONTENT
        return PrivacyDecision(allow = allow, stripPersonalHeaders = false)
    }
}
