/*
 * Launches MainActivity under Robolectric with Backend running and prints the text its screens
 * show. If the launcher started the consent page for a result, that page is built from the same
 * intent, printed and agreed to, and its result code is handed back. The main looper is then idled
 * and the main page printed.
 */
package com.vellarex.yulin.intelligence.travel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.test.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: runs the app's launcher under Robolectric and prints what each screen
 * shows. Not part of the test suite (its name matches no Surefire pattern).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Backend.start()
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val gate = shadowOf(launcher).nextStartedActivityForResult
        // Null when the launcher started nothing for a result, so the consent step is skipped.
        if (gate != null) {
            val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, gate.intent).setup().get()
            print("Consent page", consent)
            consent.findViewById<View>(com.vellarex.ibd.base.model.R.id.btn_agree).performClick()
            shadowOf(launcher).receiveResult(gate.intent, shadowOf(consent).resultCode, null)
        }
        ShadowLooper.idleMainLooper()
        print("Main page", launcher)
    }

    private fun print(title: String, activity: Activity) {
        println("==== $title (${activity.javaClass.simpleName})")
        walk(activity.window.decorView, 0)
    }

    /**
     * Depth-first, two spaces per level, with the decor view at level 0: a TextView three levels
     * below it prints after six spaces. A view that is not VISIBLE ends the walk there, so its
     * children's text is left out too.
     */
    private fun walk(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + "[${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), depth + 1) }
    }
}
