/*
 * Ties a PermissionEntryView to the current permission status: refresh reads the status from
 * PermissionCenter, maps it with PermissionEntryStates.resolve, gets the text from
 * PermissionCopyCatalog and renders it. attach installs the click handler and a lifecycle
 * observer, and detach removes both. The last resolved state is kept in currentState, and
 * handleClick acts on that state. A fresh status is read only in refresh and requestNow.
 */
package com.vellarex.ibd.base.model.permission.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.vellarex.ibd.base.model.permission.PermissionCenter
import com.vellarex.ibd.base.model.permission.PermissionCopyCatalog
import com.vellarex.ibd.base.model.permission.core.PermissionEntryState
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionResult
import com.vellarex.ibd.base.model.permission.core.PermissionScene
import com.vellarex.ibd.base.model.permission.core.PermissionStatus
import com.vellarex.ibd.base.model.permission.host.PermissionRequestHost

/** Binds a permission entry to the current permission state and handles its clicks. */
class PermissionEntryController(
    private val host: PermissionRequestHost,
    private val kind: PermissionKind,
    private val view: PermissionEntryView,
    private val scene: PermissionScene? = null,
    private val allowEnable: Boolean = true,
    private val lifecycleOwner: LifecycleOwner? = view.findViewTreeLifecycleOwner(),
) {
    /**
     * Runs when a request returns Granted, or from requestNow when the status is already GRANTED;
     * clicks on the entry never call it directly.
     */
    var onGranted: (() -> Unit)? = null

    /**
     * The status is read again on each ON_RESUME, so a change made outside the page, for example
     * in app settings, shows up once the owner resumes. If lifecycleOwner is null, nothing is
     * registered.
     */
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) refresh()
    }
    /**
     * Holds the state shown to the user, so a click acts on what is on screen. It starts as
     * HIDDEN, which handleClick ignores.
     */
    private var currentState: PermissionEntryState = PermissionEntryState.HIDDEN

    fun attach() {
        view.onEntryClick = ::handleClick
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // Renders at once instead of waiting for the next resume.
        refresh()
    }

    fun detach() {
        // The view keeps its last render after this.
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        view.onEntryClick = null
    }

    /**
     * Example: DENIED_ONCE resolves to GO_SETTINGS, so the entry shows the dot and the settings
     * style.
     */
    fun refresh() {
        val state = PermissionEntryStates.resolve(
            status = PermissionCenter.status(view.context, kind),
            allowEnable = allowEnable,
        )
        currentState = state
        val entry = PermissionCopyCatalog.entry(view.context, kind, state, scene)
        view.render(state, entry.text, entry.action)
    }

    fun requestNow() {
        // Reads the status directly rather than currentState, so this works even before attach has
        // rendered anything.
        val status = PermissionCenter.status(view.context, kind)
        // Only these two statuses can show the system prompt; granted goes on to onGranted, denied
        // statuses just re-render, and allowEnable is not checked here.
        if (status == PermissionStatus.NOT_REQUESTED || status == PermissionStatus.GRANT_EXPIRED) {
            requestPermission()
        } else {
            if (status == PermissionStatus.GRANTED) onGranted?.invoke()
            refresh()
        }
    }

    private fun requestPermission() {
        PermissionCenter.request(host, kind, PermissionCopyCatalog.copy(view.context, kind, scene)) { result ->
            if (result is PermissionResult.Granted) onGranted?.invoke()
            // Refreshes whatever the result, so a denial that changes the status updates the entry
            // through resolve.
            refresh()
        }
    }

    private fun handleClick() {
        when (currentState) {
            PermissionEntryState.ENABLE -> requestPermission()
            PermissionEntryState.GO_SETTINGS -> PermissionCenter.openAppSettings(view.context)
            PermissionEntryState.HIDDEN -> Unit
        }
    }
}
