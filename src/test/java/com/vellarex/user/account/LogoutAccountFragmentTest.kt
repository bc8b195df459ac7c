/*
 * Tests account deletion on LogoutAccountFragment, hosted in EasyMainActivity and signed in with a
 * token of its own. The delete button first needs the agreement checkbox, then a password typed
 * into the dialog it opens, and only an accepted password sends the request. Afterwards the test
 * checks the backend's deleted tokens, the login cache and a stored preference to confirm the
 * account was wiped and signed out.
 */
package com.vellarex.user.account

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.PreferencesUtils
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.test.Backend
import com.vellarex.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LogoutAccountFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    @Before
    fun setUp() {
        // Frame callbacks wait until the clock is moved, so animations cannot keep the looper
        // busy.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        PrivacyConsentManager.agree()
    }

    /**
     * Opens the password dialog with the delete button, types into its text field and confirms,
     * then gives the looper a second for the reply.
     */
    private fun confirmPassword(page: EasyMainActivity, password: String) {
        page.findViewById<View>(R.id.button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.textView)!!.text = password
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun deletingTheAccountNeedsTheAgreementAndAValidPasswordThenWipesAndSignsOut() {
        UserLoginCache.setUserInfo(UserInfo().apply { token = "delete-me"; phone = "13800000002" })
        val app = RuntimeEnvironment.getApplication()
        // Seeds a stored address so its removal can be checked after deletion.
        PreferencesUtils.putString(app, "quick_address_home", "{}")
        val intent = Intent(app, EasyMainActivity::class.java).putExtra("className", LogoutAccountFragment::class.java.name)
        val page = Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()

        page.findViewById<View>(R.id.button).performClick()
        // Without the checkbox ticked, the button only shows a toast.
        assertEquals("请阅读并同意注销协议", ShadowToast.getTextOfLatestToast())

        page.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        confirmPassword(page, "12345")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // A wrong password is refused before any deleteUser request is sent.
        assertFalse(BackendStandIn.received.any { it.endsWith("deleteUser") })

        confirmPassword(page, "123456")
        // An accepted password closes the page once the backend has answered.
        Backend.awaitMain { page.isFinishing }
        assertTrue("delete-me" in BackendStandIn.deletedTokens)
        assertFalse(UserLoginCache.isLogin())
        // Deletion removes the stored preference as well as the login.
        assertNull(PreferencesUtils.getString(app, "quick_address_home"))
    }
}
