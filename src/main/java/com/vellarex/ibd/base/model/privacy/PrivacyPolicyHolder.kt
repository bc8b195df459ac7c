/*
 * Holds one replaceable global policy; @Volatile makes a new assignment visible to all threads.
 */
package com.vellarex.ibd.base.model.privacy

/**
 * 全局隐私访问策略，默认为 [ConsentGatedPolicy]。
 */
object PrivacyPolicyHolder {

    @Volatile
    var policy: PrivacyAccessPolicy = ConsentGatedPolicy
}
