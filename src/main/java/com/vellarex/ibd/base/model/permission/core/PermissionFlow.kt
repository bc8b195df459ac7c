/*
 * Runs at most one permission request at a time. request rejects duplicate calls, an inactive host
 * and undeclared permissions, then lets the policy pick an action from the computed status. Only a
 * Request action shows the reason UI and launches the system request through the bridge. The
 * result comes back through finish, which updates the stored record and completes the pending
 * callback. inFlight and pending are shared by request, finish, release and complete.
 */
package com.vellarex.ibd.base.model.permission.core

/**
 * Single-entry flow engine: one request at a time, results delivered through a callback.
 *
 * [release] completes any pending request as [PermissionResult.Unavailable], after which a late
 * system result is ignored.
 */
class PermissionFlow(
    private val store: PermissionStore,
    private val platform: PermissionPlatform,
    private val bridge: PermissionUiBridge,
    private val clock: Clock,
) {
    private val statusService = PermissionStatusService(store, platform)
    /**
     * Set by startRequest and cleared by complete or by a failed launch; while it is true, request
     * answers DUPLICATE_REQUEST.
     */
    private var inFlight = false
    private var pending: ((PermissionResult) -> Unit)? = null

    fun status(kind: PermissionKind): PermissionStatus = statusService.status(kind)

    fun request(kind: PermissionKind, copy: PermissionCopy, callback: (PermissionResult) -> Unit) {
        if (inFlight) {
            callback(PermissionResult.Unavailable(PermissionResult.Reason.DUPLICATE_REQUEST))
            return
        }
        if (!bridge.isActive) {
            callback(PermissionResult.Unavailable(PermissionResult.Reason.HOST_INACTIVE))
            return
        }
        val spec = PermissionSpecs.of(kind)
        if (!platform.isDeclared(spec)) {
            callback(PermissionResult.Unavailable(PermissionResult.Reason.UNDECLARED_PERMISSION))
            return
        }
        val computed = statusService.status(kind)
        when (PermissionPolicy.decide(computed)) {
            PermissionAction.Proceed -> callback(PermissionResult.Granted)
            PermissionAction.GoSettings -> callback(PermissionResult.NeedsSettings)
            PermissionAction.Request -> {
                // Marks a re-request after an expired grant, so that a denial records the expiry
                // probe as done.
                val fromExpiryProbe = computed == PermissionStatus.GRANT_EXPIRED
                startRequest(kind, spec, copy, fromExpiryProbe, callback)
            }
        }
    }

    private fun startRequest(
        kind: PermissionKind,
        spec: PermissionSpec,
        copy: PermissionCopy,
        fromExpiryProbe: Boolean,
        callback: (PermissionResult) -> Unit,
    ) {
        inFlight = true
        pending = callback
        try {
            bridge.showReason(copy)
            bridge.launchRequest(spec) { snapshot ->
                finish(kind, spec, fromExpiryProbe, snapshot)
            }
        } catch (e: Throwable) {
            // Rolls back the state so a later request is not refused as a duplicate.
            inFlight = false
            pending = null
            runCatching { bridge.hideReason() }
            callback(PermissionResult.Unavailable(PermissionResult.Reason.HOST_INACTIVE))
        }
    }

    private fun finish(
        kind: PermissionKind,
        spec: PermissionSpec,
        fromExpiryProbe: Boolean,
        snapshot: PermissionRequestSnapshot,
    ) {
        // Drops a result that arrives after release or a completion, so the callback is not
        // invoked twice.
        if (!inFlight) return
        bridge.hideReason()

        // For example, required [A, B] with granted {A=true} counts as not granted because B is
        // absent.
        val allGranted = snapshot.allGranted(spec.requiredPermissions)
        val showRationale = snapshot.hasRationale()
        val record = store.read(kind)
        val updated = if (allGranted) {
            PermissionRecordUpdater.onGranted(record, clock.now())
        } else {
            PermissionRecordUpdater.onDenied(record, showRationale, fromExpiryProbe, clock.now())
        }
        store.write(kind, updated)

        complete(
            when {
                allGranted -> PermissionResult.Granted
                showRationale -> PermissionResult.Denied
                else -> PermissionResult.NeedsSettings
            },
        )
    }

    /** Hides the reason UI and completes any pending request as unavailable. */
    fun release() {
        runCatching { bridge.hideReason() }
        if (inFlight) complete(PermissionResult.Unavailable(PermissionResult.Reason.HOST_INACTIVE))
    }

    private fun complete(result: PermissionResult) {
        inFlight = false
        // Detaches the callback before invoking it, so a callback that starts a new request sees a
        // clear state.
        val callback = pending
        pending = null
        callback?.invoke(result)
    }
}
