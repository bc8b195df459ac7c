/*
 * Supplies coupon rows to a delegation-based RecyclerView adapter: it creates one
 * BusIcCardCouponView per holder and fills it from a BusIcCouponResponse on bind.
 */
package com.vellarex.customize.bus.buscard.ic

import android.view.ViewGroup

import com.vellarex.customize.bus.http.bean.BusIcCouponResponse
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder
import com.kevin.delegationadapter.AdapterDelegate

class CouponAdapter : AdapterDelegate<BusIcCouponResponse, BaseRecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = BusIcCardCouponView(parent.context)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, item: BusIcCouponResponse) {
        (holder.contentView as? BusIcCardCouponView)?.setCouponInfo(item)
    }
}
