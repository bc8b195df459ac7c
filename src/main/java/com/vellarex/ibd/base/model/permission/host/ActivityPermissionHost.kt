/*
 * Binds permission requests to one ComponentActivity. It builds an Android platform checker, a
 * preference-backed PermissionStore and a PermissionFlow, and hands itself to that flow as its
 * PermissionUiBridge. request only forwards to the flow. showReason and hideReason add or remove
 * one tagged reason view over the activity's content frame. launchRequest registers a fresh
 * multiple-permissions launcher whose result, with per-permission rationale flags, goes to the
 * latest pending callback. On destroy, the lifecycle observer goes through
 * PermissionHosts.release, which drops the registry entry and then calls release here to tear
 * down.
 */
package com.vellarex.ibd.base.model.permission.host

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.vellarex.ibd.base.model.permission.core.PermissionCopy
import com.vellarex.ibd.base.model.permission.core.PermissionFlow
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionRequestSnapshot
import com.vellarex.ibd.base.model.permission.core.PermissionResult
import com.vellarex.ibd.base.model.permission.core.PermissionSpec
import com.vellarex.ibd.base.model.permission.core.PermissionStore
import com.vellarex.ibd.base.model.permission.core.PermissionUiBridge
import com.vellarex.ibd.base.model.permission.platform.AndroidPermissionPlatform
import com.vellarex.ibd.base.model.permission.platform.SharedPreferencesKeyValueStore
import com.vellarex.ibd.base.model.permission.ui.PermissionReasonView
import com.vellarex.ibd.base.model.util.getStatusBarHeight

internal class ActivityPermissionHost(
    private val activity: ComponentActivity
) : PermissionRequestHost, PermissionUiBridge {

    /**
     * The same instance serves the flow's checks and the rationale lookup done after each launch
     * result.
     */
    private val platform = AndroidPermissionPlatform(activity)
    private val store = PermissionStore(SharedPreferencesKeyValueStore(activity))
    /**
     * This host is passed as the UI bridge, and the clock lambda supplies wall-clock milliseconds.
     */
    private val flow = PermissionFlow(
        store,
        platform,
        this,
        { System.currentTimeMillis() }
    )

    /**
     * At most one launcher is kept; it is replaced on each launch and unregistered in release.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Callback for the request in flight; a newer launchRequest overwrites it, so only the latest
     * caller gets the result.
     */
    private var pendingSnapshot: ((PermissionRequestSnapshot) -> Unit)? = null

    /**
     * Calls PermissionHosts.release instead of release directly, so the registry entry is removed
     * as well as the resources.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            PermissionHosts.release(activity)
        }
    }

    override val context: Context
        get() = activity

    /**
     * False once the activity is finishing or destroyed, or before it reaches CREATED.
     */
    override val isActive: Boolean
        get() = !activity.isFinishing &&
            !activity.isDestroyed &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    init {
        // Registered at construction, so every host created through PermissionHosts.of is released
        // when its activity is destroyed.
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    override fun request(
        kind: PermissionKind,
        copy: PermissionCopy,
        callback: (PermissionResult) -> Unit
    ) {
        flow.request(kind, copy, callback)
    }

    /**
     * Releases the flow first, then unregisters the launcher and drops the pending callback so no
     * late result is delivered, and removes any overlay.
     */
    override fun release() {
        flow.release()
        launcher?.unregister()
        launcher = null
        pendingSnapshot = null
        hideReason()
        activity.lifecycle.removeObserver(lifecycleObserver)
    }

    override fun showReason(copy: PermissionCopy) {
        // Does nothing if the content root is not a FrameLayout; an existing tagged view is
        // re-rendered so repeated calls never stack views.
        val anchor = overlayAnchor() ?: return
        val existing = anchor.findViewWithTag<PermissionReasonView>(REASON_TAG)
        if (existing != null) {
            existing.render(copy)
            return
        }

        PermissionReasonView(activity).also { view ->
            view.tag = REASON_TAG
            view.render(copy)
            anchor.addView(view, reasonLayoutParams())
        }
    }

    override fun hideReason() {
        val anchor = overlayAnchor() ?: return
        anchor.findViewWithTag<View>(REASON_TAG)?.let { view ->
            anchor.removeView(view)
        }
    }

    /**
     * activityResultRegistry.register without a lifecycle owner may be called at any time but must
     * be unregistered by hand, which both this method and release do.
     */
    override fun launchRequest(
        spec: PermissionSpec,
        onResult: (PermissionRequestSnapshot) -> Unit
    ) {
        pendingSnapshot = onResult
        launcher?.unregister()
        // The registry key includes the kind id, so different kinds use different keys.
        launcher = activity.activityResultRegistry.register(
            "base_perm_req_${spec.kind.id}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val snapshot = pendingSnapshot
            // Cleared before invoking, so one stored callback fires at most once.
            pendingSnapshot = null
            snapshot?.invoke(
                PermissionRequestSnapshot(
                    result,
                    platform.shouldShowRationale(activity, spec)
                )
            )
        }
        launcher?.launch(spec.requestPermissions.toTypedArray())
    }

    /**
     * Returns null when android.R.id.content is missing or is not a FrameLayout, which turns both
     * overlay methods into no-ops.
     */
    private fun overlayAnchor(): FrameLayout? =
        activity.findViewById<View>(android.R.id.content) as? FrameLayout

    /**
     * With density 3.0, the side margins are 48px and the top margin is 24px; when the
     * layout-fullscreen flag is set, getStatusBarHeight is added to the top.
     */
    private fun reasonLayoutParams(): FrameLayout.LayoutParams {
        val density = activity.resources.displayMetrics.density
        val decorView = activity.window.decorView
        // Content drawn under the status bar needs the bar height added to the top margin
        val fullscreen = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
        val topD = (8 * density).toInt() + if (fullscreen) getStatusBarHeight(activity) else 0
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ).apply {
            leftMargin = (16 * density).toInt()
            rightMargin = (16 * density).toInt()
            topMargin = topD
        }
    }

    private companion object {
        /**
         * A single tag lets showReason and hideReason find the one overlay view.
         */
        const val REASON_TAG = "base_permission_reason_overlay"
    }
}
