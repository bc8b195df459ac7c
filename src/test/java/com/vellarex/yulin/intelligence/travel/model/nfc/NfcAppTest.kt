/*
 * Drives the NFC card screens under Robolectric, with Backend as the server, CardIsoDepShadow
 * answering for the card and a fake pay provider. The tests cover a recharge from amount through
 * app order, payment and card write to the result page, resuming a paid but unwritten order,
 * paying an unpaid one from the home menu, and the yearly inspection. Each step takes the next
 * started intent with nextStarted and builds its activity with start, which first checks the
 * class. Cards sit in CardIsoDepShadow.cards under the hex of a tag id made from the inner number,
 * and tap delivers a mock tag with that id. pay registers its own provider, so tearDown registers
 * WechatPayProvider again.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YlinCardRechargeAmtActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinCardRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeOrderQueryActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeProcessActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectProcessActivity
import com.obrinor.tct_nfc_sdk.CardIsoDepShadow
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinRechargeOrderInfo
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.ui.FaceHomeFragment
import com.vellarex.ibd.lib.face.ui.VerifySuccessFragment
import com.vellarex.ibd.model.widget.R as WidgetR
import com.vellarex.ibd.smart.model.custom.bus.SmartPages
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
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NfcNoOrderPayActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NfcOrderActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.RechargeCardFragment
import com.vellarex.yulin.intelligence.travel.model.nfc.recharge.RechargeResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.AnnualReviewFragment
import com.vellarex.yulin.intelligence.travel.model.nfc.review.CardReadingResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewResultActivity
import com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewWriteActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        // Each test starts signed in as this user.
        UserLoginCache.setUserInfo(UserInfo().apply { token = "nfc-user"; phone = "13800000000" })
        // The only pay channel is type 2, the type that pay() selects and that its provider takes.
        AppConfigCache.setAppPayChannel(listOf(DictionaryInfo("微信", "2", null)))
        // Cards from an earlier test must not answer a tap.
        CardIsoDepShadow.cards.clear()
        // Declares NFC first: without the feature, getDefaultAdapter on the next line gives no
        // adapter.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    @After
    fun tearDown() = PayProviderRegistry.register(WechatPayProvider())

    /**
     * Balances are in fen: a card holding 1234 that is recharged with 20 yuan, passed as 2000,
     * ends at 3234. The card is filed under the same key that tap() will deliver.
     */
    private fun card(innerNo: String, type: String, balance: Int, end: String) =
        TransitCard(false, innerNo, type, balance, "20200101", end).also { CardIsoDepShadow.cards[TransitCard.hex(tagId(it))] = it }

    /**
     * ByteBuffer writes the inner number's hash big-endian into four bytes, so one card always
     * gives the same id to card() and tap().
     */
    private fun tagId(card: TransitCard) = ByteBuffer.allocate(4).putInt(card.innerNo.hashCode()).array()

    /**
     * Hands the running page a tech-discovered intent, as a card held to the phone would, carrying
     * a mock tag with the card's id that offers only IsoDep.
     */
    private fun <T : Activity> ActivityController<T>.tap(card: TransitCard) = newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(tagId(card), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)))

    /**
     * Waits until some page has been started, then takes that intent off the queue, so each call
     * consumes one start, in order.
     */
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

    /** The menu's 公交卡充值: the SDK home, handed the app's order screen. */
    private fun sdkHome(): ActivityController<MainRechargeActivity> {
        // Opening the recharge page by name should start the SDK's MainRechargeActivity, whose
        // className extra names the app screen it uses for orders.
        SmartPages.open(NFCRechargeFragment::class.java.name)
        val home = nextStarted()
        assertEquals(NfcOrderActivity::class.java.name, home.getStringExtra("className"))
        return start(MainRechargeActivity::class.java, home)
    }

    /** The SDK home's recharge: the card tapped, 20 yuan chosen, the SDK's order; then the app's order screen with its app order. */
    private fun orderScreen(card: TransitCard): ActivityController<NfcOrderActivity> {
        // The SDK's recharge page is built from the home's own intent with only the class and
        // opType changed, so it keeps the home's extras, className among them.
        start(YulinCardRechargeActivity::class.java, Intent(sdkHome().intent).setClass(app, YulinCardRechargeActivity::class.java)
            .putExtra("opType", "recharge")).tap(card)
        val amounts = start(YlinCardRechargeAmtActivity::class.java, nextStarted()).get()
        Backend.awaitMain { amounts.findViewById<View>(R.id.next_step_btn).visibility == View.VISIBLE }
        amounts.findViewById<RadioButton>(R.id.twenty_yuan_rdbtn).performClick()
        allowClicks()
        amounts.findViewById<TextView>(R.id.next_step_btn).performClick()
        val orderScreen = start(NfcOrderActivity::class.java, nextStarted())
        // The order number in nfc_cardAddress appears once the app order exists, and pay() looks
        // the order up by that text.
        Backend.awaitMain { text(orderScreen.get(), R.id.nfc_cardAddress).isNotEmpty() }
        return orderScreen
    }

    /**
     * The screen's pay dialog: a pay app that opens and returns; the test pays the app order meanwhile. Then the poll finds it
     * paid and the screen closes (destroyed, as the system would: it no longer hears later tests' pay results).
     */
    private fun <T : FragmentActivity> pay(screen: ActivityController<T>) {
        // The app order that the screen shows; the !! fails the test here if Backend holds no such
        // order.
        val payOrder = PayEndpoints.orders[text(screen.get(), R.id.nfc_cardAddress)]!!
        // Registers for type 2 a provider that reports Started and charges nothing, so the screen
        // waits as if a pay app were open.
        PayProviderRegistry.register(object : PayProvider {
            override val payTypes = setOf("2")
            override suspend fun start(activity: Activity, request: PayRequest, type: String) = PayLaunchResult.Started
        })
        screen.get().findViewById<TextView>(R.id.btn).performClick()
        Backend.awaitMain { screen.get().supportFragmentManager.findFragmentByTag("pay_fragment") != null }
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("pay_fragment") as PayFragment
        // The dialog-scoped PayViewModel; selecting and confirming go through its intents rather
        // than through the dialog's views.
        val vm = ViewModelProvider(dialog)[PayViewModel::class.java]
        Backend.awaitMain { vm.uiState.value.methods.isNotEmpty() }
        vm.processIntent(PayIntent.SelectPayType("2"))
        vm.processIntent(PayIntent.ConfirmPay)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Stopping the screen, paying the order meanwhile and resuming the screen stands for
        // leaving for the pay app and coming back. The resumed screen then finds the order paid
        // and finishes.
        screen.pause().stop()
        payOrder.paid = true
        allowClicks()
        screen.start().resume()
        Backend.awaitMain { screen.get().isFinishing }
        screen.pause().stop().destroy()
    }

    /** Paid and polled: the card-writing page hands the paid SDK order to the SDK's write; the card is tapped. */
    private fun write(card: TransitCard, fen: String): ActivityController<RechargeResultActivity> {
        // The card-writing page arrives as EasyMainActivity hosting RechargeCardFragment, and
        // starting it starts the SDK's process page.
        val write = nextStarted()
        assertEquals(RechargeCardFragment::class.java.name, write.getStringExtra("className"))
        start(EasyMainActivity::class.java, write)
        val process = start(YulinRechargeProcessActivity::class.java, nextStarted())
        // The SDK receives the amount in fen: 20 yuan arrives as 2000.
        assertEquals(fen, process.intent.getStringExtra("rechargeAmt"))
        process.tap(card)
        return start(RechargeResultActivity::class.java, nextStarted())
    }

    @Test
    fun rechargeGoesFromAmountToAppOrderPaidWrittenAndReported() {
        val card = card("7190000012345678", "0100", 1234, "20991231")
        val orderScreen = orderScreen(card)
        // The expected number is the inner number with its fifth to eighth digits set to the card
        // type: 7190 0000 12345678 with type 0100 gives 7190010012345678.
        assertEquals("7190010012345678", text(orderScreen.get(), R.id.nfc_cardNo))
        // On this screen the balance field holds the amount being charged, 20.00 yuan, not the
        // card's 1234 fen.
        assertEquals("20.00元", text(orderScreen.get(), R.id.nfc_cardBalance))
        pay(orderScreen)
        val result = write(card, "2000")
        assertEquals(3234, card.balance)
        assertEquals("7190010012345678", text(result.get(), R.id.nfc_cardNo))
        assertEquals("20.00元", text(result.get(), R.id.nfc_cardBalance))
        assertEquals("充值成功", text(result.get(), R.id.tv_recharge_result))

        // Closing the result goes back to the SDK home, whose next recharge again creates the app order.
        result.get().findViewById<TextView>(R.id.btn).performClick()
        result.pause().stop().destroy()
        // The intent the close button started: the SDK home again, still naming NfcOrderActivity
        // as its order screen.
        val again = nextStarted()
        assertEquals(MainRechargeActivity::class.java.name, again.component!!.className)
        assertEquals(NfcOrderActivity::class.java.name, again.getStringExtra("className"))
    }

    @Test
    fun aPaidOrderLeftUnwrittenIsResumedFromTheSdkOrderListOntoTheResultPage() {
        val card = card("7190000012345678", "0100", 0, "20991231")
        val orderScreen = orderScreen(card)
        // The SDK's own order id, which is searched for in the SDK order list below.
        val sdkOrderId = orderScreen.intent.getStringExtra("rechargeOrderId")
        pay(orderScreen)
        // Taking the write page's intent without opening the page leaves the order paid but not
        // written.
        assertEquals(RechargeCardFragment::class.java.name, nextStarted().getStringExtra("className"))

        // Later: the SDK home's 充值订单, the unwritten order's 去写卡, the card tapped.
        val menu = sdkHome().get().findViewById<ListView>(com.obrinor.tct_nfc_sdk.R.id.main_menu_list)
        allowClicks()
        // The third row of the SDK home menu, with its view built from the adapter for the click.
        menu.performItemClick(menu.adapter.getView(2, null, menu), 2, 0)
        val list = start(YulinRechargeOrderQueryActivity::class.java, nextStarted()).get()
        val orders = list.findViewById<ListView>(com.obrinor.tct_nfc_sdk.R.id.order_list)
        Backend.awaitMain { (0 until orders.adapter.count).any { (orders.adapter.getItem(it) as YuLinRechargeOrderInfo).id == sdkOrderId } }
        val row = (0 until orders.adapter.count).first { (orders.adapter.getItem(it) as YuLinRechargeOrderInfo).id == sdkOrderId }
        allowClicks()
        // Clicks go_recharge on a fresh row view made by the adapter, not on one shown on screen.
        orders.adapter.getView(row, null, orders).findViewById<View>(com.obrinor.tct_nfc_sdk.R.id.go_recharge).performClick()
        start(YulinRechargeProcessActivity::class.java, nextStarted()).tap(card)
        // On this path the app's order screen is passed through after the write, on the way to the
        // result page.
        start(NfcOrderActivity::class.java, nextStarted())
        val result = start(RechargeResultActivity::class.java, nextStarted()).get()
        assertEquals(2000, card.balance)
        // Unlike in the first test, this result page shows the inner number unchanged.
        assertEquals("7190000012345678", text(result, R.id.nfc_cardNo))
        assertEquals("20.00元", text(result, R.id.nfc_cardBalance))
        assertEquals("充值成功", text(result, R.id.tv_recharge_result))
    }

    /** The home page's top menu (channel 1) and its items' names. */
    private fun homeMenu(): List<View> {
        // Opens the menu fragment with the arguments its newInstance builds, then reads the
        // GridLayout that is its root view once items have loaded.
        val menu = SmartPages.open(MenuChannelFragment::class.java.name,
            MenuChannelFragment.newInstance(MenuChannel.CODE_1, MenuShowDisplay.DYNAMIC_GRID_MAX_10, false).requireArguments())
        val grid = SmartPages.page(menu).requireView() as GridLayout
        Backend.awaitMain { grid.childCount > 0 }
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    /**
     * The first item whose tv_menu_name text matches, or null when none does; the last check of
     * the unpaid-order test relies on that null.
     */
    private fun List<View>.named(name: String) = firstOrNull { it.findViewById<TextView>(WidgetR.id.tv_menu_name).text == name }

    @Test
    fun anAppOrderLeftUnpaidIsOfferedOnTheHomeMenuPaidAndWrittenFromThere() {
        val card = card("7190000012345678", "0100", 1234, "20991231")
        // The app order is created and the screen is destroyed unpaid, leaving an order for the
        // home menu to offer.
        orderScreen(card).pause().stop().destroy()

        allowClicks()
        homeMenu().named("待支付订单")!!.performClick()
        allowClicks()
        // The menu item opens EasyMainActivity, which starts NfcNoOrderPayActivity for the unpaid
        // order.
        start(EasyMainActivity::class.java, nextStarted())
        val payScreen = start(NfcNoOrderPayActivity::class.java, nextStarted())
        assertEquals("7190010012345678", text(payScreen.get(), R.id.nfc_cardNo))
        assertEquals("20.00元", text(payScreen.get(), R.id.nfc_cardBalance))
        pay(payScreen)
        write(card, "2000")
        assertEquals(3234, card.balance)
        // Once the order is paid and written, the menu no longer offers an unpaid order.
        assertNull(homeMenu().named("待支付订单"))
    }

    @Test
    fun yearlyInspectionGoesToTheFacePagesAndItsWriteIsReported() {
        // Type 0201, which appears below in the number 7190020112345678, and end date 20240101,
        // which the inspection replaces.
        val card = card("7190000012345678", "0201", 500, "20240101")
        // The menu's yearly inspection: the SDK reads and checks the card, then the app's reading result opens the face landing page.
        SmartPages.open(AnnualReviewFragment::class.java.name)
        start(YulinYearlyInspectActivity::class.java, nextStarted()).tap(card)
        allowClicks()
        start(CardReadingResultActivity::class.java, nextStarted())
        val facePages = nextStarted()
        assertEquals(FaceHomeFragment::class.java.name, facePages.getStringExtra("className"))
        // The review order travels as JSON in the object extra and is read back with the app's
        // Gson.
        val order = BaseModelApplication.gson.fromJson(facePages.getStringExtra("object"), NfcYuLinReviewOrder::class.java)
        assertEquals("7190020112345678", order.cardNo)

        // After the face pages (their verification sits behind the face SDK's licence gate): the success page's route to the card write.
        start(EasyMainActivity::class.java, facePages)
        allowClicks()
        // The success page is opened directly, with className switched to VerifySuccessFragment.
        val success = start(EasyMainActivity::class.java, Intent(facePages).putExtra("className", VerifySuccessFragment::class.java.name)).get()
        allowClicks()
        // Its return button starts ReviewWriteActivity, which starts the SDK's process page with
        // ReviewResultActivity named in className.
        success.findViewById<View>(com.vellarex.ibd.lib.face.R.id.btn_return_home).performClick()
        val writer = start(ReviewWriteActivity::class.java, nextStarted())
        val process = nextStarted()
        assertEquals(ReviewResultActivity::class.java.name, process.getStringExtra("className"))
        start(YulinYearlyInspectProcessActivity::class.java, process).tap(card)
        val result = start(ReviewResultActivity::class.java, nextStarted()).get()
        // The new end date is one year from the day the test runs, not from the card's old end
        // date, written as yyyyMMdd.
        val nextYear = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        assertEquals(nextYear, card.endDate())
        assertEquals("7190020112345678", text(result, R.id.nfc_cardNo))
        // On this result page the balance field shows the new end date.
        assertEquals(nextYear, text(result, R.id.nfc_cardBalance))
        assertEquals("年检成功", text(result, R.id.tv_recharge_result))
        // The write page has finished by the time the result page shows.
        assertTrue(writer.get().isFinishing)
    }
}
