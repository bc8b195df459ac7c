package com.vellarex.ibd.base.model.privacy

/**
 * 隐私访问控制策略。
 *
 * 示例实现:**[ConsentGatedPolicy]** - 未同意仅放行
 * [PrivacyScope.DOC] / [PrivacyScope.PUBLIC_CONTENT],已同意全部放行。
 */
interface PrivacyAccessPolicy {
    /**
     * Returns whether the request may proceed and whether personal headers are stripped.
     */
    fun decide(scope: PrivacyScope, url: String): PrivacyDecision
}
