package com.vellarex.customize.bus.buscard

import android.app.AlertDialog as PlatformAlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.ic.ConsumeRecordFragment
import com.vellarex.customize.bus.buscard.ic.CouponFragment
import com.vellarex.customize.bus.buscard.ic.IcCardRechargeFragment
import com.vellarex.customize.bus.buscard.ic.RechargeRecordFragment
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusCardRechargeRequest
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.VellarexRegisterBusCardRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResult
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.model.pay.home.PayFragment
import com.vellarex.stub.backend.CardEndpoints
import com.vellarex.stub.backend.PayEndpoints
import com.vellarex.test.Backend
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BusCardTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
        private var users = 0
    }

    private lateinit var token: String

    @Before
    fun setUp() {
        Backend.start()
        PrivacyConsentManager.agree()
        BusCardCache.clearList()
        token = "card-user-${++users}"
        UserLoginCache.setUserInfo(UserInfo().apply { token = this@BusCardTest.token; phone = "13800000002" })
    }

    /** Opens a card for the signed-in user, recharged by a paid order of [cents], and caches it as the app does. */
    private fun openCard(cents: Int = 0): BusCardInfoResponse {
        var card = customBusApiService.registerBusCard(VellarexRegisterBusCardRequest("ct-normal")).blockingFirst().data
        if (cents > 0) {
            val order = customBusApiService.rechargeOrder(BusCardRechargeRequest(card.cardUuid, cents.toString())).blockingFirst().data
            PayEndpoints.orders.getValue(order.orderId).paid = true
        }
        BusCardCache.setCardList(customBusApiService.getCardInfo().blockingFirst().data)
        return BusCardCache.getDefaultCard()!!
    }

    private fun open(page: Class<out Fragment>): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", page.name).putExtra("title", page.simpleName)
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    private fun EasyMainActivity.page() = supportFragmentManager.findFragmentById(com.vellarex.ibd.base.model.R.id.container)!!

    private fun RecyclerView.rowTexts(position: Int, vararg ids: Int): List<String> {
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        return ids.map { row.findViewById<TextView>(it).text.toString() }
    }

    private fun ViewGroup.recyclerView(): RecyclerView =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().first()

    @Test
    fun rideAndRechargeRecordsForAMonth() {
        val card = openCard(2000)
        val code = customBusApiService.getQrCode(VellarexQrCodeRequest(card.cardUuid)).blockingFirst().data.qrCodeList[0]
        assertNull(CardEndpoints.ride(code.qrcodeData, "1路", 250))
        assertEquals("乘车码已失效", CardEndpoints.ride(code.qrcodeData, "1路", 250))

        val ridesPage = open(ConsumeRecordFragment::class.java).page()
        val rides = ridesPage.requireView()
        val list = rides.findViewById<ViewGroup>(R.id.refreshRecyclerView).recyclerView()
        Backend.awaitMain { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("1路", "-2.5元"), list.rowTexts(0, R.id.tv_line_name, R.id.tv_money))

        // last year's month has no rides
        rides.findViewById<TextView>(R.id.tv_date).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = (ridesPage.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as AlertDialog
        val year = findPickers(dialog.window!!.decorView)[0]
        year.value = year.maxValue - 1
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { list.adapter!!.itemCount == 0 }
        assertTrue(rides.findViewById<TextView>(R.id.tv_date).text.startsWith("${year.value}-"))

        val recharges = open(RechargeRecordFragment::class.java).page().requireView()
        val rechargeList = recharges.findViewById<ViewGroup>(R.id.refreshRecyclerView).recyclerView()
        Backend.awaitMain { rechargeList.adapter!!.itemCount == 1 && rechargeList.findViewHolderForAdapterPosition(0) != null }
        assertEquals("+20.0元", rechargeList.rowTexts(0, R.id.tv_money)[0])
    }

    private fun findPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponsOfTheCard() {
        openCard()
        val list = open(CouponFragment::class.java).page().requireView() as RecyclerView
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
        view.findViewById<View>(R.id.button).performClick()
        assertTrue(PayEndpoints.orders.values.none { it.token == token })

        amounts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.findViewById<View>(R.id.button).performClick()
        Backend.awaitMain { host.supportFragmentManager.findFragmentByTag("pay_fragment") != null }
        val order = PayEndpoints.orders.values.single { it.token == token }
        assertEquals("20.00", order.amount)
        val pay = host.supportFragmentManager.findFragmentByTag("pay_fragment") as PayFragment
        assertEquals(order.orderId, pay.requireArguments().getString("orderId"))
        assertEquals("20.00", pay.requireArguments().getString("amount"))

        // paid: the page closes and the card is credited
        order.paid = true
        PayResultFlow.emit(PayResult(order.orderId, "1", 0))
        Backend.awaitMain { host.isFinishing }
        assertEquals("2000", customBusApiService.getCardInfo().blockingFirst().data.single { it.cardUuid == card.cardUuid }.balance)
    }
}
