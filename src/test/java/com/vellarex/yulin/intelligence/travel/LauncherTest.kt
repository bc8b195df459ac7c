/*
 * Checks the privacy consent gate at launch under Robolectric. With consent revoked, MainActivity
 * starts PrivacyConsentActivity for a result and shows no nav_view. Pressing agree stores consent
 * and finishes with RESULT_OK, and handing that result back to the launcher builds its main page
 * and runs work registered with PostConsentStartup. A later launch in the same test starts no
 * gate, while pressing reject finishes with RESULT_CANCELED and stores nothing. Each test revokes
 * consent first, so neither depends on what the other left in PrivacyConsentManager.
 */
package com.vellarex.yulin.intelligence.travel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.vellarex.ibd.base.model.privacy.PostConsentStartup
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun firstStartAsksConsentThenOpensMainPageAndLaterStartsSkipTheGate() {
        PrivacyConsentManager.revoke()
        var startupRan = false
        PostConsentStartup.register(0, "test-startup") { startupRan = true }

        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The intent the launcher started for a result: it opens the consent page, and the same
        // intent is answered by receiveResult below.
        val gate = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(PrivacyConsentActivity::class.java.name, gate.intent.component!!.className)
        assertNull(launcher.findViewById<View>(R.id.nav_view))

        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, gate.intent).setup().get()
        val logo = consent.findViewById<ImageView>(com.vellarex.ibd.base.model.R.id.iv_logo)
        assertEquals(View.VISIBLE, logo.visibility)
        // The logo must come from this app's launcher icon, although the view id comes from the
        // base module's R.
        assertEquals(R.mipmap.ic_launcher, shadowOf(logo.drawable).createdFromResId)
        consent.findViewById<MaterialButton>(com.vellarex.ibd.base.model.R.id.btn_agree).performClick()
        assertTrue(consent.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        assertTrue(PrivacyConsentManager.isAgreed())

        shadowOf(launcher).receiveResult(gate.intent, Activity.RESULT_OK, null)
        // Lets work posted while the result is handled run before the main page is checked.
        ShadowLooper.idleMainLooper()
        assertNotNull(launcher.findViewById<View>(R.id.nav_view))
        assertTrue("post-consent start-up ran", startupRan)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(second).nextStartedActivityForResult)
        assertNotNull(second.findViewById<View>(R.id.mainViewPager))
    }

    @Test
    fun refusingConsentStoresNothing() {
        PrivacyConsentManager.revoke()
        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java).setup().get()
        consent.findViewById<View>(com.vellarex.ibd.base.model.R.id.btn_reject).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(consent).resultCode)
        assertFalse(PrivacyConsentManager.isAgreed())
    }
}
