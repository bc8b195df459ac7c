package com.vellarex.ibd.base.model.permission.core

/**
 * A single request batch result.
 *
 * - granted: whether each permission was granted
 * - shouldShowRationale: whether the rationale should be shown for each permission
 */
data class PermissionRequestSnapshot(
    val granted: Map<String, Boolean>,
    val shouldShowRationale: Map<String, Boolean>,
) {
    /**
     * Absent entries count as denied; an empty required list yields true.
     */
    fun allGranted(requiredPermissions: List<String>): Boolean =
        requiredPermissions.all { granted[it] == true }

    /**
     * A single true entry is enough.
     */
    fun hasRationale(): Boolean = shouldShowRationale.values.any { it }
}
