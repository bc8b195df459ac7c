/*
 * Keeps one ActivityPermissionHost per activity in a locked map. of creates the host on first
 * lookup and returns that same host afterwards.
 */
package com.vellarex.ibd.base.model.permission.host

import androidx.activity.ComponentActivity

import java.util.HashMap

internal object PermissionHosts {
    private val hosts = HashMap<ComponentActivity, ActivityPermissionHost>()

    fun of(activity: ComponentActivity): ActivityPermissionHost =
        synchronized(hosts) {
            hosts.getOrPut(activity) {
                ActivityPermissionHost(activity)
            }
        }

    fun release(activity: ComponentActivity) {
        synchronized(hosts) {
            // The entry is removed under the lock, but the host's release runs outside it; an
            // unknown activity does nothing.
            hosts.remove(activity)
        }?.release()
    }
}
