package com.vellarex.ibd.webview

/**
 * 宿主回调契约——「入」方向的统一接口。
 *
 * open 类（非 interface/abstract）是为了让调用方按需覆写：只关心部分事件的场景只需覆写
 * 对应方法，其余方法走空实现。
 */
open class WebHostListener {

    /** 页面开始加载。 */
    open fun onPageStarted(url: String) {}

    /** 页面加载结束。 */
    open fun onPageFinished(url: String, title: String?) {}

    /** 加载进度变化，范围 0～100。 */
    open fun onProgress(progress: Int) {}

    /** 页面 title 变化。 */
    open fun onTitleChanged(title: String?) {}

    /** 主框架加载失败。 */
    open fun onMainFrameError(code: Int, description: String?, url: String?) {}

    /** 文件选择器触发。 */
    open fun onFileChooser(acceptTypes: Array<out String>, multiple: Boolean) {}

    /** H5 请求分享。 */
    open fun onShareRequested(url: String?, title: String?) {}

    /** H5 请求关闭承载容器。 */
    open fun onCloseRequested() {}

    /** 页面内容高度变化。 */
    open fun onContentHeight(heightPx: Int) {}

    /** 页面滚动到底。 */
    open fun onScrollToBottom() {}

    /** WebView 渲染进程崩溃。 */
    open fun onRenderProcessGone() {}
}
