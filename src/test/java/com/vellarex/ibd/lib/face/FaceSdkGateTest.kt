/*
 * Checks that FaceManager.ensureInit, called before privacy consent, reports false to its callback
 * and leaves the manager not ready.
 */
package com.vellarex.ibd.lib.face

import android.app.Activity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.manager.FaceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceSdkGateTest {

    @After
    fun tearDown() {
        FaceManager.release()
        // Consent is cached in a static for the process: leave it as a fresh install has it.
        PrivacyConsentManager.revoke()
    }

    @Test
    fun sdkInitWaitsForPrivacyConsent() {
        PrivacyConsentManager.revoke()
        var ready: Boolean? = null
        // The callback must run before ensureInit returns, since ready is read right afterwards.
        // The activity is only constructed, never taken through setup().
        FaceManager.ensureInit(Robolectric.buildActivity(Activity::class.java).get()) { ready = it }
        assertEquals(false, ready)
        assertFalse(FaceManager.isReady())
    }
}
