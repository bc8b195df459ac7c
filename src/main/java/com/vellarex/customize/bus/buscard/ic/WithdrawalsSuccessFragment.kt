/*
 * Closing page shown after a successful withdrawal: it inflates the success layout, and its button
 * closes the page through finishThis.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.vellarex.customize.bus.buscard.R
import com.vellarex.ibd.base.model.base.BaseFragment

class WithdrawalsSuccessFragment : BaseFragment() {

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.card_fragment_ic_withdrawals_success, container, false)
    }

    override fun initListener() {
        super.initListener()
        // This is the only interaction the page offers.
        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            finishThis()
        }
    }



}
