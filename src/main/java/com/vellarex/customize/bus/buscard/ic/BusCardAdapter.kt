package com.vellarex.customize.bus.buscard.ic

import android.view.ViewGroup

import com.vellarex.customize.bus.http.bean.VellarexBusCard
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder
import com.kevin.delegationadapter.AdapterDelegate

class BusCardAdapter : AdapterDelegate<VellarexBusCard, BaseRecyclerViewHolder>() {
    /**
     * -1 highlights no card, because bind positions are never negative.
     */
    var chosePosition = -1

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        item: VellarexBusCard
    ) {
        // The safe cast means holders with any other content view are left unbound.
        val contentView = holder.contentView as? ItemBusCardView
        contentView?.setInfo(item, position, chosePosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(ItemBusCardView(parent.context))
    }
}
