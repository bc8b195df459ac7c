/*
 * Contract a host exposes: a context, a request taking kind, copy and result callback, and release
 * for teardown.
 */
package com.vellarex.ibd.base.model.permission.host

import android.content.Context

import com.vellarex.ibd.base.model.permission.core.PermissionCopy
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionResult

interface PermissionRequestHost {
    val context: Context

    fun request(
        kind: PermissionKind,
        copy: PermissionCopy,
        callback: (PermissionResult) -> Unit
    )

    fun release()
}
