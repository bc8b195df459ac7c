/*
 * Opens PrivacyDocActivity with the intent that PrivacyConsentActivity starts on a button click.
 * It then checks the loaded document URL and title, the timeout error view with its retry, and a
 * reload after the activity is stopped and restarted. The t query parameter counts loads: t=1 for
 * the first load and t=2 after a retry or a return.
 */
package com.vellarex.ibd.base.model.privacy

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyDocActivityTest {

    /**
     * Returns the controller rather than the activity so a test can drive further lifecycle steps.
     */
    private fun openFromConsentPage(button: Int): ActivityController<PrivacyDocActivity> {
        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java).setup().get()
        consent.findViewById<View>(button).performClick()
        val intent = shadowOf(consent).nextStartedActivity
        return Robolectric.buildActivity(PrivacyDocActivity::class.java, intent).setup()
    }

    @Test
    fun consentPageButtonLoadsItsDocumentWithVersionAndSequence() {
        val doc = openFromConsentPage(R.id.btn_doc_policy).get()
        val webView = doc.findViewById<WebView>(R.id.web_view)
        assertEquals(
            "http://127.0.0.1:18080/file/agreement/current/userPrivacyAgreement.html?v=1&t=1",
            shadowOf(webView).lastLoadedUrl
        )
        assertEquals("《隐私政策》", doc.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun timeoutShowsRetryViewAndRetryLoadsAgain() {
        val doc = openFromConsentPage(R.id.btn_doc_third_party).get()
        // Moving the main looper forward 11 seconds with no finished load must trip the load
        // timeout, so the error view replaces the web view.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, doc.findViewById<View>(R.id.error_view).visibility)
        assertEquals(View.GONE, doc.findViewById<View>(R.id.web_view).visibility)
        assertEquals(doc.getString(R.string.base_privacy_doc_timeout), doc.findViewById<TextView>(R.id.tv_error).text.toString())

        // A retry hides the error view and loads the same document again, which moves t from 1 to
        // 2.
        doc.findViewById<View>(R.id.btn_retry).performClick()
        val webView = doc.findViewById<WebView>(R.id.web_view)
        assertEquals(View.GONE, doc.findViewById<View>(R.id.error_view).visibility)
        assertEquals(
            "http://127.0.0.1:18080/file/agreement/current/thirdPartyShareList.html?v=1&t=2",
            shadowOf(webView).lastLoadedUrl
        )
    }

    @Test
    fun aLoadCutOffByLeavingLoadsAgainOnReturn() {
        val controller = openFromConsentPage(R.id.btn_doc_policy)
        // Stopping before the first load can finish, then restarting and resuming, must start a
        // second load (t=2) with no error view.
        controller.pause().stop()
        controller.restart().resume()
        val doc = controller.get()
        assertEquals(View.GONE, doc.findViewById<View>(R.id.error_view).visibility)
        assertEquals(
            "http://127.0.0.1:18080/file/agreement/current/userPrivacyAgreement.html?v=1&t=2",
            shadowOf(doc.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        )
    }
}
