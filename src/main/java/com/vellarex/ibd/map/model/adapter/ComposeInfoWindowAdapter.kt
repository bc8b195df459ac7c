/*
 * Supplies marker info windows to the AMap SDK so that each can be drawn by a Compose lambda held
 * on the marker's MarkerNode, which the injected lookup function finds. For every marker, both
 * SDK-facing methods look up the node and then choose between its Compose content, a plain default
 * view or null. Any Compose content is wrapped in a FrameLayout that holds a ComposeView tied to
 * the node's composition context. A marker with no node gets an empty Space view instead.
 */
package com.vellarex.ibd.map.model.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.vellarex.ibd.map.model.overlay.MarkerNode

internal class ComposeInfoWindowAdapter(
    private val mapContext: Context,
    private val markerNodeFinder: (Marker) -> MarkerNode?
) : AMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        val markerNode = markerNodeFinder(marker)
        if (markerNode == null) {
            return Space(mapContext)
        }

        val infoContent = markerNode.infoContent
        if (infoContent == null) {
            // The default title and snippet view is built only when the node defines neither
            // lambda; when it has only a window lambda, this returns null.
            if (markerNode.infoWindow == null) {
                return getDefaultInfoContent(marker, mapContext)
            }
            return null
        }

        return applyAndRemove(
            fromInfoWindow = false,
            parentCompositionContext = markerNode.compositionContext,
        ) { infoContent(marker) }
    }

    override fun getInfoWindow(marker: Marker): View? {
        val markerNode = markerNodeFinder(marker)
        if (markerNode == null) {
            return Space(mapContext)
        }

        val infoWindow = markerNode.infoWindow
        if (infoWindow == null) {
            return null
        }

        // Passing true makes the wrapper transparent, because this view stands in for the whole
        // window frame rather than just its contents.
        return applyAndRemove(
            fromInfoWindow = true,
            parentCompositionContext = markerNode.compositionContext,
        ) { infoWindow(marker) }
    }

    // Mimics the default info content behavior and styling.
    private fun getDefaultInfoContent(marker: Marker, context: Context): View {
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }

        val title = marker.title
        layout.addView(
            getDefaultInfoTextView(
                context,
                title
            )
        )

        // The title is always added, but the snippet line only when it has non-blank text.
        if (!marker.snippet.isNullOrBlank()) {
            layout.addView(
                getDefaultInfoTextView(
                    context,
                    marker.snippet
                )
            )
        }

        return layout
    }

    private fun getDefaultInfoTextView(context: Context, content: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            isSingleLine = true
            setTextColor(Color.BLACK)
            text = content
        }
    }


    /**
     * Builds the view handed back to the SDK: a wrap-content FrameLayout holding one ComposeView.
     * The node's composition context is set as the parent, so values provided in the marker's
     * composition reach the info window content.
     */
    private fun applyAndRemove(
        fromInfoWindow: Boolean,
        parentCompositionContext: CompositionContext?,
        content: @Composable () -> Unit,
    ): ViewGroup {
        val layout = FrameLayout(mapContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (fromInfoWindow) {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        val composeView = ComposeView(mapContext).apply {
            setParentCompositionContext(parentCompositionContext)
            setContent(content)
        }

        layout.addView(composeView)

        return layout
    }

}
