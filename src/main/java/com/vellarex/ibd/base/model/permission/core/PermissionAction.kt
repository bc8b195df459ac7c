package com.vellarex.ibd.base.model.permission.core

/**
 * Next action the flow engine should take.
 *
 * The policy never triggers a side effect itself; the flow engine executes the action.
 */
sealed interface PermissionAction {
    /** The permission is available and the feature may run. */
    data object Proceed : PermissionAction

    /** Show the reason UI and launch the runtime request. */
    data object Request : PermissionAction

    /** Send the user to system settings. */
    data object GoSettings : PermissionAction
}
