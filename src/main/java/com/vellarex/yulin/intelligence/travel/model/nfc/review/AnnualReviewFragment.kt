/*
 * Starts the SDK's YulinYearlyInspectActivity as soon as its child views are set up, then closes
 * itself. The TextView root is never filled. The extras carry a fixed merchantId, this app's
 * package name and CardReadingResultActivity's class name.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.review

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.vellarex.ibd.base.model.base.BaseFragment
import com.obrinor.tct_nfc_sdk.Activity.YulinYearlyInspectActivity

class AnnualReviewFragment : BaseFragment() {
    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TextView(requireContext())
    }

    override fun initChildView() {
        super.initChildView()
        val intent = Intent(requireContext(), YulinYearlyInspectActivity::class.java)
        intent.putExtra("merchantId", "0000000001")
        intent.putExtra("packageName", requireContext().packageName)
        intent.putExtra("className", CardReadingResultActivity::class.java.name)
        // The launch happens before finishThis, so it still goes through an attached fragment.
        startActivity(intent)
        finishThis()
    }

}
