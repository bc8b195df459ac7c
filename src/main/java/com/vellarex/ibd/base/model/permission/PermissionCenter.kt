/*
 * Front door for permission work. Requests go to a PermissionRequestHost, with prompt copy taken
 * from PermissionCopyCatalog unless the caller supplies its own. Status and grant checks run
 * against a store and a platform built from the application context. The store and platform are
 * cached together in shared state under a lock, so concurrent callers get a matching pair.
 * Settings navigation passes straight to AppSettingsNavigator.
 */
package com.vellarex.ibd.base.model.permission

import android.content.Context
import com.vellarex.ibd.base.model.permission.core.PermissionCopy
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionResult
import com.vellarex.ibd.base.model.permission.core.PermissionSpecs
import com.vellarex.ibd.base.model.permission.core.PermissionStatus
import com.vellarex.ibd.base.model.permission.core.PermissionStatusService
import com.vellarex.ibd.base.model.permission.core.PermissionStore
import com.vellarex.ibd.base.model.permission.host.PermissionRequestHost
import com.vellarex.ibd.base.model.permission.platform.AndroidPermissionPlatform
import com.vellarex.ibd.base.model.permission.platform.AppSettingsNavigator
import com.vellarex.ibd.base.model.permission.platform.SharedPreferencesKeyValueStore

object PermissionCenter {
    private var cachedContext: Context? = null
    private var cachedStore: PermissionStore? = null
    private var cachedPlatform: AndroidPermissionPlatform? = null

    fun request(
        host: PermissionRequestHost,
        kind: PermissionKind,
        callback: (PermissionResult) -> Unit,
    ) {
        // Copy comes from the catalog with no scene, so the title and purpose text depend on the
        // kind alone.
        request(host, kind, copy(host.context, kind), callback)
    }

    fun request(
        host: PermissionRequestHost,
        kind: PermissionKind,
        copy: PermissionCopy,
        callback: (PermissionResult) -> Unit,
    ) {
        host.request(kind, copy, callback)
    }

    fun status(context: Context, kind: PermissionKind): PermissionStatus {
        val (store, platform) = dependencies(context)
        // A new PermissionStatusService is built on every call; only the store and platform it
        // wraps are cached.
        return PermissionStatusService(store, platform).status(kind)
    }

    fun isGranted(context: Context, kind: PermissionKind): Boolean {
        val (_, platform) = dependencies(context)
        // Unlike status, this asks the platform directly; the store is fetched but discarded.
        return platform.isGranted(PermissionSpecs.of(kind))
    }

    fun copy(context: Context, kind: PermissionKind): PermissionCopy =
        PermissionCopyCatalog.copy(context, kind)

    fun openAppSettings(context: Context) {
        AppSettingsNavigator.openAppDetails(context)
    }

    // Store and platform are rebuilt whenever the application context changes.
    private fun dependencies(context: Context): Pair<PermissionStore, AndroidPermissionPlatform> {
        val applicationContext = context.applicationContext
        synchronized(this) {
            // This is an identity comparison, so any different application context object replaces
            // both cached values together, including on the first call when the cache is still
            // null.
            if (cachedContext !== applicationContext) {
                cachedContext = applicationContext
                cachedStore = PermissionStore(SharedPreferencesKeyValueStore(applicationContext))
                cachedPlatform = AndroidPermissionPlatform(applicationContext)
            }
            return cachedStore!! to cachedPlatform!!
        }
    }
}
