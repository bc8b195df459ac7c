/*
 * Drives the camera permission flow under Robolectric. PermissionCenter.request runs against an
 * activity host, a reason overlay is added to the content view, answer() plays the system dialog,
 * and the result and PermissionCenter.status are checked. The cases are a grant in the scanner, a
 * single denial with rationale, a denial without rationale that later opens app settings from the
 * scanner's entry view, and a permission not declared in the manifest.
 */
package com.vellarex.ibd.base.model.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionResult
import com.vellarex.ibd.base.model.permission.core.PermissionStatus
import com.vellarex.ibd.base.model.permission.host.PermissionHosts
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.base.model.permission.ui.PermissionReasonView
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {
    private val app = RuntimeEnvironment.getApplication()
    private val camera = Manifest.permission.CAMERA

    /** Answers the system dialog the activity has open, as the user would. */
    private fun answer(activity: Activity, granted: Boolean, rationale: Boolean = false) {
        // Before answering, this checks that the pending request asks for the camera and nothing
        // else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(camera), request.requestedPermissions.toList())
        // The grant is applied to the app before the callback, so later status checks see GRANTED.
        if (granted) shadowOf(app).grantPermissions(camera)
        // This flag separates the two denial outcomes below: true leads to DENIED_ONCE and false
        // leads to PERMANENTLY_DENIED.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(camera, rationale)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result is delivered with the request's own code and permission array, as the
        // platform would pass them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /**
     * Returns null when no overlay with that tag is attached to the content frame.
     */
    private fun reason(activity: Activity): PermissionReasonView? =
        activity.findViewById<FrameLayout>(android.R.id.content).findViewWithTag("base_permission_reason_overlay")

    /**
     * Returns a reader instead of the result because the callback may fire only after answer();
     * reading before then gives null.
     */
    private fun request(activity: EasyMainActivity): () -> PermissionResult? {
        var result: PermissionResult? = null
        PermissionCenter.request(PermissionHosts.of(activity), PermissionKind.CAMERA) { result = it }
        return { result }
    }

    @Test
    fun scannerAsksForTheCameraWithItsReasonAndHidesTheEntryOnceGranted() {
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        val entry = scanner.findViewById<PermissionEntryView>(R.id.permission_entry_scan)
        // CaptureActivity shows its camera reason as soon as it is set up, before any answer.
        assertEquals("用于扫描二维码", reason(scanner)!!.findViewById<TextView>(R.id.reason_purpose).text.toString())
        assertEquals("开启相机，扫描二维码", entry.findViewById<TextView>(R.id.entry_text).text.toString())

        answer(scanner, granted = true)
        // Answering removes the overlay and hides the scan entry.
        assertNull(reason(scanner))
        assertEquals(View.GONE, entry.visibility)
        assertEquals(PermissionStatus.GRANTED, PermissionCenter.status(scanner, PermissionKind.CAMERA))
    }

    @Test
    fun deniedOnceGivesDeniedAndTheNextRequestGoesToSettings() {
        val activity = Robolectric.buildActivity(EasyMainActivity::class.java).setup().get()
        val first = request(activity)
        assertNotNull(reason(activity))
        answer(activity, granted = false, rationale = true)
        assertEquals(PermissionResult.Denied, first())
        assertEquals(PermissionStatus.DENIED_ONCE, PermissionCenter.status(activity, PermissionKind.CAMERA))

        // The second request is answered at once: calling the reader directly after request
        // already gives NeedsSettings.
        shadowOf(activity).lastRequestedPermission.let { before ->
            assertEquals(PermissionResult.NeedsSettings, request(activity)())
            // No second system dialog: the policy sends the user to settings after one denial.
            assertEquals(before, shadowOf(activity).lastRequestedPermission)
        }
    }

    @Test
    fun deniedForGoodGivesNeedsSettingsAndTheEntryOpensAppSettings() {
        val activity = Robolectric.buildActivity(EasyMainActivity::class.java).setup().get()
        val result = request(activity)
        answer(activity, granted = false, rationale = false)
        assertEquals(PermissionResult.NeedsSettings, result())
        assertEquals(PermissionStatus.PERMANENTLY_DENIED, PermissionCenter.status(activity, PermissionKind.CAMERA))

        // After a permanent denial, a new scanner shows the denied text on its entry, and clicking
        // the entry opens the app-details settings page for this package.
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        val entry = scanner.findViewById<PermissionEntryView>(R.id.permission_entry_scan)
        assertEquals("相机权限未开启，无法扫码", entry.findViewById<TextView>(R.id.entry_text).text.toString())
        entry.performClick()
        val settings = shadowOf(scanner).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun permissionMissingFromTheManifestIsUnavailable() {
        // Only INTERNET is left in the declared permissions, so CAMERA counts as undeclared.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions =
            arrayOf(Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(EasyMainActivity::class.java).setup().get()
        assertEquals(
            PermissionResult.Unavailable(PermissionResult.Reason.UNDECLARED_PERMISSION),
            request(activity)()
        )
        // The Unavailable result is ready immediately, and no reason overlay is attached.
        assertNull(reason(activity))
    }
}
