/*
 * Maps a permission status to an entry state using only its two inputs. The controller calls it on
 * every refresh.
 */
package com.vellarex.ibd.base.model.permission.ui

import com.vellarex.ibd.base.model.permission.core.PermissionEntryState
import com.vellarex.ibd.base.model.permission.core.PermissionStatus

internal object PermissionEntryStates {
    /** Maps a permission status to the smallest actionable affordance. */
    fun resolve(status: PermissionStatus, allowEnable: Boolean): PermissionEntryState = when (status) {
        PermissionStatus.GRANTED -> PermissionEntryState.HIDDEN
        // With allowEnable false, a permission that could still be requested is hidden. For
        // example, NOT_REQUESTED becomes HIDDEN.
        PermissionStatus.NOT_REQUESTED,
        PermissionStatus.GRANT_EXPIRED -> if (allowEnable) PermissionEntryState.ENABLE else PermissionEntryState.HIDDEN
        // Both denial kinds lead to settings, whatever allowEnable is.
        PermissionStatus.DENIED_ONCE,
        PermissionStatus.PERMANENTLY_DENIED -> PermissionEntryState.GO_SETTINGS
    }
}
