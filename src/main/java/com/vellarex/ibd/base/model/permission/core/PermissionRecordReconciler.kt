package com.vellarex.ibd.base.model.permission.core

/**
 * Reconciles the record against an observed system grant.
 *
 * An observed grant marks the permission as once granted and clears both the permanent-denial mark
 * and any consumed expiry probe.
 */
object PermissionRecordReconciler {
    fun onObservedGranted(record: PermissionRecord): PermissionRecord {
        // Returns the same record when it is already in the target state; otherwise all three
        // flags are reset.
        if (record.everGranted && !record.permanentlyDenied && !record.expiryProbeDone) return record
        return record.copy(
            everGranted = true,
            permanentlyDenied = false,
            expiryProbeDone = false,
        )
    }
}
