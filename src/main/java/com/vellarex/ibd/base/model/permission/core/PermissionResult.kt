/*
 * Closed set of request outcomes; only Unavailable carries data, a Reason telling why no grant
 * decision was reached.
 */
package com.vellarex.ibd.base.model.permission.core

/** A request's final outcome. */
sealed interface PermissionResult {
    data object Granted : PermissionResult
    data object Denied : PermissionResult
    data object NeedsSettings : PermissionResult
    data class Unavailable(val reason: Reason) : PermissionResult

    enum class Reason { HOST_INACTIVE, DUPLICATE_REQUEST, UNDECLARED_PERMISSION }
}
