/*
 * Runs the NFC SDK's screens under Robolectric. Each test builds an activity with caller extras,
 * simulates a card tap as a new intent carrying a mock IsoDep tag, and follows the activities it
 * starts through the shadow application. Card contents live in TransitCard objects registered with
 * CardIsoDepShadow, and orders live in BackendStandIn, which tests also call directly to place or
 * pay orders and to inspect them afterwards. Since results can arrive after background work,
 * waitUntil keeps idling the main looper until a condition holds or ten seconds pass. setUp calls
 * Backend.start, clears the registered cards and turns NFC on.
 */
package com.obrinor.tct_nfc_sdk

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.JsonParser
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YlinCardRechargeAmtActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinCardRechargeActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeOrderQueryActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeProcessActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectProcessActivity
import com.obrinor.tct_nfc_sdk.pojo.response.YuLinRechargeOrderInfo
import com.obrinor.tct_nfc_sdk.Util.AppJsonUtil
import com.obrinor.tct_nfc_sdk.constants.Config
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.stub.card.TransitCard
import com.vellarex.test.Backend
import com.vellarex.test.resetSdkClicks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CountDownLatch

/** The NFC SDK's screens against the card stand-in (through IsoDep) and the SDK endpoints of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(shadows = [CardIsoDepShadow::class])
class NfcSdkTest {

    companion object {
        /**
         * Sent as phoneNo with every screen and expected back as phone_no on stored orders.
         */
        private const val PHONE = "13800000000"
        /**
         * Class the SDK is told to start next through the className extra; tests only compare
         * started intents against it.
         */
        private const val NEXT = "com.example.caller.NextActivity"

        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var nfc: ShadowNfcAdapter

    @Before
    fun setUp() {
        Backend.start()
        // Cards from earlier tests would still answer taps through the static map, so it is
        // emptied first.
        CardIsoDepShadow.cards.clear()
        val pm = shadowOf(app.packageManager)
        // Fails at once if the SDK's configured service address differs from the test backend's.
        assertEquals(Backend.URL, Config.SERVICE)
        // getDefaultAdapter returns null when the device lacks the NFC feature, so the feature is
        // declared before the adapter is fetched.
        pm.setSystemFeature(PackageManager.FEATURE_NFC, true)
        nfc = shadowOf(NfcAdapter.getDefaultAdapter(app))
        nfc.setEnabled(true)
    }

    /**
     * Registers the card under the hex of its tag id so that a tap finds it. The default end date
     * is far enough ahead that the card is not due for inspection.
     */
    private fun card(mot: Boolean, number: String, type: String, balance: Int, end: String = "20991231") =
        TransitCard(mot, number, type, balance, "20200101", end).also { CardIsoDepShadow.cards[TransitCard.hex(tagId(it))] = it }

    /**
     * Uses four big-endian bytes of the inner number's hashCode, so the card and the tap derive
     * the same id. Cards with equal hashes would share one map entry.
     */
    private fun tagId(card: TransitCard) = ByteBuffer.allocate(4).putInt(card.innerNo.hashCode()).array()

    /** The system's foreground dispatch: the card's tag goes to the activity that enabled it. */
    private fun <T : Activity> ActivityController<T>.tap(card: TransitCard): ActivityController<T> {
        // Foreground dispatch only reaches the activity that enabled it, so the tap fails the test
        // when the screen did not enable dispatch.
        assertSame(get(), nfc.enabledActivity)
        val tag = Tag.createMockTag(tagId(card), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        // Uses TECH_DISCOVERED when some registered tech list is a subset of the tag's techs, such
        // as a list holding only IsoDep; otherwise uses TAG_DISCOVERED.
        val action = if (nfc.techLists.any { tag.techList.toList().containsAll(it.toList()) })
            NfcAdapter.ACTION_TECH_DISCOVERED else NfcAdapter.ACTION_TAG_DISCOVERED
        // Delivered through onNewIntent, as foreground dispatch does for a running activity.
        return newIntent(Intent(action).putExtra(NfcAdapter.EXTRA_TAG, tag))
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Ten-second deadline. Each pass idles the main looper first so posted callbacks run
        // before the check.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun nextStarted(): Intent {
        waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun click(view: View) {
        resetSdkClicks()
        view.performClick()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /**
     * Extras a caller hands every SDK screen: phone, merchant id, and the package and class to
     * start next. opType is added only when given.
     */
    private fun callerIntent(cls: Class<*>, opType: String? = null) = Intent(app, cls)
        .putExtra("phoneNo", PHONE).putExtra("merchantId", "0000000001")
        .putExtra("packageName", app.packageName).putExtra("className", NEXT)
        .apply { opType?.let { putExtra("opType", it) } }

    /**
     * Places an order straight on the backend with the request body the SDK builds. mot true is
     * sent as 1 and false as 0, and the reply's code field is used as the order id.
     */
    private fun placeOrder(card: TransitCard, yuan: String): String {
        val reply = BackendStandIn.nfcSdk.handle("/nfcSdk/nfcOrderPlace", AppJsonUtil.getYuLinOrderPlaceReqInfo("0000000001", PHONE,
            "一卡通充值", "1", "123", yuan, card.innerNo, if (card.mot) "1" else "0", card.type, card.balance.toString()))
        return JsonParser.parseString(reply).asJsonObject["code"].asString
    }

    /**
     * Also marks that order paid with payment id PAY- plus the order id, asserting that the
     * backend accepted it.
     */
    private fun paidOrder(card: TransitCard, yuan: String) = placeOrder(card, yuan).also { assertTrue(BackendStandIn.nfcSdk.markPaid(it, "PAY-$it")) }

    /**
     * Opens the write screen for a given order. Amounts here are in fen, so 2000 is the 20.0 yuan
     * that placeOrder takes.
     */
    private fun writeStep(cardNo: String, fen: String, orderId: String) = Robolectric.buildActivity(
        YulinRechargeProcessActivity::class.java, callerIntent(YulinRechargeProcessActivity::class.java)
            .putExtra("rechargeAmt", fen).putExtra("cardNo", cardNo).putExtra("rechargeOrderId", orderId)).setup()

    private fun amountScreen(card: TransitCard, opType: String): YlinCardRechargeAmtActivity {
        // The tap makes the read screen start the amount screen, which is then built from that
        // exact intent.
        Robolectric.buildActivity(YulinCardRechargeActivity::class.java, callerIntent(YulinCardRechargeActivity::class.java, opType))
            .setup().tap(card)
        val shown = nextStarted()
        assertEquals(YlinCardRechargeAmtActivity::class.java.name, shown.component!!.className)
        return Robolectric.buildActivity(YlinCardRechargeAmtActivity::class.java, shown).setup().get()
    }

    @Test
    fun readsCardNumberAndBalanceFromTheHomeMenu() {
        val card = card(false, "7190000012345678", "0100", 1234)
        val home = Robolectric.buildActivity(MainRechargeActivity::class.java, callerIntent(MainRechargeActivity::class.java)).setup().get()
        val menu = home.findViewById<ListView>(R.id.main_menu_list)
        // The home menu lists read, recharge and orders, in that order.
        assertEquals(listOf("贴卡查询", "贴卡充值", "充值订单"), (0 until 3).map { text(menu.adapter.getView(it, null, menu), R.id.main_menu_name) })
        resetSdkClicks()
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        val read = nextStarted()
        assertEquals("readCard", read.getStringExtra("opType"))
        val reader = Robolectric.buildActivity(YulinCardRechargeActivity::class.java, read).setup().tap(card)
        val shown = Robolectric.buildActivity(YlinCardRechargeAmtActivity::class.java, nextStarted()).setup().get()
        // The displayed number carries the card type: type 0100 replaces the fifth to eighth
        // digits of the inner number 7190000012345678.
        assertEquals("7190010012345678", text(shown, R.id.txt_card_no))
        // Balance is held in fen, so 1234 shows as 12.34.
        assertEquals("12.34", text(shown, R.id.txt_balance))
        assertTrue(reader.get().isFinishing)
        // A readCard visit hides the next-step button, so no order can be placed from it.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.next_step_btn).visibility)
    }

    @Test
    fun readsATransportMinistryCardsNineteenDigitNumber() {
        val shown = amountScreen(card(true, "3106800000012345678", "0100", 5), "readCard")
        // With mot set, the 19-digit number is shown unchanged, and a balance of 5 fen shows as
        // 0.05.
        assertEquals("3106800000012345678", text(shown, R.id.txt_card_no))
        assertEquals("0.05", text(shown, R.id.txt_balance))
    }

    @Test
    fun placesTheSdkOrderFromTheAmountScreenAndStartsTheCallersNextActivity() {
        val card = card(false, "7190000012345678", "0100", 1234)
        val amounts = amountScreen(card, "recharge")
        // The test waits until the amount choices have loaded and the button is shown.
        waitUntil("amounts shown") { amounts.findViewById<View>(R.id.next_step_btn).visibility == View.VISIBLE }
        val twenty = amounts.findViewById<RadioButton>(R.id.twenty_yuan_rdbtn)
        assertEquals("20元", twenty.text.toString())
        twenty.performClick()
        click(amounts.findViewById(R.id.next_step_btn))
        val next = nextStarted()
        assertEquals(NEXT, next.component!!.className)
        // 20 yuan becomes payAmt 2000 in fen, and the stored order is unpaid with pay_status 0.
        assertEquals("2000", next.getStringExtra("payAmt"))
        assertEquals("7190010012345678", next.getStringExtra("cardNo"))
        val order = BackendStandIn.nfcSdk.order(next.getStringExtra("rechargeOrderId"))!!
        assertEquals("2000", order["recharge_amt"].asString)
        assertEquals("0", order["pay_status"].asString)
        assertEquals(PHONE, order["phone_no"].asString)
    }

    @Test
    fun customAmountOutsideFiveToHundredYuanPlacesNoOrder() {
        val amounts = amountScreen(card(false, "7190000012345678", "0100", 0), "recharge")
        waitUntil("amounts shown") { amounts.findViewById<View>(R.id.next_step_btn).visibility == View.VISIBLE }
        amounts.findViewById<RadioButton>(R.id.ten_yuan_rdbtn1).performClick()
        // 101 is just above the 5 to 100 yuan range for custom amounts, so only a toast appears.
        amounts.findViewById<EditText>(R.id.ten_yuan_edAmt).setText("101")
        click(amounts.findViewById(R.id.next_step_btn))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("自定义金额范围5~100元"))
        amounts.findViewById<EditText>(R.id.ten_yuan_edAmt).setText("5")
        click(amounts.findViewById(R.id.next_step_btn))
        // The lower bound 5 is accepted and passed on as 500 fen.
        assertEquals("500", nextStarted().getStringExtra("payAmt"))
    }

    @Test
    fun writeStepLoadsThePaidAmountOntoTheCardAndStartsTheResultClass() {
        val card = card(false, "7190000012345678", "0100", 1234)
        val orderId = paidOrder(card, "20.0")
        val process = writeStep("7190010012345678", "2000", orderId).tap(card)
        val result = nextStarted()
        assertEquals(NEXT, result.component!!.className)
        assertEquals("true", result.getStringExtra("opRet"))
        assertEquals("充值成功", result.getStringExtra("result"))
        assertEquals("2000", result.getStringExtra("rechargeAmt"))
        // 1234 plus the 2000 written gives 3234 fen on the card.
        assertEquals(3234, card.balance)
        assertEquals("1", BackendStandIn.nfcSdk.order(orderId)!!["recharge_status"].asString)
        assertTrue(process.get().isFinishing)
    }

    @Test
    fun unpaidOrderIsRefusedAndTheCardKeepsItsBalance() {
        val card = card(true, "3106800000012345678", "0100", 700)
        // The order is placed but never paid, so the write is refused and the 700 fen stay.
        val process = writeStep(card.innerNo, "1000", placeOrder(card, "10.0")).tap(card)
        val result = nextStarted()
        assertEquals("false", result.getStringExtra("opRet"))
        assertEquals("订单未支付", result.getStringExtra("errorDes"))
        assertEquals(700, card.balance)
        assertTrue(process.get().isFinishing)
    }

    @Test
    fun tapOfAnotherCardIsRefusedWhileWriting() {
        val paid = card(false, "7190000012345678", "0100", 100)
        val other = card(false, "7190000087654321", "0100", 100)
        // Set before the write and released after the second tap, so that tap arrives while the
        // recharge call is held.
        BackendStandIn.holdNfcRecharge = CountDownLatch(1)
        val process = writeStep("7190010012345678", "1000", paidOrder(paid, "10.0")).tap(paid)
        process.tap(other)
        BackendStandIn.holdNfcRecharge!!.countDown()
        val result = nextStarted()
        assertEquals("true", result.getStringExtra("opRet"))
        // Only the paid card gains: 100 plus 1000 gives 1100. The other card stays at 100, and no
        // mismatch prompt was shown.
        assertEquals(1100, paid.balance)
        assertEquals(100, other.balance)
        assertTrue(ShadowDialog.getShownDialogs().none { (it as? AlertDialog)?.let { d -> shadowOf(d).message?.contains("不一致") } == true })
    }

    @Test
    fun anotherCardThanThePaidOneAsksBeforeWritingAndCancelGoesHome() {
        val paid = card(false, "7190000012345678", "0100", 100)
        val other = card(false, "7190000087654321", "0100", 100)
        writeStep("7190010012345678", "1000", paidOrder(paid, "10.0")).tap(other)
        // Tapping a card other than the one whose number was passed raises the mismatch prompt
        // before any write.
        val ask = ShadowDialog.getShownDialogs().last() as AlertDialog
        assertTrue(shadowOf(ask).message.toString().contains("不一致"))
        // only its buttons close the prompt
        ask.onBackPressed()
        assertTrue(ask.isShowing)
        // The negative button returns to the SDK home screen and leaves the tapped card untouched.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(MainRechargeActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(100, other.balance)
    }

    @Test
    fun orderListResumesAnUnwrittenOrderOntoTheCard() {
        val card = card(false, "7190000012345678", "0100", 0)
        // Three orders for the card: one written and reported with recharge result 1, one paid but
        // unwritten, and one unpaid.
        val written = paidOrder(card, "10.0")
        BackendStandIn.nfcSdk.handle("/nfcSdk/notifyRechargeResult", AppJsonUtil.getYuLinRechargeNotifyReqInfo(written, "1"))
        val open = paidOrder(card, "50.0")
        placeOrder(card, "20.0")
        val list = Robolectric.buildActivity(YulinRechargeOrderQueryActivity::class.java, callerIntent(YulinRechargeOrderQueryActivity::class.java)).setup().get()
        val orders = list.findViewById<ListView>(R.id.order_list)
        waitUntil("orders listed") { orders.adapter.count == 3 }
        val rows = (0 until 3).map { orders.adapter.getView(it, null, orders) }
        // Newest first: the unpaid order, then the one awaiting writing, then the written one.
        assertEquals(listOf("支付中", "待写卡", "充值成功"), rows.map { text(it, R.id.order_type_des) })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.go_recharge).visibility })
        click(rows[1].findViewById(R.id.go_recharge))
        val resume = nextStarted()
        assertEquals(YulinRechargeProcessActivity::class.java.name, resume.component!!.className)
        assertEquals(open, resume.getStringExtra("rechargeOrderId"))
        // 50.0 yuan comes back as 5000 fen, which the resumed write puts on the empty card.
        assertEquals("5000", resume.getStringExtra("rechargeAmt"))
        Robolectric.buildActivity(YulinRechargeProcessActivity::class.java, resume).setup().tap(card)
        assertEquals("true", nextStarted().getStringExtra("opRet"))
        assertEquals(5000, card.balance)
    }

    @Test
    fun orderListPagesOnAndBeginsAgainAtTheFirstPageOnReturn() {
        val card = card(false, "7190000012345678", "0100", 0)
        // Six orders, the last placed being the newest; a page holds five.
        val newest = List(6) { placeOrder(card, "10.0") }.last()
        val screen = Robolectric.buildActivity(YulinRechargeOrderQueryActivity::class.java, callerIntent(YulinRechargeOrderQueryActivity::class.java)).setup()
        val orders = screen.get().findViewById<ListView>(R.id.order_list)
        waitUntil("first page") { orders.adapter.count == 5 }
        // scrolled to the page's last row
        orders.setSelection(4)
        ShadowLooper.idleMainLooper()
        // The listener is called directly with the idle state, as the list would report once
        // scrolling stops on the last row.
        shadowOf(orders).onScrollListener.onScrollStateChanged(orders, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        waitUntil("second page") { orders.adapter.count == 6 }
        // Pause and resume reload the list from the first page, dropping back to five rows.
        screen.pause().resume()
        waitUntil("first page again") { orders.adapter.count == 5 }
        assertEquals(newest, (orders.adapter.getItem(0) as YuLinRechargeOrderInfo).id)
    }

    @Test
    fun yearlyInspectionReadsAndOrdersThenTheProcessWritesTheNewDate() {
        // Type 0201 with an early end date makes the card due for inspection.
        val card = card(false, "7190000012345678", "0201", 500, end = "20240101")
        Robolectric.buildActivity(YulinYearlyInspectActivity::class.java, callerIntent(YulinYearlyInspectActivity::class.java)).setup().tap(card)
        val checked = nextStarted()
        assertEquals(NEXT, checked.component!!.className)
        assertEquals("测试持卡人", checked.getStringExtra("name"))
        assertEquals("610802198001010012", checked.getStringExtra("idCardNo"))
        // The number carries type 0201 in place of the inner number's fifth to eighth digits.
        assertEquals("7190020112345678", checked.getStringExtra("cardNo"))
        val orderNo = checked.getStringExtra("orderNo")!!

        val process = Robolectric.buildActivity(YulinYearlyInspectProcessActivity::class.java,
            callerIntent(YulinYearlyInspectProcessActivity::class.java).putExtra("orderNo", orderNo)).setup().tap(card)
        val result = nextStarted()
        // Expected new end date: today plus one year, in yyyyMMdd.
        val nextYear = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        assertEquals("true", result.getStringExtra("opRet"))
        assertEquals("7190020112345678", result.getStringExtra("cardNo"))
        assertEquals(nextYear, result.getStringExtra("inspetDate"))
        assertEquals(nextYear, card.endDate())
        assertTrue(process.get().isFinishing)
    }

    @Test
    fun yearlyInspectionRefusesUnregisteredAndNotYetDueCards() {
        val inspect = Robolectric.buildActivity(YulinYearlyInspectActivity::class.java, callerIntent(YulinYearlyInspectActivity::class.java)).setup()
        // A type 0100 card is refused as unregistered even with an early end date.
        inspect.tap(card(false, "7190000087654321", "0100", 0, end = "20240101"))
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "非记名卡，无需年检" }
        // A 0201 card with the default far end date is refused as not yet due.
        inspect.tap(card(false, "7190000012345678", "0201", 0))
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "未到年检时间" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(inspect.get().isFinishing)
    }

    @Test
    fun yearlyInspectionWriteRefusesACardOtherThanTheOrders() {
        val owner = card(false, "7190000012345678", "0201", 0, end = "20240101")
        Robolectric.buildActivity(YulinYearlyInspectActivity::class.java, callerIntent(YulinYearlyInspectActivity::class.java)).setup().tap(owner)
        val orderNo = nextStarted().getStringExtra("orderNo")
        // A different card under the same order number is refused and keeps its end date.
        val other = card(true, "3106800000012345678", "0100", 0, end = "20240101")
        Robolectric.buildActivity(YulinYearlyInspectProcessActivity::class.java,
            callerIntent(YulinYearlyInspectProcessActivity::class.java).putExtra("orderNo", orderNo)).setup().tap(other)
        val result = nextStarted()
        assertEquals("false", result.getStringExtra("opRet"))
        assertEquals("卡片与年检订单不符", result.getStringExtra("error_des"))
        assertEquals("20240101", other.endDate())
    }

    @Test
    fun nfcOffClosesTheSdkScreens() {
        // With NFC off, the four tap-driven screens finish during setup, while the order list asks
        // whether to turn NFC on.
        nfc.setEnabled(false)
        listOf(YulinCardRechargeActivity::class.java, YulinRechargeProcessActivity::class.java,
            YulinYearlyInspectActivity::class.java, YulinYearlyInspectProcessActivity::class.java).forEach {
            assertTrue(it.simpleName, Robolectric.buildActivity(it, callerIntent(it, "recharge")).setup().get().isFinishing)
        }
        val list = Robolectric.buildActivity(YulinRechargeOrderQueryActivity::class.java, callerIntent(YulinRechargeOrderQueryActivity::class.java)).setup().get()
        val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { shadowOf(it).message == "手机的NFC功能未开启，是否去开启？" }
        // Declining closes the order list once the main looper runs.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.isFinishing)
    }
}
