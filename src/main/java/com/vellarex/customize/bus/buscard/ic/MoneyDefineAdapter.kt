/*
 * Adapter delegate that binds string items into SortInfoView rows and marks the row at
 * chosePosition as chosen.
 */
package com.vellarex.customize.bus.buscard.ic

import android.view.ViewGroup
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder
import com.kevin.delegationadapter.AdapterDelegate

class MoneyDefineAdapter : AdapterDelegate<String, BaseRecyclerViewHolder>() {
    /**
     * -1 means nothing is chosen, so no row is checked until a caller sets it.
     */
    var chosePosition: Int = -1
    /**
     * The safe cast skips binding when the holder's view is not a SortInfoView.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, item: String) {
        (holder.contentView as? SortInfoView)?.setInfo(item, position, chosePosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(SortInfoView(parent.context))
    }
}
