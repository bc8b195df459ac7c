package com.vellarex.ibd.base.model.privacy

/**
 * 隐私协议文档基址常量。
 */
object PrivacyConsent {

    /** 隐私协议文档在服务器上的固定目录。 */
    const val PRIVACY_DOC_DIR = "/file/agreement/current/"
}
