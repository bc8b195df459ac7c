package com.vellarex.ibd.base.model.permission.core

/**
 * The user-facing permission states. Derived by [PermissionStatusResolver] from a platform
 * grant signal plus a [PermissionRecord].
 */
enum class PermissionStatus {
    /** Required permissions all held. */
    GRANTED,

    /** Never asked. */
    NOT_REQUESTED,

    /** Asked before, denied; a later request can still be initiated. */
    DENIED_ONCE,

    /** "Don't ask again" observed; user must go to settings. */
    PERMANENTLY_DENIED,

    /** Previously granted, but the grant has since disappeared. */
    GRANT_EXPIRED,
}
