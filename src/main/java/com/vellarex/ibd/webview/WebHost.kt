package com.vellarex.ibd.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 可复用的 WebView 宿主组件。把 [WebHostView] + [AndroidView] + 生命周期摘除这套
 * Android 侧样板收敛到一处。
 *
 * 这是公共原语，**只做 WebView 渲染**：桥接对象由调用方通过 [bridges] 传入，其余自定义在 [onReady] 里完成。
 *
 * @param spec         宿主规格（entryUrl / 设置）。
 * @param bridges      要注册的 `(namespace, bridge)` 桥接对象列表（在首次 [WebHostView.load] 之前注册）。
 * @param onReady      WebView 装配并 [WebHostView.load] 之后回调一次。
 */
@Composable
fun WebHost(
    spec: WebHostSpec,
    modifier: Modifier = Modifier,
    listener: WebHostListener? = null,
    bridges: List<Pair<String, Any>> = emptyList(),
    onReady: ((WebHostView) -> Unit)? = null,
) {
    val context = LocalContext.current
    // 同一实例贯穿 Composition；重组不重建 WebView。
    val webHostView = remember { WebHostView(context) }

    // 把 listener 交给 WebHostView；离开组合时调用 onHostDestroy。
    DisposableEffect(webHostView) {
        // Keyed on the instance, so only the listener from the first composition is set.
        webHostView.setListener(listener)
        onDispose { webHostView.onHostDestroy() }
    }

    // Keyed on the single instance, so this runs once: later changes to spec, bridges or onReady
    // are not reapplied.
    LaunchedEffect(webHostView) {
        webHostView.setSpec(spec)
        // Bridges are added after the spec and before load, so they already exist when the first
        // page starts.
        bridges.forEach { (namespace, bridge) -> webHostView.addBridge(namespace, bridge) }
        webHostView.load(spec.entryUrl)
        onReady?.invoke(webHostView)
    }

    // 组件只承载 [WebHostView] 自身；离开组合时的生命周期摘除由上面 [DisposableEffect] 的
    // onDispose 调用 [WebHostView.onHostDestroy] 完成。
    AndroidView(factory = { webHostView }, modifier = modifier.fillMaxSize())
}
