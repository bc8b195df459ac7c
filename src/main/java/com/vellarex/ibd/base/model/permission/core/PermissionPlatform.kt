package com.vellarex.ibd.base.model.permission.core

/**
 * Low-level system capability queries.
 */
interface PermissionPlatform {
    /** Whether the required permissions of [spec] are declared. */
    fun isDeclared(spec: PermissionSpec): Boolean

    /** Whether the platform currently reports the permissions of [spec] as granted. */
    fun isGranted(spec: PermissionSpec): Boolean
}
