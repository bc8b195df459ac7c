/*
 * Lists the app's permission entries from PermissionCatalog, with each entry's label, purpose and
 * a granted or not-granted status, and offers a button that opens the system settings page for the
 * app. When the child views are set up, renderPermissions reads the package's requested
 * permissions and flags. It rebuilds ll_permission_list with one row per catalog entry that the
 * package actually requests. If the package lookup fails, or the package requests no permissions,
 * the method returns before the container is cleared, so any earlier rows stay on screen.
 */
package com.vellarex.user.about

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.user.R
import kotlinx.android.synthetic.main.fragment_permission_manage.*

class PermissionManageFragment : BaseFragment() {

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_permission_manage, container, false)
    }
    override fun initChildView() {
        super.initChildView()

        renderPermissions()
    }

    private fun renderPermissions() {
        val context = requireContext()
        val pm = context.packageManager

        // API 33 and later take a PackageInfoFlags object, and older releases take the int flag.
        // Any exception leaves the list as it was.
        val packageInfo: PackageInfo = try {
            if (Build.VERSION.SDK_INT >= 33) {
                pm.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                )
            } else {
                pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            }
        } catch (_: Exception) {
            return
        }

        val declaredPermissions = packageInfo.requestedPermissions ?: return
        val requestedFlags = packageInfo.requestedPermissionsFlags

        val container = ll_permission_list
        // Clearing the container first means a repeated render replaces the rows instead of adding
        // duplicates.
        container.removeAllViews()

        // An entry counts as granted if any of its permissions is granted by the package flags or at runtime.
        fun isMergedPermissionEntryGranted(androidPermissionNames: List<String>): Boolean {
            return androidPermissionNames.any { name ->
                val index = declaredPermissions.indexOf(name)
                // requestedPermissionsFlags runs parallel to requestedPermissions by index. For
                // example, with declared [CAMERA, RECORD_AUDIO] and flags [GRANTED, 0], CAMERA at
                // index 0 passes. An undeclared name gives index -1 and can only pass through the
                // runtime check.
                val hasPackageGrantFlag =
                    index >= 0 && requestedFlags != null && (requestedFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                val runtimeGranted =
                    ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
                hasPackageGrantFlag || runtimeGranted
            }
        }

        PermissionCatalog.LIST.forEach { item ->
            val declaredAndroidPermissions = item.android.filter { it in declaredPermissions }
            // An entry is shown if at least one of its names is declared. With names [A, B] and
            // only B declared, the row still appears.
            if (declaredAndroidPermissions.isEmpty()) return@forEach

            val view = layoutInflater.inflate(R.layout.item_permission, container, false)
            view.findViewById<TextView>(R.id.tv_permission_name).text = item.label
            view.findViewById<TextView>(R.id.tv_permission_purpose).text = item.purpose

            // The full item.android list is checked, not just the declared subset, so any name of
            // the entry granted at runtime marks the whole row as granted.
            val granted = isMergedPermissionEntryGranted(item.android)
            view.findViewById<TextView>(R.id.tv_permission_status).text = if (granted) "已授权" else "未授权"

            container.addView(view)
        }
    }

    override fun initListener() {
        btn_go_settings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            })
        }
    }
}
