/*
 * Tests the payment dialog under Robolectric against the local test backend. setUp signs in,
 * caches two pay channels, creates an unpaid order of 2.00 and starts a host EasyMainActivity, and
 * each test opens PayFragment as a dialog on that host. Tests then drive PayViewModel with intents
 * and wait on its uiState. They check the listed methods, the stage a payment ends in, the result
 * sent to PayResultObservers and how the dialog closes. The PayEndpoints order is shared state:
 * setting paid on it changes what the backend reports on the next load or check.
 */
package com.vellarex.model.pay

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResult
import com.vellarex.ibd.base.model.pay.PayResultListener
import com.vellarex.ibd.base.model.pay.PayResultObservers
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.model.pay.api.PayLaunchResult
import com.vellarex.model.pay.api.PayProvider
import com.vellarex.model.pay.api.PayProviderRegistry
import com.vellarex.model.pay.core.PayIntent
import com.vellarex.model.pay.core.PayStage
import com.vellarex.model.pay.core.PayViewModel
import com.vellarex.model.pay.home.PayFragment
import com.vellarex.stub.backend.AppEndpoints
import com.vellarex.stub.backend.PayEndpoints
import com.vellarex.test.Backend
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PayFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    private lateinit var host: ActivityController<EasyMainActivity>
    private lateinit var order: PayEndpoints.Order

    @Before
    fun setUp() {
        // The dialog's progress indicator animates for ever: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        PrivacyConsentManager.agree()
        UserLoginCache.setUserInfo(UserInfo().apply { token = "pay-user"; phone = "13800000001" })
        AppConfigCache.setAppPayChannel(listOf(DictionaryInfo("支付宝", "1", null), DictionaryInfo("微信", "2", null)))
        // The amount matches the one passed to the dialog as an argument in loadDialog.
        order = PayEndpoints.createOrder("pay-user", "2.00", "nfc")
        host = Robolectric.buildActivity(EasyMainActivity::class.java).setup()
    }

    /** Opens the pay dialog as the NFC screens and the bridge do, and waits for its methods. */
    private fun openDialog(): Pair<PayFragment, PayViewModel> = loadDialog().also { assertNull(it.second.uiState.value.error) }

    /**
     * Unlike openDialog, this accepts an error state, for tests where loading is meant to fail.
     */
    private fun loadDialog(): Pair<PayFragment, PayViewModel> {
        val fragment = PayFragment().apply { arguments = bundleOf("orderId" to order.orderId, "amount" to "2.00") }
        // The fragment shows itself on the host; the ViewModel below is then taken with the
        // fragment as owner.
        fragment.openPayDialog(host.get(), fragment)
        // Half a second of looper time lets the fragment transaction run and the first load start.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val vm = ViewModelProvider(fragment)[PayViewModel::class.java]
        // Loading ends either with methods or with an error; waiting for either keeps the error
        // case from timing out.
        Backend.awaitMain { vm.uiState.value.methods.isNotEmpty() || vm.uiState.value.error != null }
        return fragment to vm
    }

    private fun pay(vm: PayViewModel, payType: String) {
        vm.processIntent(PayIntent.SelectPayType(payType))
        vm.processIntent(PayIntent.ConfirmPay)
        // Waits only for the stage to leave Processing, whichever stage follows.
        Backend.awaitMain { vm.uiState.value.stage != PayStage.Processing }
    }

    @Test
    fun dialogListsTheOrdersMethodsAndAlipayEndsUnpaid() {
        val (_, vm) = openDialog()
        assertEquals(listOf("1" to "支付宝", "2" to "微信"), vm.uiState.value.methods.map { it.payType to it.title })
        assertEquals("￥2.00", vm.uiState.value.amountText)
        pay(vm, "1")
        assertEquals(PayStage.Unpaid, vm.uiState.value.stage)
        assertEquals("支付未完成，本单未扣款，请稍后重试", vm.uiState.value.unpaidDetail)
    }

    @Test
    fun methodsFollowTheStandInsPayChannelsAndAPaidOrderIsRefused() {
        val channels = AppEndpoints.dictionaries.getValue("APC001")
        // Narrows the backend dictionary to channel 2. The dialog then lists only 2 although the
        // cache set in setUp holds both, so the methods follow the backend's dictionary.
        AppEndpoints.dictionaries["APC001"] = channels.filter { it["value"] == "2" }
        try {
            assertEquals(listOf("2"), openDialog().second.uiState.value.methods.map { it.payType })
        } finally {
            AppEndpoints.dictionaries["APC001"] = channels
        }
        // A paid order fails to load, giving an error and no methods, which is why loadDialog is
        // used here.
        order.paid = true
        val (_, vm) = loadDialog()
        assertEquals("支付服务暂不可用，请稍后重试", vm.uiState.value.error)
        assertTrue(vm.uiState.value.methods.isEmpty())
    }

    @Test
    fun wechatWithoutTheAppEndsUnpaid() {
        val (_, vm) = openDialog()
        pay(vm, "2")
        assertEquals(PayStage.Unpaid, vm.uiState.value.stage)
        assertEquals("未能调起微信，请确认微信已安装并更新后重试", vm.uiState.value.unpaidDetail)
    }

    @Test
    fun paidOrderReachesSuccessAndEmitsCodeZero() {
        // A pay app that opens and returns: the order's state on the stand-in decides.
        PayProviderRegistry.register(object : PayProvider {
            override val payTypes = setOf("2")
            override suspend fun start(activity: Activity, request: PayRequest, type: String) = PayLaunchResult.Started
        })
        val results = ArrayList<PayResult>()
        // Collects every result sent to PayResultObservers until it is closed at the end.
        val observer = PayResultObservers.observeScoped(object : PayResultListener {
            override fun onPayResult(result: PayResult) { results.add(result) }
        })
        val (fragment, vm) = openDialog()
        vm.processIntent(PayIntent.SelectPayType("2"))
        vm.processIntent(PayIntent.ConfirmPay)
        ShadowLooper.idleMainLooper()
        // Stopping and restarting the host plays the user leaving for the pay app and coming back;
        // the order becomes paid only while the host is stopped.
        host.pause().stop()
        order.paid = true
        host.start().resume()
        Backend.awaitMain { vm.uiState.value.stage == PayStage.Success && results.isNotEmpty() }
        // Success is reported with code 0 and this order's id.
        assertEquals(0, results[0].code)
        assertEquals(order.orderId, results[0].orderId)
        // A second of looper time, after which the dialog has removed itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(fragment.isAdded)
        observer.close()
        // Puts the WeChat provider back for type 2, so the registry holds it again for other
        // tests.
        PayProviderRegistry.register(com.vellarex.model.pay.wechat.WechatPayProvider())
    }

    @Test
    fun closingAsksFirst() {
        val (fragment, vm) = openDialog()
        // The exit click only raises the confirmation; the dialog stays added.
        vm.processIntent(PayIntent.ExitClick)
        assertTrue(vm.uiState.value.showExitConfirm)
        assertTrue(fragment.isAdded)
        vm.processIntent(PayIntent.ConfirmExit)
        ShadowLooper.idleMainLooper()
        assertFalse(fragment.isAdded)
        assertNull(host.get().supportFragmentManager.findFragmentByTag("pay_fragment"))
    }
}
