package com.vellarex.ibd.base.model.permission.core

/**
 * Pure resolver: (granted-now signal, persisted record) -> status. Precedence:
 * GRANTED > PERMANENTLY_DENIED > GRANT_EXPIRED > DENIED_ONCE > NOT_REQUESTED.
 */
object PermissionStatusResolver {

    /**
     * @param granted whether every required permission holds right now (from a platform probe).
     */
    fun resolve(
        granted: Boolean,
        record: PermissionRecord,
    ): PermissionStatus =
        when {
            granted -> PermissionStatus.GRANTED
            record.permanentlyDenied -> PermissionStatus.PERMANENTLY_DENIED
            // A past grant counts as expired only until expiryProbeDone is set; after that, a lost
            // grant falls through to DENIED_ONCE or NOT_REQUESTED.
            record.everGranted && !record.expiryProbeDone -> PermissionStatus.GRANT_EXPIRED
            record.requested -> PermissionStatus.DENIED_ONCE
            else -> PermissionStatus.NOT_REQUESTED
        }
}
