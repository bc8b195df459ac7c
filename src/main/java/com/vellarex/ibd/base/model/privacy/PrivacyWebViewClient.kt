/*
 * Relays page start, finish and main-frame failures to the three callbacks its owner supplies, and
 * decides for each link whether the WebView loads it, the system opens it, or it is dropped.
 * Errors on subresources such as images are ignored, so only a failed document reaches onError.
 */
package com.vellarex.ibd.base.model.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale

/**
 * WebView 桥：调用方负责进度 / 超时 / 错误 UI 回调。
 * 拦截规则：内置隐私 URL（见 [PrivacyDocUrls.isInternal]）在 WebView 内加载；
 * http(s)、tel、mailto、alipays、weixin 跳转交系统外跳；其它 scheme 一律拦截。
 */
class PrivacyWebViewClient(
    private val onPageStarted: () -> Unit,
    private val onPageFinished: () -> Unit,
    private val onError: () -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted.invoke()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) onError()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // A status below 400 or a missing response counts as success; for example, a 404 on the
        // main frame calls onError, while a 304 does not.
        if (request?.isForMainFrame == true && (errorResponse?.statusCode ?: 0) >= 400) onError()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a request, the WebView handles the navigation itself.
        val uri = request?.url ?: return false
        // 内置隐私页在 WebView 内加载
        if (PrivacyDocUrls.isInternal(uri)) return false
        // Schemes are compared in lower case with the ROOT locale, so HTTPS links are also opened
        // externally.
        when (uri.scheme?.lowercase(Locale.ROOT)) {
            "http", "https", "tel", "mailto", "alipays", "weixin" -> openExternal(view?.context, uri)
        }
        // Returning true stops the WebView for every non-internal URI, whether or not it was
        // opened externally.
        return true
    }

    /** 交系统处理；无可处理的应用时忽略。 */
    private fun openExternal(context: Context?, uri: Uri) {
        // Without a context, the link is silently dropped.
        if (context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
        }
    }
}
