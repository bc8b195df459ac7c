/*
 * Events that drive a page's state: load start and finish, progress, main-frame errors, retry,
 * renderer loss and scrolling to the bottom. Data objects carry no payload and compare equal by
 * identity.
 */
package com.vellarex.ibd.webview

/** User / framework events driving the web page state. */
sealed interface WebIntent {
    data class Start(val url: String) : WebIntent
    data class PageStarted(val url: String) : WebIntent
    data class PageFinished(val url: String, val title: String?) : WebIntent
    data class Progress(val progress: Int) : WebIntent
    data class MainFrameError(val code: Int, val description: String?, val url: String?) : WebIntent
    data object Retry : WebIntent
    data object RenderGone : WebIntent
    data object ScrollToBottom : WebIntent
}
