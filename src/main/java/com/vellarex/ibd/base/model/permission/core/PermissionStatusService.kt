package com.vellarex.ibd.base.model.permission.core

/**
 * Reads a kind's current [PermissionStatus]: builds the spec, loads the record, probes the
 * platform. If not granted, resolves from the record; if granted, reconciles granted-observed,
 * persists any change and reports GRANTED.
 */
class PermissionStatusService(
    private val store: PermissionStore,
    private val platform: PermissionPlatform,
) {
    fun status(kind: PermissionKind): PermissionStatus {
        val spec = PermissionSpecs.of(kind)
        val stored = store.read(kind)
        val observedGranted = platform.isGranted(spec)
        if (!observedGranted) {
            // Not-granted path is read-only; the record is never written here.
            return PermissionStatusResolver.resolve(false, stored)
        }
        val reconciled = PermissionRecordReconciler.onObservedGranted(stored)
        // Writes only when reconciliation changed the record, so repeated granted probes skip the
        // store.
        if (reconciled != stored) store.write(kind, reconciled)
        return PermissionStatus.GRANTED
    }
}
