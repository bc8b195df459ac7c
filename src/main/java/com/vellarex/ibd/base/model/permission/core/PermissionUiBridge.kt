package com.vellarex.ibd.base.model.permission.core

/**
 * Bridges scene permission requests and the permission UI that can be launched from the host.
 */
interface PermissionUiBridge {

    /**
     * Whether the host can launch permission UI at this moment.
     */
    val isActive: Boolean

    fun launchRequest(spec: PermissionSpec, onResult: (PermissionRequestSnapshot) -> Unit)

    fun showReason(copy: PermissionCopy)

    fun hideReason()
}
