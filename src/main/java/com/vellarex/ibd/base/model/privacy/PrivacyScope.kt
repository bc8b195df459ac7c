/*
 * Each constant only names a scene; the enum has no fields or behaviour.
 */
package com.vellarex.ibd.base.model.privacy

/** 隐私访问场景标识。 */
enum class PrivacyScope {
    DOC,

    PUBLIC_CONTENT,

    STARTUP_AUTH,

    STARTUP_TIME,

    DICTIONARY,

    TRANSFER_LINE,

    PAY_CHANNEL,

    AD_CONFIG,

    BUSINESS,

    UNKNOWN
}
