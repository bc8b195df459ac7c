/*
 * Builds document URLs from the configured base URL and recognises links that point back to them;
 * the activity loads url(), and the WebView client calls isInternal on each link.
 */
package com.vellarex.ibd.base.model.privacy

import android.net.Uri
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.config.getConfigBaseUrl
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.getVersionCode

/**
 * 隐私文档 URL 的唯一取地址入口。
 */
object PrivacyDocUrls {

    fun build(baseUrl: String, doc: PrivacyDoc): String {
        val fullPath = getFullPath("/file/agreement/current/" + doc.fileName, baseUrl)
        val context = BaseModelApplication.getContext()

        // The query carries the app version code, so callers append further parameters with &.
        return "${fullPath}?v=${context.getVersionCode()}"
    }

    fun url(doc: PrivacyDoc): String = build(getConfigBaseUrl(), doc)

    /**
     * 判定 URI 是否指向内置隐私页：与当前 [getConfigBaseUrl] 同 host，且路径以 `/file/agreement/` 开头。
     */
    fun isInternal(uri: Uri): Boolean {
        val base = Uri.parse(getConfigBaseUrl())
        // Scheme and port are not compared.
        return uri.host == base.host && uri.path?.startsWith("/file/agreement/") == true
    }
}
