/*
 * Shows a recharge that still needs a server order. initView loads the card number, order id and
 * amount from the intent into rechargeData. initListener then calls order, which posts them to
 * nfcYuLinOrder and, on code 0, stores the returned orderId as orderUuid and the total as payAmt.
 * A later pay result with code 0 triggers queryPayOrder. An intent carrying opRet is instead
 * forwarded to RechargeResultActivity.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.vellarex.customize.bus.http.bean.NfcYuLinOrderRequest
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.nfcAPiService
import com.vellarex.ibd.base.model.pay.PayResultObservers
import com.vellarex.ibd.base.model.util.yuanToFen
import com.vellarex.yulin.intelligence.travel.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NfcOrderActivity : BaseNfcRechargeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayResultObservers.observe(this) {
            if (it.code == 0) {
                queryPayOrder()
            }

        }


    }


    override fun initView() {
        super.initView()
        // A write resumed from the SDK's order list reports to the class the SDK home was given, this one:
        // the result goes on to the result page, as the main path's write does.
        if (intent.hasExtra("opRet")) {
            startActivity(Intent(intent).setClass(this, RechargeResultActivity::class.java))
            finish()
            // Returning skips reading the extras on an activity that is already finishing.
            return
        }
        intent?.extras?.let {
            val cardNo = it["cardNo"].toString()
            val rechargeOrderId = it["rechargeOrderId"].toString()
            val payAmt = it["payAmt"].toString()
            rechargeData.orderId = rechargeOrderId
            rechargeData.cardNo = cardNo
            rechargeData.payAmt = payAmt
            findViewById<TextView>(R.id.nfc_cardNo).text = cardNo
        }

    }


    private fun order() {
        showLoadStatus(true, "正在加载...")
        // The request runs on the IO dispatcher, and the reply is handled on Main, where views may
        // be touched.
        lifecycleScope.launch(Dispatchers.IO) {
            val yuLinOrder = safeRequest {
                nfcAPiService.nfcYuLinOrder(
                    NfcYuLinOrderRequest(
                        rechargeData.cardNo,
                        rechargeData.payAmt,
                        rechargeData.orderId
                    )
                )
            }
            withContext(Dispatchers.Main) {
                if (yuLinOrder.code == 0) {
                    showLoadStatus(false)
                    findViewById<TextView>(R.id.nfc_cardAddress).text = yuLinOrder.data?.orderId
                    findViewById<TextView>(R.id.nfc_cardBalance).text =
                        "${yuLinOrder.data?.totalPrice}元"

                    // The total arrives in yuan and is stored in fen via yuanToFen; the !! makes a
                    // success reply that lacks data or totalPrice throw here.
                    rechargeData.payAmt = yuanToFen(yuLinOrder.data?.totalPrice!!)
                    rechargeData.orderUuid = yuLinOrder.data?.orderId!!

                } else {
                    // The error text doubles as a retry control, which initListener wires to
                    // order.
                    loadStatusError("${yuLinOrder.message},点击重新加载")
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // If initView already called finish for an opRet intent, no order request is sent.
        if (isFinishing) return
        findViewById<TextView>(R.id.tv_load_status).setOnClickListener {
            order()
        }
        order()

    }


}
