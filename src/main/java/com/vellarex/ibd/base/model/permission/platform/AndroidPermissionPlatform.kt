/*
 * Answers PermissionPlatform queries against the installed app. isGranted checks every required
 * permission through ContextCompat. isDeclared checks every requested permission against the
 * package's requested-permission list. shouldShowRationale maps each requested permission to the
 * activity's rationale flag. The declared list is read from PackageManager once, on first need,
 * and cached for the instance's lifetime.
 */
package com.vellarex.ibd.base.model.permission.platform

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.vellarex.ibd.base.model.permission.core.PermissionPlatform
import com.vellarex.ibd.base.model.permission.core.PermissionSpec

/**
 * 实现形式：基于系统能力的策略实现，封装权限校验、声明解析与平台差异处理
 */
internal class AndroidPermissionPlatform(
    context: Context
) : PermissionPlatform {

    /**
     * Holds the application context, so this object does not retain the activity it was built
     * with.
     */
    private val appContext = context.applicationContext
    /**
     * Loaded on the first isDeclared call that has a non-empty request list, then reused.
     */
    private val declaredPermissions: Set<String> by lazy {
        loadDeclaredPermissions()
    }

    override fun isGranted(spec: PermissionSpec): Boolean {
        val required = spec.requiredPermissions
        if (required.isEmpty()) {
            // A spec with no required permissions counts as granted.
            return true
        }
        return required.all { permission ->
            ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun isDeclared(spec: PermissionSpec): Boolean {
        val requestList = spec.requestPermissions
        if (requestList.isEmpty()) {
            // A spec with no requested permissions counts as declared; otherwise a failed package
            // lookup leaves the set empty and the spec reports undeclared.
            return true
        }
        return requestList.all { permission -> permission in declaredPermissions }
    }

    fun shouldShowRationale(activity: Activity, spec: PermissionSpec): Map<String, Boolean> =
        spec.requestPermissions.associateWith { permission ->
            activity.shouldShowRequestPermissionRationale(permission)
        }

    private fun loadDeclaredPermissions(): Set<String> {
        return try {
            // API 33 and up take the PackageInfoFlags overload; older versions use the int-flag
            // form.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    PackageManager.GET_PERMISSIONS
                )
            }
            // requestedPermissions is null when the package requests none, which gives an empty
            // set.
            packageInfo.requestedPermissions?.toSet() ?: emptySet()
        } catch (_: Exception) {
            emptySet()
        }
    }
}
