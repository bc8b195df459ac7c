/*
 * Decides how a WebView should treat a URI: whether it loads in place, whether an http or https
 * address counts as internal, and whether a scheme belongs to a fixed set of system or app
 * schemes. shouldLoadInPlace switches on the lowercased scheme and passes web addresses to
 * isInternal, which checks the host first against fixed payment hosts and then against the
 * caller's allowlist.
 */
package com.vellarex.ibd.webview

import android.net.Uri

object WebUrlPolicy {
    private val systemSchemes =
        setOf(
            "tel",
            "mailto",
            "sms",
            "smsto",
            "weixin",
            "alipays",
            "alipay",
            "amap",
            "baidumap",
            "geo",
            "intent",
            "market",
            "qq",
            "mqq",
        )
    private val payHosts = setOf("wx.tenpay.com", "tenpay.com", "mclient.alipay.com", "alipay.com")

    fun isInternal(
        uri: Uri,
        allowedHosts: List<String>,
    ): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        // Payment hosts and their subdomains pass even when the allowlist would reject them; for
        // example pay.alipay.com matches through the ".alipay.com" suffix.
        if (payHosts.any { host == it || host.endsWith(".$it") }) return true
        // An empty allowlist admits every http or https host.
        if (allowedHosts.isEmpty()) return true
        // Blank entries are skipped, because an empty entry would otherwise match any host ending
        // in a dot.
        return allowedHosts.any { allowed -> allowed.isNotBlank() && (host == allowed || host.endsWith(".$allowed")) }
    }

    fun isSystemScheme(scheme: String?): Boolean = scheme?.lowercase() in systemSchemes

    fun shouldLoadInPlace(
        uri: Uri,
        allowedHosts: List<String>,
    ): Boolean =
        when (uri.scheme?.lowercase()) {
            "about", "blob", "data", "javascript" -> true
            "file" -> uri.toString().startsWith("file:///android_asset/")
            "http", "https" -> isInternal(uri, allowedHosts)
            else -> false
        }
}
