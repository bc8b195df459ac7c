package com.vellarex.yulin.intelligence.travel.model.nfc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YlinCardRechargeAmtActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinCardRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeProcessActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectProcessActivity
import com.obrinor.tct_nfc_sdk.CardIsoDepShadow
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.ui.FaceHomeFragment
import com.vellarex.ibd.lib.face.ui.VerifySuccessFragment
import com.vellarex.model.pay.api.PayLaunchResult
import com.vellarex.model.pay.api.PayProvider
import com.vellarex.model.pay.api.PayProviderRegistry
import com.vellarex.model.pay.core.PayIntent
import com.vellarex.model.pay.core.PayViewModel
import com.vellarex.model.pay.home.PayFragment
import com.vellarex.model.pay.wechat.WechatPayProvider
import com.vellarex.stub.backend.PayEndpoints
import com.vellarex.stub.card.TransitCard
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import com.vellarex.test.resetSdkClicks
import com.vellarex.yulin.intelligence.travel.R
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NFCRechargeFragment
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NfcOrderActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.RechargeCardFragment
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.RechargeResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.AnnualReviewFragment
import com.vellarex.yulin.intelligence.travel.model.nfc.review.CardReadingResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewWriteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The NFC card app screens around the SDK: recharge with the app order and its payment, and the yearly inspection's write. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CardIsoDepShadow::class])
class NfcAppTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The pay dialog's progress indicator animates for ever: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        PrivacyConsentManager.agree()
        UserLoginCache.setUserInfo(UserInfo().apply { token = "nfc-user"; phone = "13800000000" })
        AppConfigCache.setAppPayChannel(listOf(DictionaryInfo("微信", "2", null)))
        CardIsoDepShadow.cards.clear()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    @After
    fun tearDown() = PayProviderRegistry.register(WechatPayProvider())

    private fun card(innerNo: String, type: String, balance: Int, end: String) =
        TransitCard(false, innerNo, type, balance, "20200101", end).also { CardIsoDepShadow.cards[TransitCard.hex(tagId(it))] = it }

    private fun tagId(card: TransitCard) = ByteBuffer.allocate(4).putInt(card.innerNo.hashCode()).array()

    private fun <T : Activity> ActivityController<T>.tap(card: TransitCard) = newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(tagId(card), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)))

    private fun nextStarted(): Intent {
        Backend.awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity!!
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun allowClicks() {
        resetClicks()
        resetSdkClicks()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun rechargeGoesFromAmountToAppOrderPaidWrittenAndReported() {
        val card = card("7190000012345678", "0100", 1234, "20991231")
        Robolectric.buildActivity(EasyMainActivity::class.java, Intent(app, EasyMainActivity::class.java)
            .putExtra("className", NFCRechargeFragment::class.java.name)).setup()
        val home = nextStarted()
        assertEquals(MainRechargeActivity::class.java.name, home.component!!.className)
        assertEquals(NfcOrderActivity::class.java.name, home.getStringExtra("className"))

        // The SDK: tap the card, choose 20 yuan, its order; then the app's order screen.
        start(YulinCardRechargeActivity::class.java, Intent(home).setClass(app, YulinCardRechargeActivity::class.java)
            .putExtra("opType", "recharge")).tap(card)
        val amounts = start(YlinCardRechargeAmtActivity::class.java, nextStarted()).get()
        Backend.awaitMain { amounts.findViewById<View>(R.id.next_step_btn).visibility == View.VISIBLE }
        amounts.findViewById<RadioButton>(R.id.twenty_yuan_rdbtn).performClick()
        allowClicks()
        amounts.findViewById<TextView>(R.id.next_step_btn).performClick()
        val orderScreen = start(NfcOrderActivity::class.java, nextStarted())
        val order = orderScreen.get()
        Backend.awaitMain { text(order, R.id.nfc_cardAddress).isNotEmpty() }
        assertEquals("7190010012345678", text(order, R.id.nfc_cardNo))
        assertEquals("20.00元", text(order, R.id.nfc_cardBalance))
        val payOrder = PayEndpoints.orders[text(order, R.id.nfc_cardAddress)]!!

        // The pay dialog: a pay app that opens and returns; the test pays the order meanwhile.
        PayProviderRegistry.register(object : PayProvider {
            override val payTypes = setOf("2")
            override suspend fun start(activity: Activity, request: PayRequest, type: String) = PayLaunchResult.Started
        })
        order.findViewById<TextView>(R.id.btn).performClick()
        Backend.awaitMain { order.supportFragmentManager.findFragmentByTag("pay_fragment") != null }
        val dialog = order.supportFragmentManager.findFragmentByTag("pay_fragment") as PayFragment
        val vm = ViewModelProvider(dialog)[PayViewModel::class.java]
        Backend.awaitMain { vm.uiState.value.methods.isNotEmpty() }
        vm.processIntent(PayIntent.SelectPayType("2"))
        vm.processIntent(PayIntent.ConfirmPay)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        orderScreen.pause().stop()
        payOrder.paid = true
        allowClicks()
        orderScreen.start().resume()

        // Paid and polled: the card-writing page hands the paid SDK order to the SDK's write.
        val write = nextStarted()
        assertEquals(RechargeCardFragment::class.java.name, write.getStringExtra("className"))
        start(EasyMainActivity::class.java, write)
        val process = start(YulinRechargeProcessActivity::class.java, nextStarted())
        assertEquals("2000", process.intent.getStringExtra("rechargeAmt"))
        process.tap(card)
        val result = start(RechargeResultActivity::class.java, nextStarted())
        assertEquals(3234, card.balance)
        assertEquals("7190010012345678", text(result.get(), R.id.nfc_cardNo))
        assertEquals("20.00元", text(result.get(), R.id.nfc_cardBalance))
        assertEquals("充值成功", text(result.get(), R.id.tv_recharge_result))

        // Closing the result goes back to the SDK home, whose next recharge again creates the app order.
        result.get().findViewById<TextView>(R.id.btn).performClick()
        result.pause().stop().destroy()
        val again = nextStarted()
        assertEquals(MainRechargeActivity::class.java.name, again.component!!.className)
        assertEquals(NfcOrderActivity::class.java.name, again.getStringExtra("className"))
    }

    @Test
    fun yearlyInspectionGoesToTheFacePagesAndItsWriteIsReported() {
        val card = card("7190000012345678", "0201", 500, "20240101")
        // The menu's yearly inspection: the SDK reads and checks the card, then the app's reading result opens the face landing page.
        Robolectric.buildActivity(EasyMainActivity::class.java, Intent(app, EasyMainActivity::class.java)
            .putExtra("className", AnnualReviewFragment::class.java.name)).setup()
        start(YulinYearlyInspectActivity::class.java, nextStarted()).tap(card)
        allowClicks()
        start(CardReadingResultActivity::class.java, nextStarted())
        val facePages = nextStarted()
        assertEquals(FaceHomeFragment::class.java.name, facePages.getStringExtra("className"))
        val order = BaseModelApplication.gson.fromJson(facePages.getStringExtra("object"), NfcYuLinReviewOrder::class.java)
        assertEquals("7190020112345678", order.cardNo)

        // After the face pages (their verification sits behind the face SDK's licence gate): the success page's route to the card write.
        start(EasyMainActivity::class.java, facePages)
        allowClicks()
        val success = start(EasyMainActivity::class.java, Intent(facePages).putExtra("className", VerifySuccessFragment::class.java.name)).get()
        allowClicks()
        success.findViewById<View>(com.vellarex.ibd.lib.face.R.id.btn_return_home).performClick()
        val writer = start(ReviewWriteActivity::class.java, nextStarted())
        val process = nextStarted()
        assertEquals(ReviewResultActivity::class.java.name, process.getStringExtra("className"))
        start(YulinYearlyInspectProcessActivity::class.java, process).tap(card)
        val result = start(ReviewResultActivity::class.java, nextStarted()).get()
        val nextYear = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        assertEquals(nextYear, card.endDate())
        assertEquals("7190020112345678", text(result, R.id.nfc_cardNo))
        assertEquals(nextYear, text(result, R.id.nfc_cardBalance))
        assertEquals("年检成功", text(result, R.id.tv_recharge_result))
        assertTrue(writer.get().isFinishing)
    }
}
