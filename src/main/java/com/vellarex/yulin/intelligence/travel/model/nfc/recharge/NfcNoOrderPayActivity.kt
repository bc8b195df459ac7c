/*
 * Shows a recharge whose order already exists: initView copies the card number, order ids and the
 * price in fen from the intent into rechargeData and the labels. A pay result with code 0 then
 * triggers the inherited queryPayOrder.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.os.Bundle
import android.widget.TextView

import com.vellarex.ibd.base.model.pay.PayResultObservers
import com.vellarex.ibd.base.model.util.fenToYuan
import com.vellarex.yulin.intelligence.travel.R

class NfcNoOrderPayActivity : BaseNfcRechargeActivity() {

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
        intent?.extras?.let {
            // A missing key yields the text "null", since toString is called on a nullable value.
            val realPrice = it["realPrice"].toString()
            val cardNo = it["cardNo"].toString()
            val orderUuid = it["orderUuid"].toString()
            val orderId = it["orderId"].toString()
            findViewById<TextView>(R.id.nfc_cardNo).text = cardNo
            findViewById<TextView>(R.id.nfc_cardAddress).text = orderUuid
            findViewById<TextView>(R.id.nfc_cardBalance).text = "${fenToYuan(realPrice)}元"

            rechargeData.orderId = orderId
            // payAmt keeps the fen string, and only the label is converted to yuan.
            rechargeData.payAmt = realPrice
            rechargeData.cardNo = cardNo
            rechargeData.orderUuid = orderUuid

        }
    }


}
