/*
 * Acts as a forwarding fragment with no visible content. Its root is an empty FrameLayout, and
 * initChildView either opens login, when ActiveCache says NfcNoOrderPayActivity needs it, or
 * starts that activity with this fragment's own arguments. The fragment then closes itself in
 * every case.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.ActiveCache
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.BtnClickUtils

class StartNfcNoOrderPayPageFragment : BaseFragment() {
    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext())
    }

    override fun initChildView() {
        super.initChildView()
        val context = requireContext()
        // Arguments are read before any check, so a fragment created without them throws here,
        // even on a fast double click.
        val bundle = requireArguments()
        // A fast double click skips both launches, but the fragment still finishes below.
        if (!BtnClickUtils.isFastDoubleClick()) {
            if (ActiveCache.needLogin(NfcNoOrderPayActivity::class.java.name)) {
                UserLoginCache.openLogin(context)
            } else {
                val intent = Intent(context, NfcNoOrderPayActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(
                    intent
                )
            }
        }
        finishThis()
    }
}
