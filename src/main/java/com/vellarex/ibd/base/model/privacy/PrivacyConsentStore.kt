/*
 * Persists the consented app version as one string preference; clear writes an empty string rather
 * than removing the key.
 */
package com.vellarex.ibd.base.model.privacy

import android.content.Context
import com.vellarex.ibd.base.model.util.PreferencesUtils

/**
 * 同意版本持久化:经 [PreferencesUtils] 存储，值为同意时的 APP versionCode。
 */
object PrivacyConsentStore {

    private const val KEY = "privacy_consent_app_version"

    /**
     * A missing or null value reads back as an empty string.
     */
    fun getVersion(context: Context): String =
        PreferencesUtils.getString(context, KEY, "").orEmpty()

    fun setVersion(context: Context, version: String) {
        // 同步写入:同意/撤回后需立即落盘(撤回后随即杀进程重启)
        PreferencesUtils.putStringSync(context, KEY, version)
    }

    fun clear(context: Context) {
        PreferencesUtils.putStringSync(context, KEY, "")
    }
}
