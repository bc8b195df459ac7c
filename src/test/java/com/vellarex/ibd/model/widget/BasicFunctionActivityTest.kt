/*
 * Follows the basic mode reached after refusing privacy consent. The launcher MainActivity either
 * asks through PrivacyConsentActivity or, given EXTRA_CONSENT_REJECTED, goes straight to
 * BasicFunctionActivity. In basic mode the features ask for consent again: agreeOn plays the
 * consent page and hands its result back. After that the flow restarts MainActivity, and the
 * post-consent setup sends an ad config request that BackendStandIn records. Consent is revoked
 * before each test, so every test starts without it.
 */
package com.vellarex.ibd.model.widget

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.getAppName
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.test.Backend
import com.vellarex.yulin.intelligence.travel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasicFunctionActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    @Before
    fun reset() {
        Backend.start()
        PrivacyConsentManager.revoke()
    }

    /**
     * Takes the activity's last started-for-result intent, requires it to be the consent page,
     * taps agree and feeds the consent page's result code back.
     */
    private fun agreeOn(activity: Activity) {
        val gate = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PrivacyConsentActivity::class.java.name, gate.intent.component!!.className)
        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, gate.intent).setup().get()
        consent.findViewById<MaterialButton>(com.vellarex.ibd.base.model.R.id.btn_agree).performClick()
        // The result is delivered by hand, because activities built separately are not linked for
        // results.
        shadowOf(activity).receiveResult(gate.intent, shadowOf(consent).resultCode, null)
    }

    @Test
    fun refusalAtLauncherReachesBasicModeAndConsentThereComesBack() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val gate = shadowOf(launcher).nextStartedActivityForResult
        // Cancelling consent at the launcher finishes it and starts basic mode.
        shadowOf(launcher).receiveResult(gate.intent, Activity.RESULT_CANCELED, null)
        assertTrue(launcher.isFinishing)
        val basic = shadowOf(launcher).nextStartedActivity
        assertEquals(BasicFunctionActivity::class.java.name, basic.component!!.className)

        val page = Robolectric.buildActivity(BasicFunctionActivity::class.java, basic).setup().get()
        assertEquals(getAppName(page), page.findViewById<TextView>(R.id.tv_app_name).text.toString())
        val list = page.findViewById<LinearLayout>(R.id.ll_information)
        // The information list fills from the backend asynchronously; exactly one notice is
        // expected.
        Backend.awaitMain { list.childCount == 1 }
        assertEquals("公交线路调整公告", list.getChildAt(0).findViewById<TextView>(R.id.tv_information_title).text.toString())

        // A feature tap in basic mode first asks for consent.
        page.findViewById<TextView>(R.id.btn_real_time_bus).performClick()
        agreeOn(page)
        assertTrue(PrivacyConsentManager.isAgreed())
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes the restarted launcher replace basic mode instead of
        // stacking on top of it.
        assertNotEquals(0, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(page.isFinishing)
        // initOtherSDK ran: the post-consent ad config request reaches the stand-in
        Backend.awaitMain { "api/appClient/noAuth/ad/v1/getAdConfig" in BackendStandIn.received }
    }

    @Test
    fun launcherStartedWithConsentRejectedGoesStraightToBasicMode() {
        assertEquals(BasicFunctionActivity::class.java.name, rejectedAtLauncher().component!!.className)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Starts the launcher as PrivacyConsentActivity.restartToBasicMode does; returns what it started. */
    private fun rejectedAtLauncher(): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(PrivacyConsentActivity.EXTRA_CONSENT_REJECTED, true)
        // With the rejected extra, the launcher makes no consent request and finishes at once.
        val launcher = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun introNextAsksConsentAndPassesItBack() {
        val page = Robolectric.buildActivity(BasicFunctionActivity::class.java, rejectedAtLauncher()).setup().get()
        // Charter bus opens an intro page for result instead of the feature itself.
        page.findViewById<TextView>(R.id.btn_charter_bus).performClick()
        val intro = shadowOf(page).nextStartedActivityForResult
        val introPage = Robolectric.buildActivity(BasicFunctionIntroActivity::class.java, intro.intent).setup().get()
        assertEquals("商务包车", introPage.findViewById<TextView>(R.id.tv_title).text.toString())
        introPage.findViewById<TextView>(R.id.btn_next).performClick()
        agreeOn(introPage)
        assertTrue(introPage.isFinishing)
        // The intro page passes the consent back as RESULT_OK; on that result the basic page
        // restarts MainActivity and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(introPage).resultCode)

        shadowOf(page).receiveResult(intro.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
        Backend.awaitMain { "api/appClient/noAuth/ad/v1/getAdConfig" in BackendStandIn.received }
    }
}
