package com.vellarex.ibd.map.model.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import com.amap.api.maps.model.Marker

/**
 * 地图上的一个标记：它所在的组合上下文，以及它的信息窗（整窗 infoWindow，或地图气泡里的 infoContent），
 * 由 ComposeInfoWindowAdapter 绘制。
 */
internal class MarkerNode(
    val compositionContext: CompositionContext?,
    val infoWindow: (@Composable (Marker) -> Unit)?,
    val infoContent: (@Composable (Marker) -> Unit)?,
)
