/*
 * Tests the about page and the pages reached from it, each opened in EasyMainActivity by class
 * name, mostly by clicking a view and reading the intent it started from the activity's shadow.
 * The document buttons must open PrivacyDocActivity with their doc key. The permission page must
 * list declared permissions with their grant state, and the switches must write to AppConfig.
 * Withdrawing consent must kill the process, then pass through RestartHelperActivity and
 * MainActivity back to the consent screen.
 */
package com.vellarex.user.about

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.vellarex.ibd.base.model.cache.AppConfig
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.privacy.PrivacyDocActivity
import com.vellarex.ibd.base.model.privacy.RestartHelperActivity
import com.vellarex.user.R
import com.vellarex.yulin.intelligence.travel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The className extra is put after the other extras, so it overrides a same-named key among
     * them.
     */
    private fun open(page: Class<*>, extras: Bundle = Bundle()): EasyMainActivity {
        val intent = Intent(app, EasyMainActivity::class.java).putExtras(extras).putExtra("className", page.name)
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the intent the click started, taken off the shadow's queue, so each call sees only
     * its own navigation.
     */
    private fun EasyMainActivity.click(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun documentButtonsOpenTheirDocumentAndPermissionButtonOpensTheList() {
        val about = open(AboutFragment::class.java)
        // Each document button paired with the EXTRA_DOC value it must send.
        val docs = mapOf(
            R.id.user_book_btn to "AGREEMENT", R.id.user_private_btn to "POLICY",
            R.id.privacy_summary_btn to "SUMMARY", R.id.personal_info_list_btn to "PERSONAL_INFO",
            R.id.third_party_list_btn to "THIRD_PARTY",
        )
        docs.forEach { (button, doc) ->
            val intent = about.click(button)
            assertEquals(PrivacyDocActivity::class.java.name, intent.component!!.className)
            assertEquals(doc, intent.getStringExtra(PrivacyDocActivity.EXTRA_DOC))
        }
        // The permission list opens as a page inside EasyMainActivity, named by className, with a
        // title extra of its own.
        val list = about.click(R.id.permission_manage_btn)
        assertEquals(PermissionManageFragment::class.java.name, list.getStringExtra("className"))
        assertEquals("权限管理", list.getStringExtra("title"))
    }

    @Test
    fun showsVersionCompanyRecordAndStoresThePersonalisationSwitches() {
        // A global config value, set before opening so the page shows it, and reset after the
        // check.
        AppConfig.appRecordNo = "陕ICP备00000000号-1A"
        val about = open(AboutFragment::class.java, Bundle().apply { putString("companyName", "榆林公交") })
        assertEquals("v1.0.0", about.findViewById<TextView>(R.id.tv_version_name).text.toString())
        assertEquals("榆林公交", about.findViewById<TextView>(R.id.tv_company_name).text.toString())
        // The record number is shown after a fixed label.
        assertEquals("APP备案编号：陕ICP备00000000号-1A", about.findViewById<TextView>(R.id.tv_app_record).text.toString())
        AppConfig.appRecordNo = ""

        // One click on the ad switch turns only the ad flag off; the content flag stays on.
        about.findViewById<SwitchCompat>(R.id.switch_personal_ad).performClick()
        assertFalse(AppConfig.isPersonalAdEnabled)
        assertTrue(AppConfig.isPersonalContentEnabled)
    }

    @Test
    fun permissionListShowsDeclaredPermissionsWithTheirStateAndOpensSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Replaces the requested permissions in the package info with three entries, of which only
        // camera is granted.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET)
        val page = open(PermissionManageFragment::class.java)
        val rows = page.findViewById<LinearLayout>(R.id.ll_permission_list)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_permission_name).text.toString() to
                it.findViewById<TextView>(R.id.tv_permission_status).text.toString()
        }
        // Rows follow the declared order, INTERNET gets no row, and each row's status follows its
        // grant.
        assertEquals(listOf("相机" to "已授权", "位置信息" to "未授权"), shown)

        val settings = page.click(R.id.btn_go_settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings button opens this app's details page, addressed by a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun withdrawingConsentRestartsIntoTheConsentGate() {
        PrivacyConsentManager.agree()
        // The revoke button opens the consent activity in its withdraw mode.
        val withdraw = open(AboutFragment::class.java).click(R.id.privacy_revoke_btn)
        assertEquals(PrivacyConsentActivity.MODE_WITHDRAW, withdraw.getIntExtra(PrivacyConsentActivity.EXTRA_MODE, 0))

        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, withdraw).setup().get()
        // Withdrawal takes two steps: the agree button, then the positive button of the dialog
        // that follows.
        consent.findViewById<View>(com.vellarex.ibd.base.model.R.id.btn_agree).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(PrivacyConsentManager.isAgreed())
        // Withdrawal both clears the consent flag and kills the process, as the shadow records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        // Before the kill, the consent screen started RestartHelperActivity, which is set up next
        // to follow the restart.
        val restart = shadowOf(consent).nextStartedActivity
        assertEquals(RestartHelperActivity::class.java.name, restart.component!!.className)

        val helper = Robolectric.buildActivity(RestartHelperActivity::class.java, restart).setup().get()
        ShadowLooper.idleMainLooper()
        val launch = shadowOf(helper).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val launcher = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // On the fresh launch without consent, MainActivity opens the consent screen for a result.
        val gate = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(PrivacyConsentActivity::class.java.name, gate.intent.component!!.className)
    }
}
