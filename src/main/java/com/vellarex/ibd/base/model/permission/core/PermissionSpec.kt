package com.vellarex.ibd.base.model.permission.core

/**
 * Full platform permission contract for one [PermissionKind]: what must be requested together
 * ([requestPermissions]) and which subset is mandatory for Granted ([requiredPermissions]).
 * An empty set, or a required permission missing from the request set, is a programmer error.
 */
data class PermissionSpec(
    val kind: PermissionKind,
    val requestPermissions: List<String>,
    val requiredPermissions: List<String>,
) {
    init {
        require(requestPermissions.isNotEmpty()) { "requestPermissions must not be empty" }
        require(requiredPermissions.isNotEmpty()) { "requiredPermissions must not be empty" }
        // Membership check, so duplicate entries pass; a required entry absent from the request
        // list throws IllegalArgumentException at construction.
        require(requiredPermissions.all { it in requestPermissions }) {
            "requiredPermissions must be a subset of requestPermissions"
        }
    }
}
