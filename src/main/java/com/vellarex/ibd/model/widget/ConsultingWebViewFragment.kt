/*
 * Extends the WebView fragment so that, after the base ad loading, it also requests the ad for the
 * information-top position from AdRepository. A fragment result is mounted into the container
 * whose id was passed in, while a resource-id result is ignored.
 */
package com.vellarex.ibd.model.widget

import com.vellarex.ibd.base.model.webview.WebViewFragment
import com.vellarex.ibd.model.common.data.ad.AdPosition
import com.vellarex.ibd.model.common.data.ad.AdRepository

/**
 * 资讯 WebView 页：在指定容器中加载资讯顶部广告。
 *
 * 使用 AdRepository.loadAd 加载广告，
 * 加载到 Fragment 广告时通过 onAddChildFragment 挂载到容器。
 */
class ConsultingWebViewFragment : WebViewFragment() {

    override fun loadAD(id: Int) {
        super.loadAD(id)
        // requireContext throws when the fragment is not attached, so this must run only while it
        // is attached.
        val context = requireContext()

        // 加载并展示资讯顶部广告
        AdRepository.loadAd(context, AdPosition.INFORMATION_CONTAINER_TOP.value, { result ->
            when (result) {
                is AdRepository.AdResult.FragmentResult -> {
                    // 广告加载成功，将 Fragment 挂载到容器 ID
                    onAddChildFragment(id, result.fragment)
                }

                is AdRepository.AdResult.ResIdResult -> {
                    // 本地资源广告不做处理
                }
            }
        })
    }
}
