/*
 * Shows the outcome of an NFC card recharge from the extras it was started with, then moves on to
 * another screen once the user leaves. initView reads opRet, result, cardNo and rechargeAmt and
 * fills the shared result layout for either success or failure. It also stores opRet in a field,
 * which onDestroy reads when the activity is finishing to choose the next screen.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.content.Intent
import android.view.View

import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.fenToYuan
import com.vellarex.yulin.intelligence.travel.R
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity
import kotlinx.android.synthetic.main.activity_nfc_recharge_result.*

/**
 * 类描述：充值结果页
 */
class RechargeResultActivity : BaseActivity() {

    // Defaults to "true", so if the activity starts with no extras, onDestroy still takes the
    // success path and reopens the recharge activity.
    private var opRet = "true"

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_nfc_recharge_result)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        intent?.extras?.let {
            // The string template turns a missing key into the text "null", so any value other
            // than exactly "true" is treated as a failure.
            opRet = "${it["opRet"]}"
            val result = "${it["result"]}"
            val cardNo = "${it["cardNo"]}"
            val rechargeAmt = "${it["rechargeAmt"]}"
            if (opRet == "true") {
                nfc_cardNo.text = cardNo
                nfc_cardBalance.text = "${rechargeAmt.fenToYuan()}元"
                textView18.visibility = View.GONE
                nfc_cardAddress.visibility = View.GONE
                btn.text = "确定"
            } else {
                group.visibility = View.GONE
                tv_recharge_result.text = result
                btn.text = "查看订单"
            }
            btn.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Navigation runs only when the activity is really finishing through back, the toolbar or
        // the button, so a destroy-and-recreate does not launch the next screen.
        if (!isFinishing) return
        // Closing this page navigates on. Success reopens the recharge activity, and any
        // other result opens the order list with FLAG_ACTIVITY_CLEAR_TOP.
        if (opRet == "true") {
            val intent = Intent(
                this@RechargeResultActivity,
                MainRechargeActivity::class.java
            )
            intent.putExtra("phoneNo", UserLoginCache.getUserInfo().phone)
            intent.putExtra("merchantId", "0000000001")
            intent.putExtra("packageName", packageName)
            // Along with packageName, this passes NfcOrderActivity's class name to the started
            // activity.
            intent.putExtra("className", NfcOrderActivity::class.java.name)
            startActivity(intent)
        } else {
            RouterForwardUtils.startFragmentRouter(
                this,
                "userOrderAction",
                "我的订单",
                null,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }
}
