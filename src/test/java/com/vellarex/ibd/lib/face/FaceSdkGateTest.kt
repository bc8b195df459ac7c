package com.vellarex.ibd.lib.face

import android.app.Activity
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.baidu.idl.facelive.api.manager.FaceCallbackManager
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.manager.FaceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FaceSdkGateTest {

    @After
    fun tearDown() {
        FaceManager.release()
        // Consent is cached in a static for the process: leave it as a fresh install has it.
        PrivacyConsentManager.revoke()
    }

    @Test
    fun faceSdkStartIsRefusedByTheLicenceGate() {
        PrivacyConsentManager.agree()
        FaceCallbackManager.getInstance().mLivenessCallback = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ready: Boolean? = null
        FaceManager.ensureInit(activity) { ready = it }
        ShadowLooper.idleMainLooper()
        assertEquals(true, ready)

        var code = 0
        var result: Map<String, Any>? = null
        val params = hashMapOf<String, Any>("access_token" to "token", "name" to "张三", "id_card_number" to "610802199003071228")
        FaceServiceManager.getInstance().startFaceRecognize(activity, params) { c, map -> code = c; result = map }
        assertEquals(-1005, code)
        assertEquals("安全SDK初始化失败", result!!["resultMsg"])
        // Nothing passed the gate: no liveness run, no verify page.
        assertNull(FaceCallbackManager.getInstance().mLivenessCallback)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(FaceServiceManager.getInstance().faceServiceCallbck)
    }

    @Test
    fun sdkInitWaitsForPrivacyConsent() {
        PrivacyConsentManager.revoke()
        var ready: Boolean? = null
        FaceManager.ensureInit(Robolectric.buildActivity(Activity::class.java).get()) { ready = it }
        assertEquals(false, ready)
        assertFalse(FaceManager.isReady())
    }
}
