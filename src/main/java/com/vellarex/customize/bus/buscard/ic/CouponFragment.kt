/*
 * Shows the coupons of the cached default bus card as a vertical list. The presenter is bound to
 * this fragment in onCreate. The list view and adapter are built before any data arrives. Each
 * onResume asks the presenter for coupons again. The presenter answers through busIcCoupon, which
 * swaps the adapter's items for a new mutable copy of the returned list.
 */
package com.vellarex.customize.bus.buscard.ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.http.bean.BusIcCouponResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.presenter.card.BusIcCouponPresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.kevin.delegationadapter.DelegationAdapter

class CouponFragment : BaseFragment(), BusIcCouponPresenter.BusIcCouponCallback {
    private val delegate = DelegationAdapter()
    private val presenter = BusIcCouponPresenter()
    private lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
    }

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The RecyclerView is the whole root view. initChildView reads this lateinit field, so it
        // must run after this method.
        recyclerView = RecyclerView(this.requireContext())
        return recyclerView
    }

    override fun initChildView() {
        super.initChildView()
        delegate.addDelegate(CouponAdapter())
        recyclerView.adapter = delegate
        recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
    }

    override fun onResume() {
        super.onResume()
        // When no default card is cached, no request is made and the list keeps whatever it showed
        // before.
        BusCardCache.defaultCard?.also {
            presenter.busIcCoupon(it.cardUuid)
        }

    }

    override fun busIcCoupon(data: ResultBean<ArrayList<BusIcCouponResponse>>) {
        // Only code 0 replaces the list. Any other code leaves the current items in place.
        if (data.code == 0) {
            delegate.setDataItems(data.data.toMutableList())
        }
    }

    override fun onRequestBegin(presenter: Any?) {
    }

    override fun onFail(presenter: Any?, msg: String?) {

    }

    override fun onRequestFinish(presenter: Any?) {
    }
}
