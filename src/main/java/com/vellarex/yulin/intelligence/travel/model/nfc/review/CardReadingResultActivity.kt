/*
 * Packs the card-reading details passed in as extras into an NfcYuLinReviewOrder and serialises it
 * with the shared Gson instance under "object". It then opens FaceHomeFragment titled 审卡 with that
 * bundle and finishes straight away. Its layout is set but never used for interaction.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.review

import android.os.Bundle

import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.lib.face.ui.FaceHomeFragment
import com.vellarex.yulin.intelligence.travel.R

class CardReadingResultActivity : BaseActivity() {
    override fun initView() {
        super.initView()
        setContentView(R.layout.yulin_activity_insurance_pay)
        val intent = intent
        val name = intent.getStringExtra("name")
        val idCardNo = intent.getStringExtra("idCardNo")
        val cardNo = intent.getStringExtra("cardNo")
        val orderNo = intent.getStringExtra("orderNo")
        val bundle = Bundle()
        // All four extras are asserted non-null, so if any one is missing, a NullPointerException
        // is thrown before anything opens.
        val order = NfcYuLinReviewOrder(cardNo!!, name!!, idCardNo!!, orderNo!!)
        bundle.putString("object", BaseModelApplication.gson.toJson(order))
        // On a fast double click nothing is opened, but the activity still finishes.
        if (!BtnClickUtils.isFastDoubleClick()) {
            openFragment(this, FaceHomeFragment::class.java.name, "审卡", bundle)
        }
        finish()
    }

}
