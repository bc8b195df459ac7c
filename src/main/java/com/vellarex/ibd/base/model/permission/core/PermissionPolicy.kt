package com.vellarex.ibd.base.model.permission.core

/**
 * Pure decision policy: state in, action out, nothing else.
 */
object PermissionPolicy {
    fun decide(status: PermissionStatus): PermissionAction = when (status) {
        PermissionStatus.GRANTED -> PermissionAction.Proceed
        PermissionStatus.NOT_REQUESTED,
        // An expired grant goes through the system request again.
        PermissionStatus.GRANT_EXPIRED -> PermissionAction.Request
        // DENIED_ONCE also goes to settings, so after one denial request() never shows the system
        // dialog again.
        PermissionStatus.DENIED_ONCE,
        PermissionStatus.PERMANENTLY_DENIED -> PermissionAction.GoSettings
    }
}
