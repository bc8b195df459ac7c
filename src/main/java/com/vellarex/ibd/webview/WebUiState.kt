/*
 * Immutable snapshot of a page's UI. isError is computed from phase alone, so it cannot disagree
 * with the phase.
 */
package com.vellarex.ibd.webview

data class WebUiState(
    val pageSeq: Long = 0,
    val url: String? = null,
    val title: String? = null,
    val progress: Int = 0,
    val phase: WebPhase = WebPhase.Idle,
    val canGoBack: Boolean = false,
    val error: WebError? = null,
    val reachedBottom: Boolean = false,
) {
    val isError: Boolean get() = phase == WebPhase.Error || phase == WebPhase.Timeout || phase == WebPhase.Gone
}
