/*
 * Base screen for paying an NFC card recharge order. It sets the shared layout, wires the back
 * arrow and pay button, and offers queryPayOrder, which shows a loading message and starts polling
 * the order's payment status on an IO coroutine. The pay button opens a PayFragment built from
 * rechargeData. Once polling sees a paid order, it switches to the main thread, opens
 * RechargeCardFragment with the card and order details, and finishes. Going back starts
 * MainRechargeActivity with the user's phone, a merchant id and NfcOrderActivity's package and
 * class names.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.NfcOrderPayStatusResponse
import com.vellarex.customize.bus.http.bean.NfcOrderUuidRequest
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.nfcAPiService
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.fenToYuan
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.model.pay.home.PayFragment
import com.vellarex.yulin.intelligence.travel.R
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity
import kotlinx.android.synthetic.main.activity_nfc_recharge_yulin.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseNfcRechargeActivity : BaseActivity() {

    /**
     * Read by toPayPage and the paid branch of polling; it starts as a default RechargeData, so
     * its fields must be set before either runs.
     */
    protected var rechargeData: RechargeData = RechargeData()

    override fun initView() {
        super.initView()
        // The synthetic references toolbar, btn, group, progress, tv_load_status and
        // nfc_cardAddress all resolve from this layout.
        setContentView(R.layout.activity_nfc_recharge_yulin)
    }

    override fun initListener() {
        super.initListener()
        toolbar.setNavigationOnClickListener {
            //pop
            toPage()
            // Finishing after the launch leaves MainRechargeActivity in place of this screen.
            finish()
        }
        btn.setOnClickListener {
            toPayPage()
        }
    }

    protected fun queryPayOrder() {
        //查询订单接口
        showLoadStatus(true, "正在查询订单,请稍等...")
        queryPay()
    }

    protected fun showLoadStatus(isShow: Boolean, content: String = "") {
        // Only loadStatusError makes the status text clickable, so it responds to taps only in the
        // error state.
        tv_load_status.isClickable = false
        if (isShow) {
            group.visibility = View.VISIBLE
            tv_load_status.text = content
        } else {
            group.visibility = View.GONE
        }
    }

    protected fun loadStatusError(content: String) {
        group.visibility = View.VISIBLE
        // Hiding the spinner while the group stays visible makes the message read as an error
        // rather than as loading.
        progress.visibility = View.GONE
        tv_load_status.text = content
        tv_load_status.isClickable = true
    }

    private fun queryPay() {
        // Launching on lifecycleScope ties the polling loop to this activity's lifetime.
        lifecycleScope.launch(Dispatchers.IO) {
            queryNfcOrderPayStatus()
        }
    }

    // Polls the order status every 6 seconds until it reports paid ("2")
    private suspend fun queryNfcOrderPayStatus() {
        val request = safeRequest<NfcOrderPayStatusResponse> {
            // The order is looked up by the trimmed card address shown on screen, read again on
            // every poll.
            val request =
                NfcOrderUuidRequest(nfc_cardAddress.text.toString().trim())
            nfcAPiService.nfcPayStatus(request)
        }
        // A non-zero code is retried after the same delay, so failed requests never end the loop.
        if (request.code != 0) {
            delay(6000)
            queryNfcOrderPayStatus()
        } else {
            if (request.data?.orderStatus == "2") {
                // The view changes and fragment opening need the main thread, because this
                // coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    showLoadStatus(false)
                    val bundle = Bundle()
                    bundle.putString("cardNo", rechargeData.cardNo)
                    bundle.putString("orderId", rechargeData.orderId)
                    // payAmt is passed here without conversion, unlike toPayPage, which converts
                    // it with fenToYuan.
                    bundle.putString("realPrice", rechargeData.payAmt)
                    if (!BtnClickUtils.isFastDoubleClick()) {
                        openFragment(RechargeCardFragment::class.java.name, "公交卡写卡", bundle)
                    }
                    // This runs even when the double-click guard skips opening the fragment.
                    finish()
                }
            } else {
                delay(6000)
                queryNfcOrderPayStatus()
            }
        }
    }

    private fun toPayPage() {
        val payFragment = PayFragment()
        // A non-cancelable dialog cannot be dismissed by back or by an outside touch.
        payFragment.isCancelable = false
        val bundle = Bundle()
        // A null conversion falls back to "0", and a null orderUuid becomes an empty order id.
        bundle.putString("amount", fenToYuan(rechargeData.payAmt) ?: "0")
        bundle.putString("orderId", rechargeData.orderUuid ?: "")
        payFragment.arguments = bundle
        payFragment.show(supportFragmentManager, "pay_fragment")
    }

    private fun toPage() {
        val intent = Intent()
        intent.setClass(this, MainRechargeActivity::class.java)
        intent.putExtra("phoneNo", UserLoginCache.getUserInfo().phone)
        intent.putExtra("merchantId", "0000000001")
        intent.putExtra("packageName", packageName)
        intent.putExtra("className", NfcOrderActivity::class.java.name)
        startActivity(intent)
    }

}
