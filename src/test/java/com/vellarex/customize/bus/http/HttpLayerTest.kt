package com.vellarex.customize.bus.http

import com.vellarex.customize.bus.http.bean.DataDictionaryRequest
import com.vellarex.customize.bus.http.bean.DeleteUserRequest
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.config.DigitExecute
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.customize.bus.http.service.HttpStartInitService
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.event.UserLoginChangedEvent
import com.vellarex.ibd.base.model.privacy.PrivacyAccessBlockedException
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.test.Backend
import com.vellarex.user.login.LoginFragment
import com.vellarex.customize.bus.http.presenter.user.DeleteUserPresenter
import com.vellarex.ibd.base.model.base.BaseCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class HttpLayerTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    /**
     * Called before every test as well as once before the class.
     */
    @Before
    fun reset() = Backend.start()

    @Test
    fun startupFillsSigningHeadersAndCachesFromTheStandIn() {
        PrivacyConsentManager.agree()
        var auth = false
        var dictionaries = false
        HttpStartInitService().apply {
            // Each callback only raises a flag; the wait below requires both the auth and the
            // dictionary steps to have finished before the caches are read.
            startAuth { auth = true }
            startDictionaries { dictionaries = true }
        }
        Backend.awaitMain { auth && dictionaries }
        assertEquals("true", AppConfigCache.getAppConfigValue("informationReadCountStatus"))
        assertEquals(listOf("1", "2"), AppConfigCache.getAppPayChannel().map { it.value })

        customBusApiService.getDictionary(DataDictionaryRequest("YDDV")).blockingFirst()
        val headers = BackendStandIn.lastHeaders["api/appClient/noAuth/dictionary/v1/getDictionary"]!!
        val stamp = headers.getValue("Stamp")
        // The Sign header recorded for the dictionary request must equal DigitExecute.sign applied
        // to the same request's Stamp header.
        assertEquals(DigitExecute.sign(stamp), headers["Sign"])
    }

    @Test
    fun personalRequestIsBlockedBeforeConsent() {
        PrivacyConsentManager.revoke()
        val error = runCatching { userApiService.deleteUser(DeleteUserRequest("123456")).blockingFirst() }.exceptionOrNull()
        assertTrue(error?.cause is PrivacyAccessBlockedException)
        assertFalse(BackendStandIn.received.any { it.endsWith("deleteUser") })
        // public content still passes
        assertEquals(0, customBusApiService.getInformation(com.vellarex.customize.bus.http.bean.InformationRequest("21", "1")).blockingFirst().code)
    }

    @Test
    fun signInThenDeletedAccountAnswer401SignsOut() {
        PrivacyConsentManager.agree()
        UserLoginCache.exitLogin()
        val context = RuntimeEnvironment.getApplication()
        // Sign-in goes through the real login page, started by openLogin and picked up from the
        // next started activity.
        UserLoginCache.openLogin(context)
        val intent = shadowOf(context).nextStartedActivity
        val page = Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(com.vellarex.ibd.base.model.R.id.container) as LoginFragment
        page.phone.setText("13800000000")
        page.login.performClick()
        assertTrue(UserLoginCache.isLogin())
        assertEquals("13800000000", UserLoginCache.getUserInfo().phone)

        // The owner stays RESUMED, so the presenter's observer receives every result.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val codes = ArrayList<Int>()
        val presenter = DeleteUserPresenter()
        presenter.bindView(object : BaseCallback {
            override fun onRequestBegin(presenter: Any?) {}
            override fun onRequestFinish(presenter: Any?) {}
            override fun onFail(presenter: Any?, msg: String?) {}
        })
        presenter.observe(owner) { codes.add(it.code) }
        presenter.deleteUser("123456")
        Backend.awaitMain { codes.size == 1 }
        // The first delete succeeds with code 0 and leaves the user signed in.
        assertEquals(0, codes[0])
        assertTrue(UserLoginCache.isLogin())

        presenter.deleteUser("123456")
        Backend.awaitMain { codes.size == 2 }
        // The second delete, for an account that is already gone, answers 401. This signs the user
        // out and starts the login page.
        assertEquals(401, codes[1])
        assertFalse(UserLoginCache.isLogin())
        val login = shadowOf(context).nextStartedActivity
        assertNotNull(login)
        assertEquals(LoginFragment::class.java.name, login.getStringExtra("className"))
    }

    @Test
    fun suspendedRequestAnswering401SignsOut() {
        UserLoginCache.setUserInfo(com.vellarex.ibd.base.model.bean.UserInfo().apply { token = "expired" })
        // A suspended request answering 401 in safeRequest has the same effect: it signs the user
        // out and opens login.
        val answer = runBlocking { safeRequest { HttpResponse<Any>(401, "登录已失效", null) } }
        assertEquals(401, answer.code)
        assertFalse(UserLoginCache.isLogin())
        assertEquals(LoginFragment::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("className"))

        // reading the user while signed out signs nobody out again
        val events = LoginEvents()
        EventBus.getDefault().register(events)
        assertNull(UserLoginCache.getUserInfo())
        EventBus.getDefault().unregister(events)
        // After that sign-out, getUserInfo returns null and posts no UserLoginChangedEvent.
        assertEquals(emptyList<Int>(), events.types)
    }

    /**
     * Records the type of each UserLoginChangedEvent while it is registered on the default
     * EventBus.
     */
    class LoginEvents {
        val types = ArrayList<Int>()
        @Subscribe fun on(event: UserLoginChangedEvent) { types.add(event.type) }
    }
}
