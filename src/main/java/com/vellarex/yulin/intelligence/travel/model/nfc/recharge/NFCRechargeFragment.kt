/*
 * Acts only as a launcher. After its layout is inflated, it starts MainRechargeActivity with the
 * same extras that BaseNfcRechargeActivity sends on back navigation, then closes itself.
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
import com.obrinor.tct_nfc_sdk.Activity.MainRechargeActivity

class NFCRechargeFragment : BaseFragment() {

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is force-unwrapped, so a null inflater throws here.
        return inflater!!.inflate(R.layout.fragment_nfc_recharge_yulin, container, false)
    }

    override fun initChildView() {
        val intent = Intent(context, MainRechargeActivity::class.java)
        intent.putExtra("phoneNo", UserLoginCache.getUserInfo().phone)
        intent.putExtra("merchantId", "0000000001")
        intent.putExtra("packageName", requireContext().packageName)
        intent.putExtra("className", NfcOrderActivity::class.java.name)
        startActivity(intent)
        // The fragment closes right after the launch, so its own layout is shown only briefly.
        finishThis()
    }
}
