/*
 * Hands the card write to the SDK's YulinRechargeProcessActivity. As soon as the child views are
 * set up, toWriteCard builds an intent from the fragment's arguments and the logged-in user's
 * phone, starts it and finishes this screen. Through packageName and className, the SDK is given
 * RechargeResultActivity as the class to report to.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.yulin.intelligence.travel.R
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.obrinor.tct_nfc_sdk.Activity.YulinRechargeProcessActivity

class RechargeCardFragment : BaseFragment(), AndroidExtensions by AndroidExtensionsImpl() {


    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_nfc_recharge_yulin, container, false)
    }


    override fun initChildView() {
        super.initChildView()
        toWriteCard()
    }

    private fun toWriteCard() {
        val cardNo = arguments?.getString("cardNo")
        val orderId = arguments?.getString("orderId")
        // The realPrice argument is forwarded under the key rechargeAmt; absent arguments leave
        // these values null in the extras.
        val rechargeAmt = arguments?.getString("realPrice")
        val intent = Intent(context, YulinRechargeProcessActivity::class.java)
        intent.putExtra("payOrderNo", "")
        intent.putExtra("phoneNo", UserLoginCache.getUserInfo().phone)
        intent.putExtra("rechargeAmt", rechargeAmt)
        intent.putExtra("cardNo", cardNo)
        intent.putExtra("merchantId", "0000000001")
        intent.putExtra("packageName", requireContext().packageName)
        intent.putExtra(
            "className",
            RechargeResultActivity::class.java.name
        )
        intent.putExtra("rechargeOrderId", orderId)
        startActivity(intent)
        // The fragment has no further role after the launch, so it is closed right away.
        finishThis()
    }

}
