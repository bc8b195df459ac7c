/*
 * Maps a URL to a privacy scope by case-insensitive substring checks tried in order, the first
 * match winning and BUSINESS as fallback.
 */
package com.vellarex.ibd.base.model.privacy

/**
 * 由请求 URL 推断所属隐私范围。
 *  - 含 "authcode"        -> [PrivacyScope.STARTUP_AUTH]
 *  - 含 "servicetime"/getsystemtime/auth/v1 -> [PrivacyScope.STARTUP_TIME]
 *  - 含 "dictionary"/getdictionary      -> [PrivacyScope.DICTIONARY]
 *  - 含 "transferline"/"transfer/line"  -> [PrivacyScope.TRANSFER_LINE]
 *  - 含 "paychannel"                   -> [PrivacyScope.PAY_CHANNEL]
 *  - 含 "advertisement"/"adconfig"     -> [PrivacyScope.AD_CONFIG]
 *  - 含 "/file/agreement/"        -> [PrivacyScope.DOC]
 *  - 含 "getnoticefromchannel"/"getmenufromchannel"
 *                                          -> [PrivacyScope.PUBLIC_CONTENT]
 *  - 其余 -> [PrivacyScope.BUSINESS]
 */
object PrivacyAccessClassifier {

    fun classify(url: String): PrivacyScope {
        val lower = url.lowercase()
        // Order matters: a URL containing both authcode and auth/v1 becomes STARTUP_AUTH, and a
        // document URL under /file/agreement/ that also contains dictionary is classed DICTIONARY,
        // not DOC.
        return when {
            lower.contains("authcode") -> PrivacyScope.STARTUP_AUTH
            lower.contains("servicetime") || lower.contains("getsystemtime") || lower.contains("auth/v1") -> PrivacyScope.STARTUP_TIME
            lower.contains("dictionary") || lower.contains("getdictionary") -> PrivacyScope.DICTIONARY
            lower.contains("transferline") || lower.contains("transfer/line") -> PrivacyScope.TRANSFER_LINE
            lower.contains("paychannel") -> PrivacyScope.PAY_CHANNEL
            lower.contains("advertisement") || lower.contains("adconfig") -> PrivacyScope.AD_CONFIG
            // Matches the directory that PrivacyConsent.PRIVACY_DOC_DIR starts with.
            lower.contains("/file/agreement/") -> PrivacyScope.DOC
            lower.contains("getnoticefromchannel") || lower.contains("getmenufromchannel") -> PrivacyScope.PUBLIC_CONTENT
            else -> PrivacyScope.BUSINESS
        }
    }
}
