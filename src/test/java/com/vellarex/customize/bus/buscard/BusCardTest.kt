/*
 * Drives the bus-card pages under Robolectric against the test backend and checks what they show
 * and what the backend stubs record. Each test signs in a fresh user and usually opens a card
 * directly through customBusApiService. It then builds EasyMainActivity or MainActivity hosts and
 * asserts on their views and on the state held in CardEndpoints and PayEndpoints. A page is opened
 * either by class name through open, or by taking the intent the app last started through
 * openedPage. Every launched controller is kept so destroyPages can tear it down after the test.
 * Asynchronous results are awaited with Backend.awaitMain polling a condition, while ShadowLooper
 * idling advances the main looper between taps.
 */
package com.vellarex.customize.bus.buscard

import android.app.AlertDialog as PlatformAlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.ic.ConsumeRecordFragment
import com.vellarex.customize.bus.buscard.ic.CouponFragment
import com.vellarex.customize.bus.buscard.ic.IcCardHomeFragment
import com.vellarex.customize.bus.buscard.ic.IcCardInfoFragment
import com.vellarex.customize.bus.buscard.ic.IcCardRechargeFragment
import com.vellarex.customize.bus.buscard.ic.IcCardRegisterFragment
import com.vellarex.customize.bus.buscard.ic.RechargeRecordFragment
import com.vellarex.customize.bus.buscard.ic.UnsubscribeCardFragment
import com.vellarex.customize.bus.buscard.ic.WithdrawalsFragment
import com.vellarex.customize.bus.buscard.ic.WithdrawalsSuccessFragment
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusCardRechargeRequest
import com.vellarex.customize.bus.http.bean.QrCodeResponse
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.VellarexRegisterBusCardRequest
import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.presenter.card.QrCodePresenter
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResult
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.webview.WebViewFragment
import com.vellarex.model.pay.home.PayFragment
import com.vellarex.stub.backend.CardEndpoints
import com.vellarex.stub.backend.PayEndpoints
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import com.vellarex.user.login.LoginFragment
import com.vellarex.yulin.intelligence.travel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BusCardTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
        /**
         * Counts sign-ins across the whole class so each test gets its own token, e.g. card-user-1
         * in the first test and card-user-2 in the next. Cards and orders the stubs keep per token
         * therefore never mix between tests.
         */
        private var users = 0
    }

    /**
     * The signed-in user's token, assigned in setUp; tests use it to pick this user's cards out of
     * CardEndpoints.cards and this user's orders out of PayEndpoints.orders.
     */
    private lateinit var token: String

    /** Every activity a test starts: destroyed after it, so that no page of it keeps listening to later tests' events. */
    private val launched = ArrayList<ActivityController<*>>()

    /**
     * Consent is agreed before any request, so the test's calls are not blocked. The card cache is
     * emptied so getDefaultCard can only return a card opened in the current test.
     */
    @Before
    fun setUp() {
        Backend.start()
        PrivacyConsentManager.agree()
        BusCardCache.clearList()
        // the pages' double-tap guard must not count a tap of an earlier test
        resetClicks()
        token = "card-user-${++users}"
        // This phone number is the one later passed in the withdrawal and cancel requests, so
        // those requests name the signed-in user.
        UserLoginCache.setUserInfo(UserInfo().apply { token = this@BusCardTest.token; phone = "13800000002" })
    }

    /**
     * Pauses, stops and destroys each host in launch order. The list is never cleared, but JUnit
     * creates a fresh test instance per test method, so it holds only this test's hosts.
     */
    @After
    fun destroyPages() = launched.forEach { it.pause().stop().destroy() }

    /** Opens a card for the signed-in user, recharged by a paid order of [cents], and caches it as the app does. */
    private fun openCard(cents: Int = 0): BusCardInfoResponse {
        // Always registers the "ct-normal" card type. openingACard instead picks a type on the
        // register page and expects "ct-student".
        val card = customBusApiService.registerBusCard(VellarexRegisterBusCardRequest("ct-normal")).blockingFirst().data
        // With the default of 0, no recharge order is made and the card keeps an empty balance.
        if (cents > 0) {
            val order = customBusApiService.rechargeOrder(BusCardRechargeRequest(card.cardUuid, cents.toString())).blockingFirst().data
            // The order is marked paid in the stub without going through payment. After this,
            // openCard(2000) leaves a balance of "2000" on the server, which the pages show as
            // 20.00元.
            PayEndpoints.orders.getValue(order.orderId).paid = true
        }
        // Caches the card list as the app does, so pages reading the default card see this card;
        // the !! fails the test if no card came back.
        BusCardCache.setCardList(customBusApiService.getCardInfo().blockingFirst().data)
        return BusCardCache.getDefaultCard()!!
    }

    /**
     * Builds the app's generic host with the page class name and title as extras; setup() runs it
     * through create, start and resume so the page's view exists on return.
     */
    private fun open(page: Class<out Fragment>): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", page.name).putExtra("title", page.simpleName)
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().also { launched.add(it) }.get()
    }

    /** The page the app opened last (openFragment), hosted as the app hosts it. */
    private fun openedPage(page: Class<out Fragment>): EasyMainActivity {
        // nextStartedActivity removes the intent it returns, so each started page can be picked up
        // once; the assert fails the test if the app opened a different page.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(page.name, intent.getStringExtra("className"))
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().also { launched.add(it) }.get()
    }

    /** The launcher's main page with its ride-code tab chosen. */
    private fun rideCodeTab(): Pair<ActivityController<MainActivity>, View> {
        // Selecting the ride-code item only schedules the fragment change; idling the main looper
        // commits it. single() then fails unless exactly one IcCardHomeFragment is attached.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }
        launcher.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_ride_code
        ShadowLooper.idleMainLooper()
        return launcher to launcher.get().supportFragmentManager.fragments.filterIsInstance<IcCardHomeFragment>().single().requireView()
    }

    /**
     * Copies the image's bitmap into an ARGB array, binarizes it and decodes it as a QR code.
     * PURE_BARCODE tells the reader the image holds nothing but the code. This throws if the
     * drawable is not a BitmapDrawable or no code can be read.
     */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(binary, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Types a password into the page's password dialog and confirms it. */
    private fun confirmPassword(password: String) {
        // Takes the most recent dialog; its R.id.textView field receives the password before the
        // positive button is clicked.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.textView)!!.text = password
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The fragment shown in the host's container, i.e. the page passed by class name.
     */
    private fun EasyMainActivity.page() = supportFragmentManager.findFragmentById(com.vellarex.ibd.base.model.R.id.container)!!

    /**
     * Needs the row at position to be bound; callers first wait until
     * findViewHolderForAdapterPosition returns a holder, otherwise the !! throws.
     */
    private fun RecyclerView.rowTexts(position: Int, vararg ids: Int): List<String> {
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        return ids.map { row.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Returns the first RecyclerView among the direct children of a refresh layout, so a list
     * nested deeper would not be found.
     */
    private fun ViewGroup.recyclerView(): RecyclerView =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().first()

    @Test
    fun rideAndRechargeRecordsForAMonth() {
        val card = openCard(2000)
        // Rides with the first issued code. The first ride of 250 is accepted (null); a second
        // ride with the same code is refused with an error message, so each code serves one ride.
        val code = customBusApiService.getQrCode(VellarexQrCodeRequest(card.cardUuid)).blockingFirst().data.qrCodeList[0]
        assertNull(CardEndpoints.ride(code.qrcodeData, "1路", 250))
        assertEquals("乘车码已失效", CardEndpoints.ride(code.qrcodeData, "1路", 250))

        val ridesPage = open(ConsumeRecordFragment::class.java).page()
        val rides = ridesPage.requireView()
        val list = rides.findViewById<ViewGroup>(R.id.refreshRecyclerView).recyclerView()
        // Waits for both the item count and a bound row, since rowTexts reads the row's views.
        Backend.awaitMain { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // The 250 fare from the ride is shown as -2.5元 on the line-1 row.
        assertEquals(listOf("1路", "-2.5元"), list.rowTexts(0, R.id.tv_line_name, R.id.tv_money))

        // last year's month has no rides
        rides.findViewById<TextView>(R.id.tv_date).performClick()
        ShadowLooper.idleMainLooper()
        // The date picker is a DialogFragment tagged "datePicker" in the page's child fragment
        // manager. Pickers are found depth-first, so index 0 is taken as the year.
        val dialog = (ridesPage.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as AlertDialog
        val year = findPickers(dialog.window!!.decorView)[0]
        // One below the picker's largest year selects the year before the newest one offered,
        // where no ride was made.
        year.value = year.maxValue - 1
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { list.adapter!!.itemCount == 0 }
        assertTrue(rides.findViewById<TextView>(R.id.tv_date).text.startsWith("${year.value}-"))

        val recharges = open(RechargeRecordFragment::class.java).page().requireView()
        val rechargeList = recharges.findViewById<ViewGroup>(R.id.refreshRecyclerView).recyclerView()
        Backend.awaitMain { rechargeList.adapter!!.itemCount == 1 && rechargeList.findViewHolderForAdapterPosition(0) != null }
        // The 2000 recharge from openCard appears as +20.0元.
        assertEquals("+20.0元", rechargeList.rowTexts(0, R.id.tv_money)[0])
    }

    /**
     * Walks the view tree depth-first, so pickers come back in layout order.
     */
    private fun findPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponsOfTheCard() {
        openCard()
        val list = open(CouponFragment::class.java).page().requireView() as RecyclerView
        // A freshly opened card already has two coupons in the stub: a ride-count coupon and a
        // discount coupon.
        Backend.awaitMain { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("剩余次数 3次", list.rowTexts(0, R.id.tv_coupon_card_money)[0])
        assertEquals("8.5折", list.rowTexts(1, R.id.tv_coupon_card_money)[0])
    }

    @Test
    fun rechargeCreatesAnOrderAndOpensThePayDialogForIt() {
        ShadowChoreographer.setPaused(true)
        val card = openCard()
        val host = open(IcCardRechargeFragment::class.java)
        val view = host.page().requireView()
        val amounts = view.findViewById<RecyclerView>(R.id.recyclerView)
        Backend.awaitMain { amounts.adapter!!.itemCount == 4 && amounts.findViewHolderForAdapterPosition(1) != null }
        // Tapping recharge before choosing an amount must not create an order.
        view.findViewById<View>(R.id.button).performClick()
        assertTrue(PayEndpoints.orders.values.none { it.token == token })

        amounts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A second of main looper time passes before the next tap, so the pages' double-tap guard
        // does not swallow it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.findViewById<View>(R.id.button).performClick()
        Backend.awaitMain { host.supportFragmentManager.findFragmentByTag("pay_fragment") != null }
        val order = PayEndpoints.orders.values.single { it.token == token }
        // The second amount row is 20.00, and the order carries it in that form.
        assertEquals("20.00", order.amount)
        val pay = host.supportFragmentManager.findFragmentByTag("pay_fragment") as PayFragment
        assertEquals(order.orderId, pay.requireArguments().getString("orderId"))
        assertEquals("20.00", pay.requireArguments().getString("amount"))

        // paid: the page closes and the card is credited
        order.paid = true
        // Emits the pay result for this order. The page closes in response, and because the order
        // was marked paid the server balance becomes "2000".
        PayResultFlow.emit(PayResult(order.orderId, "1", 0))
        Backend.awaitMain { host.isFinishing }
        assertEquals("2000", customBusApiService.getCardInfo().blockingFirst().data.single { it.cardUuid == card.cardUuid }.balance)
    }

    @Test
    fun rideCodePageAsksToSignInWhenSignedOut() {
        // Signed out: the status overlay covers the code, and its button leads to the login page.
        UserLoginCache.setUserInfo(null)
        val (_, page) = rideCodeTab()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.card_rl_qr_status).visibility)
        val status = page.findViewById<Button>(R.id.card_btn_qr_status)
        assertEquals("请登录", status.text.toString())
        status.performClick()
        assertEquals(LoginFragment::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("className"))
    }

    @Test
    fun rideCodePageShowsTheCardAndAQrCodeThatChangesOnRefresh() {
        val card = openCard(2000)
        // Clearing the cache forces the page to fetch the card itself; the wait below also
        // requires the cache to be filled again.
        BusCardCache.clearList()
        val (launcher, page) = rideCodeTab()
        val qr = page.findViewById<ImageView>(R.id.card_iv_qr_code)
        Backend.awaitMain { qr.drawable != null && BusCardCache.getDefaultCard() != null }
        assertEquals(View.GONE, page.findViewById<View>(R.id.card_rl_qr_status).visibility)
        assertEquals("余额：20.00元", page.findViewById<TextView>(R.id.card_tv_balance).text.toString())
        assertEquals("电子公交卡", page.findViewById<TextView>(R.id.card_tv_card_name).text.toString())
        // The codes issued to this user's only card; each decoded image must be one of them.
        val issued = CardEndpoints.cards.getValue(token).single().qrCodes.map { it.qrcodeData }
        val first = decode(qr)
        assertTrue(first in issued)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // After two seconds of looper time, tapping refresh must draw a different issued code.
        page.findViewById<TextView>(R.id.card_tv_qr_refresh).performClick()
        val second = decode(qr)
        assertTrue(second in issued)
        assertNotEquals(first, second)

        // the balance withdrawn: the server answers "low balance", shown over the code; its button opens the recharge page
        customBusApiService.withdrawals(VellarexUnsubscribeCardRequest("13800000002", "123456", card.cardUuid, "1")).blockingFirst()
        // Pausing and resuming the launcher makes the page ask again, now with a zero balance.
        launcher.pause().resume()
        val status = page.findViewById<Button>(R.id.card_btn_qr_status)
        Backend.awaitMain { status.text.toString() == "余额不足请充值" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.card_rl_qr_status).visibility)
        status.performClick()
        // Fails unless the status button started the recharge page.
        openedPage(IcCardRechargeFragment::class.java)
    }

    @Test
    fun aRideCodeNotYetValidIsKeptForItsTime() {
        val now = System.currentTimeMillis()
        val next = QrCodeResponse("B", now + 60_000, now + 120_000)
        val batch = arrayListOf(QrCodeResponse("A", now - 1_000, now + 60_000), next)
        val presenter = QrCodePresenter()
        assertEquals("A", presenter.getQrCodeFromTime(batch)?.qrcodeData)
        // The second call gives null: A is not handed out again, and B's startTime is still a
        // minute ahead.
        assertNull(presenter.getQrCodeFromTime(batch))
        // B's time has come
        batch[1] = next.copy(startTime = now - 1)
        assertEquals("B", presenter.getQrCodeFromTime(batch)?.qrcodeData)
    }

    @Test
    fun cardDetailsWithTheCardsServiceMenu() {
        openCard(2000)
        val (_, page) = rideCodeTab()
        // Waits until the page has cached the card, since the info page and the card number assert
        // read it from the cache.
        Backend.awaitMain { BusCardCache.getDefaultCard() != null }
        page.findViewById<TextView>(R.id.card_info_read).performClick()
        val info = openedPage(IcCardInfoFragment::class.java)
        val view = info.page().requireView()
        assertEquals("余额 20.00元", view.findViewById<TextView>(R.id.card_tv_card_money).text.toString())
        assertEquals("卡号：${BusCardCache.getDefaultCard()!!.cardNum}", view.findViewById<TextView>(R.id.card_tv_card_no).text.toString())
        // The card's service menu is a child MenuChannelFragment placed in R.id.rv_menu.
        assertTrue(info.page().childFragmentManager.findFragmentById(R.id.rv_menu) is MenuChannelFragment)
    }

    @Test
    fun openingACard() {
        // A signed-in user without a card sees the not-activated state, whose button opens the
        // register page.
        val (_, home) = rideCodeTab()
        val status = home.findViewById<Button>(R.id.card_btn_qr_status)
        Backend.awaitMain { status.text.toString() == "未激活" }
        status.performClick()
        val host = openedPage(IcCardRegisterFragment::class.java)
        val page = host.page().requireView()
        val types = page.findViewById<RecyclerView>(R.id.recyclerView)
        Backend.awaitMain { types.adapter!!.itemCount == 2 && types.findViewHolderForAdapterPosition(1) != null }

        page.findViewById<View>(R.id.card_btn_bus_ic_register).performClick()
        // Registering without the agreement ticked only shows a toast and sends nothing.
        assertEquals("阅读并同意服务协议", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.findViewById<View>(R.id.tv_protocol).performClick()
        val agreement = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewFragment::class.java.name, agreement.getStringExtra("className"))
        // The protocol link opens a web page on the bus-card agreement file.
        assertTrue(agreement.getStringExtra("url")!!.endsWith("/file/agreement/busCardAgreement.html?cicAllowShareOut=0"))

        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Tapping the second card type row checks that row's checkbox, which selects "ct-student".
        assertTrue(types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked)
        page.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        page.findViewById<View>(R.id.card_btn_bus_ic_register).performClick()
        Backend.awaitMain { host.isFinishing }
        assertEquals("ct-student", CardEndpoints.cards.getValue(token).single().type["cardTypeUuid"])
        assertEquals("开卡成功", ShadowToast.getTextOfLatestToast())
        // After a card is opened, the recharge page is started.
        openedPage(IcCardRechargeFragment::class.java)
    }

    @Test
    fun withdrawThenCancelRefuseAShortPasswordAndSucceedOnAValidOne() {
        val card = openCard(2000)
        val withdraw = open(WithdrawalsFragment::class.java)
        val page = withdraw.page().requireView()
        Backend.awaitMain { page.findViewById<TextView>(R.id.tv_money).text.toString() == "20.00" }
        page.findViewById<View>(R.id.button).performClick()
        // Both the withdrawal and the cancel pages refuse passwords of 4 and 5 characters and stay
        // open. They accept 6 and 8 characters, matching the 6-16 length in the toast.
        confirmPassword("1234")
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "密码错误，请输入6-16位登录密码" }
        assertFalse(withdraw.isFinishing)
        page.findViewById<View>(R.id.button).performClick()
        confirmPassword("123456")
        Backend.awaitMain { withdraw.isFinishing }
        openedPage(WithdrawalsSuccessFragment::class.java)
        // The withdrawal empties the card's balance in the stub.
        assertEquals(0, CardEndpoints.cards.getValue(token).single().balance)

        val cancel = open(UnsubscribeCardFragment::class.java)
        val cancelPage = cancel.page().requireView()
        cancelPage.findViewById<View>(R.id.button).performClick()
        // Cancelling without ticking the agreement only shows a toast.
        assertEquals("请阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        cancelPage.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        cancelPage.findViewById<View>(R.id.button).performClick()
        confirmPassword("12345")
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "密码错误，请输入6-16位登录密码" }
        assertFalse(cancel.isFinishing)
        cancelPage.findViewById<View>(R.id.button).performClick()
        confirmPassword("12345678")
        Backend.awaitMain { cancel.isFinishing }
        // After a successful cancel, the server reports the card's status as "4".
        assertEquals("4", customBusApiService.getCardInfo().blockingFirst().data.single { it.cardUuid == card.cardUuid }.status)
    }

    @Test
    fun cancelRefusesWhileTheCardHasABalance() {
        val card = openCard(1000)
        // A card still holding 1000 cannot be cancelled. The server answers with a message asking
        // for a withdrawal first, and the status stays "2".
        val answer = customBusApiService.unsubscribeBusCard(VellarexUnsubscribeCardRequest("13800000002", "123456", card.cardUuid, "1")).blockingFirst()
        assertEquals("卡内还有余额，请先提现", answer.message)
        assertEquals("2", customBusApiService.getCardInfo().blockingFirst().data.single().status)
    }
}
