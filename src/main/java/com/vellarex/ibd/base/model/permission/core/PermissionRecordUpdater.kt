package com.vellarex.ibd.base.model.permission.core

/**
 * Pure record transitions for finished requests.
 */
object PermissionRecordUpdater {
    /**
     * Success clears the denial and probe marks; lastRequestAt is never updated here. A denial
     * sets permanentlyDenied exactly when rationale is off.
     */
    fun onGranted(record: PermissionRecord, now: Long): PermissionRecord = record.copy(
        requested = true,
        everGranted = true,
        permanentlyDenied = false,
        expiryProbeDone = false,
        lastResultAt = now,
    )

    /**
     * A denial while [fromExpiryProbe] is true marks the expiry probe as done.
     */
    fun onDenied(
        record: PermissionRecord,
        shouldShowRationale: Boolean,
        fromExpiryProbe: Boolean,
        now: Long,
    ): PermissionRecord = record.copy(
        requested = true,
        permanentlyDenied = !shouldShowRationale,
        expiryProbeDone = record.expiryProbeDone || fromExpiryProbe,
        lastResultAt = now,
    )
}
