/*
 * Configures a WebView's settings from a WebHostSpec. Agreement pages get a locked-down profile,
 * and every other mode gets a looser one.
 */
package com.vellarex.ibd.webview

import android.os.Build
import android.webkit.WebSettings

object WebSettingsPolicy {
    fun apply(settings: WebSettings, spec: WebHostSpec) {
        val isAgreement = spec.mode == PageMode.Agreement
        // For now the strict profile depends only on the page mode.
        val highSec = isAgreement
        settings.javaScriptEnabled = !highSec          // 协议页关 JS
        settings.domStorageEnabled = !highSec
        // File, content, geolocation and pop-up window access stay off in every mode.
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.loadsImagesAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = true
        settings.setGeolocationEnabled(false)
        settings.textZoom = spec.textZoom
        // Strict pages skip the cache and never load mixed HTTP content.
        settings.cacheMode = if (highSec) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        settings.mixedContentMode =
            if (highSec) WebSettings.MIXED_CONTENT_NEVER_ALLOW
            else WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // API 33 and above uses the algorithmic darkening flag, and API 29–32 uses forceDark.
        if (Build.VERSION.SDK_INT >= 33) {
            settings.isAlgorithmicDarkeningAllowed = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.forceDark = WebSettings.FORCE_DARK_OFF  // 整页不跟随系统暗色
        }
    }
}
