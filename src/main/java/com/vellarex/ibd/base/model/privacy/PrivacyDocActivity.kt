/*
 * Shows one privacy document in a WebView with JavaScript, storage and file access turned off,
 * plus a loading bar, a timeout and a retry screen. onCreate reads the document from the intent,
 * builds its URL, wires the views, configures the WebView and starts the first load. Each load
 * clears the error state, arms a ten-second timer and requests the URL. The client's callbacks
 * then show loading, hide it or switch to the error view, and the timer switches to the error view
 * if nothing cancels it first. The shared errorShown flag keeps late progress or finish events
 * from hiding the error screen.
 */
package com.vellarex.ibd.base.model.privacy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * 隐私政策文档页：用 WebView 加载固定 HTML（地址见 [PrivacyDocUrls]），关 JS、禁文件/内容访问；
 * 页内跳转规则见 [PrivacyWebViewClient]。
 */
class PrivacyDocActivity : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    private lateinit var progress: ProgressBar
    private lateinit var errorView: View
    private lateinit var webView: WebView

    private var doc: PrivacyDoc = PrivacyDoc.SUMMARY
    private var currentUrl: String = ""
    /** 单调递增的加载序号；每次 load 附 `t=loadSeq`，避免复用缓存。 */
    private var loadSeq = 0
    /**
     * Set only by showError and cleared only by load, so the error screen stays up until a new
     * load starts.
     */
    private var errorShown = false
    /**
     * Never reset, so onStart retries automatically at most once per activity instance.
     */
    private var autoRetried = false
    /**
     * Starting at 0 lets the first retry pass the debounce.
     */
    private var lastRetryAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fires only if no finish, error or stop has removed it within TIMEOUT_MS of the last
     * startTimeout.
     */
    private val timeoutRunnable = Runnable {
        if (!errorShown) showError(R.string.base_privacy_doc_timeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_privacy_doc)

        doc = PrivacyDoc.fromName(intent.getStringExtra(EXTRA_DOC))
        currentUrl = PrivacyDocUrls.url(doc)

        findViewById<TextView>(R.id.tv_title).text = getString(doc.titleRes)
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        progress = findViewById(R.id.progress)
        errorView = findViewById(R.id.error_view)
        webView = findViewById(R.id.web_view)

        findViewById<MaterialButton>(R.id.btn_retry).setOnClickListener { retry() }

        setupWebView()
        // setupWebView must run first so the client and its callbacks are attached before the
        // first request.
        load()
    }

    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = false
            domStorageEnabled = false
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) forceDark = WebSettings.FORCE_DARK_OFF
        }
        webView.webViewClient = PrivacyWebViewClient(
            onPageStarted = { showLoading() },
            onPageFinished = { if (!errorShown) hideLoading() },
            onError = { showError() }
        )
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (!errorShown) {
                    progress.progress = newProgress
                    progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun load() {
        errorShown = false
        errorView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        startTimeout()
        // Incremented before use, so the first request ends in &t=1. The & relies on build having
        // already added ?v= to the URL.
        loadSeq++
        webView.loadUrl("$currentUrl&t=$loadSeq")
    }

    private fun retry() {
        // 1s 防抖：避免快速连点重复发请求
        val now = System.currentTimeMillis()
        // Example: a tap at 5000 ms after one at 4400 ms gives 600 < 1000, so it is ignored.
        if (now - lastRetryAt < RETRY_DEBOUNCE_MS) return
        lastRetryAt = now
        // Stopping cuts off the current load so its late callbacks don't mix with the
        // new one.
        webView.stopLoading() // 切断当前加载
        load()
    }

    private fun startTimeout() {
        // Removing first keeps at most one pending timeout.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS)
    }

    private fun showLoading() {
        progress.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        // Every page start, including links to other internal pages, restarts the ten-second
        // window.
        startTimeout()
    }

    private fun hideLoading() {
        handler.removeCallbacks(timeoutRunnable)
        progress.visibility = View.GONE
    }

    /** 隐藏 WebView、显示错误态；后台计时器与进度条一律撤掉。 */
    private fun showError(messageRes: Int = R.string.base_privacy_doc_error) {
        handler.removeCallbacks(timeoutRunnable)
        errorShown = true
        progress.visibility = View.GONE
        webView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_error).text = getString(messageRes)
    }

    override fun onStart() {
        super.onStart()
        if (errorShown) {
            // 自动重试一次
            if (!autoRetried) {
                autoRetried = true
                retry()
            }
        } else if (progress.visibility == View.VISIBLE) {
            // onStop 撤了计时器，返回时重新起算
            startTimeout()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onStop 中断了加载，返回时重新加载
        if (!errorShown && progress.visibility == View.VISIBLE) load()
    }

    override fun onStop() {
        handler.removeCallbacks(timeoutRunnable)
        // The timer is removed here; onRestart reloads the document if the progress bar is still
        // visible.
        if (::webView.isInitialized) webView.stopLoading()
        super.onStop()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back walks the WebView's history before closing the page.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // A null token removes every callback and message, including the timeout.
        handler.removeCallbacksAndMessages(null)
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_DOC = "extra_privacy_doc"
        private const val TIMEOUT_MS = 10_000L
        private const val RETRY_DEBOUNCE_MS = 1_000L

        /**
         * 进入文档页，展示 [doc]。
         */
        fun start(context: Context, doc: PrivacyDoc) {
            context.startActivity(
                Intent(context, PrivacyDocActivity::class.java).putExtra(EXTRA_DOC, doc.name)
            )
        }
    }
}
