/*
 * Acts as a pass-through screen with no layout. It forwards the incoming orderNo to the SDK's
 * YulinYearlyInspectProcessActivity, naming ReviewResultActivity in className, and finishes at
 * once.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.review

import android.content.Intent

import com.vellarex.ibd.base.model.base.BaseActivity
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectProcessActivity

class ReviewWriteActivity : BaseActivity() {
    override fun initView() {
        super.initView()
        // Stays null when extras or the key are missing, and is then passed on as null.
        val orderNo = intent.extras?.getString("orderNo")
        val intent = Intent(this, YulinYearlyInspectProcessActivity::class.java)
        intent.putExtra("merchantId", "0000000001")
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("packageName", packageName)
        intent.putExtra("className", ReviewResultActivity::class.java.name)
        startActivity(intent)
        finish()
    }
}
