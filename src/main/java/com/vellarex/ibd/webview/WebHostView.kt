/*
 * Hosts a lazily created WebView inside a FrameLayout, with a Compose overlay above it that shows
 * a thin progress bar or a full error page, driven by WebHostController state. The inner
 * WebViewClient and WebChromeClient forward page events both to the controller as WebIntents and
 * to an optional WebHostListener. Controller effects come back through a main-thread coroutine
 * scope to reload, show a toast or open a link outside the app. JS bridges are kept in a list so
 * they can be attached again whenever a new engine is created, for example after the render
 * process dies. The host must call onHostDestroy to cancel the scope, close the controller and
 * destroy the engine.
 */
package com.vellarex.ibd.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 普通 WebView 管理外壳。
 */
class WebHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Property initializers run in order, so this default spec must exist before the controller
     * below is built from it.
     */
    private var spec: WebHostSpec = WebHostSpec.Builder("about:blank").build()

    private var listener: WebHostListener? = null
    private var webView: WebView? = null
    private var customView: View? = null

    private val controller = WebHostController(spec)
    /**
     * Main.immediate keeps both collectors on the main thread and skips redispatch when already
     * there, so layout changes apply in the same frame as the state change.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val pendingBridges = arrayListOf<Pair<String, Any>>()
    /**
     * Holds the WebView's chooser callback between onShowFileChooser and setFileChooserResult; it
     * is cleared on delivery so it is answered only once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Reset on each page start, so the listener hears about reaching the bottom at most once per
     * page.
     */
    private var scrollBottomNotified = false
    private var destroyed = false
    /**
     * -1 means no height reported yet for the current page.
     */
    private var lastHeight = -1

    private val chrome = ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    init {
        chrome.setContent {
            val state by controller.state.collectAsStateWithLifecycle()
            WebChrome(state, spec.primaryColor) { controller.processIntent(WebIntent.Retry) }
        }
        // The overlay starts at zero height; ensureEngine later inserts the WebView at index 0,
        // which keeps this overlay drawn above it.
        addView(chrome, LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP))
        // 错误时铺满显示错误页，加载中仅显示 2dp 进度条，其余情况收起
        scope.launch {
            controller.state.collect { s ->
                val height = when {
                    s.isError -> LayoutParams.MATCH_PARENT
                    // For example, at density 2.75 the bar is 2 × 2.75 = 5.5, truncated to 5 px.
                    s.phase == WebPhase.Loading && spec.showProgress -> (2 * resources.displayMetrics.density).toInt()
                    else -> 0
                }
                chrome.layoutParams = chrome.layoutParams.apply { this.height = height }
                // Clickable only on error, so the error page takes touches while the thin bar lets
                // them through to the page below.
                chrome.isClickable = s.isError
            }
        }
        scope.launch {
            controller.effects.collect { e ->
                when (e) {
                    is WebEffect.Reload -> ensureEngine().loadUrl(e.url)
                    is WebEffect.ShowToast -> Toast.makeText(context, e.msg, Toast.LENGTH_SHORT).show()
                    is WebEffect.OpenExternal -> openExternal(e.url)
                }
            }
        }
    }

    /**
     * Settings from the spec are only applied when ensureEngine creates a WebView, so a new spec
     * does not change the settings of an engine that already exists.
     */
    fun setSpec(value: WebHostSpec) {
        spec = value
        controller.spec = value
    }

    fun setListener(value: WebHostListener?) {
        listener = value
    }

    /** 注册 JS 接口；引擎已创建时立即注入，否则在创建引擎时注入。 */
    fun addBridge(name: String, bridge: Any) {
        pendingBridges += name to bridge
        webView?.addJavascriptInterface(bridge, name)
    }

    fun load(url: String) {
        // The engine is built first so bridges and clients are in place before the controller
        // starts and the URL loads.
        val view = ensureEngine()
        controller.start(url)
        view.loadUrl(url)
    }

    fun loadUrl(url: String) = load(url)
    fun reload() { webView?.reload() }
    fun stop() { webView?.stopLoading() }
    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack(): Boolean {
        val view = webView ?: return false
        return if (view.canGoBack()) {
            view.goBack()
            true
        } else {
            false
        }
    }

    /** 在 WebView 所在线程执行脚本；引擎未创建时忽略。 */
    fun evaluateJavascript(js: String, callback: ValueCallback<String>? = null) {
        val view = webView ?: return
        // Posting queues the script behind pending work on the view's thread.
        view.post { view.evaluateJavascript(js, callback) }
    }

    /** 由 WebJs 构建页面回调脚本并执行；无法构建时不执行。 */
    fun evaluateCallback(callback: String, vararg args: String?) {
        // If WebJs.buildCall returns null, the elvis return leaves the method without running
        // anything.
        evaluateJavascript(WebJs.buildCall(callback, args.toList()) ?: return)
    }

    fun setFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false when no chooser is pending.
        val callback = fileCallback ?: return false
        fileCallback = null
        val result = if (resultCode == Activity.RESULT_OK) {
            // Multiple picks come from clipData and a single pick from data; cancellation or an
            // empty result passes null to the WebView.
            data?.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } } ?: data?.data?.let { arrayOf(it) }
        } else null
        callback.onReceiveValue(result); return true
    }

    /**
     * 优先使用控制器记录的滚动到底状态；否则回退到 WebView 的 canScrollVertically 判定。
     */
    fun reachedBottom(): Boolean {
        // canScrollVertically(1) is false when nothing more lies below; with no engine the
        // comparison is null == false, which is false.
        return controller.state.value.reachedBottom || webView?.canScrollVertically(1) == false
    }

    fun onHostResume() { webView?.onResume() }
    fun onHostPause() { webView?.onPause() }

    /** 幂等清理；在宿主销毁时调用。 */
    fun onHostDestroy() {
        if (destroyed) return
        destroyed = true
        controller.close()
        // Cancelling the scope stops both collectors, so no layout changes or effects run after
        // teardown.
        scope.cancel()

        val view = webView ?: return
        webView = null
        // Any exception during engine teardown is swallowed; removeAllViews also removes the
        // Compose overlay.
        try {
            view.stopLoading()
            view.loadUrl("about:blank")
            for ((name, _) in pendingBridges) view.removeJavascriptInterface(name)
            removeAllViews()
            view.destroy()
        } catch (e: Exception) {
        }
    }

    private fun ensureEngine(): WebView {
        webView?.let { return it }
        val view = WebView(context)
        // This flag is process-wide and applies to every WebView, not only this one.
        WebView.setWebContentsDebuggingEnabled(spec.debuggable)
        WebSettingsPolicy.apply(view.settings, spec)
        view.webViewClient = HostClient()
        view.webChromeClient = HostChromeClient()
        view.setDownloadListener { url, _, _, _, _ -> openExternalNow(url) }
        // The flag stops repeated notices while the user stays at the bottom.
        view.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!scrollBottomNotified && !view.canScrollVertically(1)) {
                scrollBottomNotified = true
                controller.processIntent(WebIntent.ScrollToBottom)
                listener?.onScrollToBottom()
            }
        }
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Replays every registered bridge, so bridges added before the engine existed, or before a
        // render crash, reach the new engine.
        for ((name, bridge) in pendingBridges) view.addJavascriptInterface(bridge, name)
        webView = view
        return view
    }

    private fun handleUrl(uri: Uri): Boolean {
        // Links with a system scheme go to another app; if none can take them, the controller gets
        // a main-frame error with code -3, and true stops the WebView from loading it.
        if (WebUrlPolicy.isSystemScheme(uri.scheme)) {
            try {
                startView(uri)
            } catch (e: ActivityNotFoundException) {
                controller.processIntent(WebIntent.MainFrameError(-3, "未找到可处理该链接的应用", null))
            }
            return true
        }
        // Returning false lets the WebView load an allowed link itself; anything else goes out via
        // openExternal.
        if (WebUrlPolicy.shouldLoadInPlace(uri, spec.allowedHosts)) return false
        openExternal(uri.toString())
        return true
    }

    private fun openExternal(url: String) {
        // AlertDialog needs an Activity context; with any other context the link opens at once,
        // without asking.
        if (context !is Activity) {
            openExternalNow(url); return
        }
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("即将离开应用打开外部页面")
            .setPositiveButton("继续") { _, _ -> openExternalNow(url) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openExternalNow(url: String) {
        try { startView(Uri.parse(url)) }
        catch (e: ActivityNotFoundException) { Toast.makeText(context, "未找到可打开该链接的应用", Toast.LENGTH_SHORT).show() }
    }

    /** Opens uri in another app; a context that is not an Activity needs a new task for it. */
    private fun startView(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** 延迟读取页面内容高度，变化超过 2px 时通知监听器。 */
    private fun measureHeight() {
        val view = webView ?: return
        // Waits 350 ms after the page finishes before reading scrollHeight in CSS pixels;
        // multiplying by density gives device pixels, e.g. 1000 at density 3 becomes 3000.
        view.postDelayed({
            val engine = webView ?: return@postDelayed
            engine.evaluateJavascript("(function(){var d=document.documentElement,b=document.body;return Math.max(d?d.scrollHeight:0,b?b.scrollHeight:0);})()") { raw ->
                val value = raw?.trim()?.trim('"')?.toFloatOrNull() ?: return@evaluateJavascript
                val height = (value * resources.displayMetrics.density).toInt()
                // Only heights that change by more than 2 px are reported; any positive first
                // value passes because lastHeight is -1.
                if (height > 0 && kotlin.math.abs(height - lastHeight) > 2) {
                    lastHeight = height; listener?.onContentHeight(height)
                }
            }
        }, 350)
    }

    inner class HostClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            scrollBottomNotified = false
            lastHeight = -1
            controller.processIntent(WebIntent.PageStarted(url.orEmpty()))
            listener?.onPageStarted(url.orEmpty())
        }

        override fun onPageFinished(view: WebView, url: String?) {
            controller.processIntent(WebIntent.PageFinished(url.orEmpty(), view.title))
            listener?.onPageFinished(url.orEmpty(), view.title)
            measureHeight()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors from subresources are ignored, so only main-frame failures reach the error
            // page.
            if (!request.isForMainFrame) return
            val message = error.description?.toString()
            val failingUrl = request.url?.toString()
            controller.processIntent(WebIntent.MainFrameError(error.errorCode, message, failingUrl))
            listener?.onMainFrameError(error.errorCode, message, failingUrl)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Only main-frame responses with status 400 or above count as errors.
            if (!request.isForMainFrame || errorResponse.statusCode < 400) return
            val message = "HTTP ${errorResponse.statusCode}"
            val failingUrl = request.url?.toString()
            controller.processIntent(WebIntent.MainFrameError(errorResponse.statusCode, message, failingUrl))
            listener?.onMainFrameError(errorResponse.statusCode, message, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            handleUrl(request.url)

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(Uri.parse(url))

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            // The field is cleared only when it still points at this view, so the next Reload
            // effect or load builds a fresh engine; returning true tells the WebView the crash was
            // handled.
            if (webView === view) webView = null
            removeView(view)
            view.destroy()
            listener?.onRenderProcessGone()
            controller.processIntent(WebIntent.RenderGone)
            return true
        }
    }

    inner class HostChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            controller.processIntent(WebIntent.Progress(newProgress))
            listener?.onProgress(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) = listener?.onTitleChanged(title) ?: Unit

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // With no listener this returns false and the host takes no callback; returning true
            // means setFileChooserResult must later answer it.
            val currentListener = listener ?: return false
            fileCallback = filePathCallback
            currentListener.onFileChooser(fileChooserParams.acceptTypes.orEmpty(), fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
            return true
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
            // Full-screen content is shown only while an engine exists; the engine is hidden and
            // the custom view is added on top of it.
            val engine = webView ?: return
            customView = view
            customViewCallback = callback
            engine.visibility = GONE
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        override fun onHideCustomView() {
            // Undoes onShowCustomView, then tells the WebView the custom view is gone.
            val view = customView ?: return
            removeView(view)
            customView = null
            webView?.visibility = VISIBLE
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }
}
