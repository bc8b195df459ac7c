package com.vellarex.ibd.webview

/** One-off effects that WebHostController sends to WebHostView. */
sealed class WebEffect {
    data class Reload(val url: String) : WebEffect()
    data class ShowToast(val msg: String) : WebEffect()
    data class OpenExternal(val url: String) : WebEffect()
}
