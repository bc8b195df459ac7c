/*
 * Runs a web page's load lifecycle: intents go into processIntent, which rewrites a WebUiState
 * flow and sends WebEffects, such as reloads, to the host. Each load arms a timeout coroutine that
 * calls fail. Reaching 100 progress, page finish, failure or render loss cancels that coroutine.
 * fail spends the retry budget, then settles on Timeout or Error. Call close when done to stop all
 * coroutines.
 */
package com.vellarex.ibd.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Pure web-host state machine. It owns page lifecycle and retry/timeout policy
 * while remaining free from Android WebView types.
 */
class WebHostController(spec: WebHostSpec) {
    /**
     * Each new timer reads timeoutMs and each failure reads maxAutoRetry from whichever spec is
     * current, so replacing it affects later loads only.
     */
    @Volatile var spec: WebHostSpec = spec

    /**
     * SupervisorJob stops one failed coroutine from cancelling the others, and Main.immediate
     * keeps state writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val _state = MutableStateFlow(WebUiState())
    val state: StateFlow<WebUiState> = _state.asStateFlow()
    /**
     * A buffered channel holds effects until a collector arrives. With receiveAsFlow, each effect
     * reaches only one collector.
     */
    private val _effects = Channel<WebEffect>(Channel.BUFFERED)
    val effects: Flow<WebEffect> = _effects.receiveAsFlow()
    private var timeoutJob: Job? = null
    private var retryCount = 0
    private var targetUrl = ""

    /** Starts a request and resets retry budget. */
    fun start(url: String) { targetUrl = url; retryCount = 0; load(url, false) }
    private fun load(url: String, autoRetry: Boolean) {
        _state.value = _state.value.copy(pageSeq = _state.value.pageSeq + 1, url = url, progress = 0, phase = WebPhase.Loading, error = null, reachedBottom = false)
        // A timer from an earlier load is cancelled first, so a stale one can't fail the new page.
        timeoutJob?.cancel(); timeoutJob = scope.launch { delay(spec.timeoutMs); fail(-1, "加载超时", url) }
    }

    /** Applies one intent. */
    fun processIntent(intent: WebIntent) {
        // Only Progress, PageFinished, MainFrameError and RenderGone can end the timer without
        // re-arming it.
        when (intent) {
            is WebIntent.Start -> start(intent.url)
            is WebIntent.Retry -> { retryCount = 0; scope.launch { _effects.send(WebEffect.Reload(targetUrl)) } }
            is WebIntent.PageStarted -> { _state.value = _state.value.copy(url = intent.url, phase = WebPhase.Loading, error = null); timeoutJob?.cancel(); timeoutJob = scope.launch { delay(spec.timeoutMs); fail(-1, "加载超时", intent.url) } }
            is WebIntent.Progress -> { val p = intent.progress.coerceIn(0, 100); _state.value = _state.value.copy(progress = p, phase = if (p >= 100) WebPhase.Ready else WebPhase.Loading); if (p >= 100) timeoutJob?.cancel() }
            is WebIntent.PageFinished -> { timeoutJob?.cancel(); _state.value = _state.value.copy(url = intent.url, title = intent.title, progress = 100, phase = WebPhase.Ready, error = null) }
            is WebIntent.MainFrameError -> fail(intent.code, intent.description, intent.url)
            WebIntent.ScrollToBottom -> _state.value = _state.value.copy(reachedBottom = true)
            // Render loss is final. It never goes through fail, so no retry happens.
            WebIntent.RenderGone -> { timeoutJob?.cancel(); _state.value = _state.value.copy(phase = WebPhase.Gone, error = WebError(-2, "页面进程已被系统回收")) }
        }
    }

    private fun fail(code: Int, description: String?, url: String?) {
        timeoutJob?.cancel()
        // With maxAutoRetry 2, failures one and two reload the page after 1s. The third settles
        // the phase.
        if (retryCount < spec.maxAutoRetry) { retryCount++; load(url ?: targetUrl, true); scope.launch { delay(1_000); _effects.send(WebEffect.Reload(url ?: targetUrl)) } }
        else _state.value = _state.value.copy(phase = if (code == -1) WebPhase.Timeout else WebPhase.Error, progress = 100, error = WebError(code, description))
    }
    /**
     * Once the scope is cancelled, later launches such as timers or effects never run.
     */
    fun close() { timeoutJob?.cancel(); scope.cancel() }
}
