/*
 * Shows the card review result by reusing the recharge result layout. On success the balance field
 * is relabelled 有效期 and holds the inspection date. On failure the group is hidden and the result
 * text is shown with a 查看订单 button. Toolbar, button and back all finish the activity, and
 * onDestroy then opens the order list.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.review

import android.content.Intent
import android.view.View

import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.yulin.intelligence.travel.R
import kotlinx.android.synthetic.main.activity_nfc_recharge_result.*

/**
 * 类描述：审卡结果页
 */
class ReviewResultActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_nfc_recharge_result)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        intent.extras?.let {
            val opRet = it.getString("opRet")
            val result = it.getString("result")
            it.getString("error_des")
            val cardNo = it.getString("cardNo")
            val inspetDate = it.getString("inspetDate")
            // getString returns null when opRet is absent, which falls into the failure branch.
            if (opRet == "true") {
                nfc_cardNo.text = cardNo
                nfc_cardBalance.text = inspetDate
                textView20.text = "有效期"
                tv_recharge_result.text = result
                // INVISIBLE rather than GONE keeps the space these views take, unlike the recharge
                // page.
                textView18.visibility = View.INVISIBLE
                nfc_cardAddress.visibility = View.INVISIBLE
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
        // Navigation runs only on a real finish, not on recreation. Unlike the recharge page,
        // every outcome goes to the order list with FLAG_ACTIVITY_CLEAR_TOP.
        if (!isFinishing) return
        RouterForwardUtils.startFragmentRouter(
            this,
            "userOrderAction",
            "我的订单",
            null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }
}
