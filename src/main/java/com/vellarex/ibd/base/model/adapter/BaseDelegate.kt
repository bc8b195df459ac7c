/*
 * Base RecyclerView delegate that forwards both taps and long presses on an item to one optional
 * itemClick callback, passing the item and its position.
 */
package com.vellarex.ibd.base.model.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate

abstract class BaseDelegate<T, VH : RecyclerView.ViewHolder> : ClickableAdapterDelegate<T, VH>() {

    var itemClick: ((T,Int) -> Unit)? = null

    override fun onItemClick(view: View, item: T, position: Int) {
        super.onItemClick(view, item, position)
        itemClick?.invoke(item,position)
    }

    /**
     * A long press runs the same callback as a tap, then returns the parent's result as the
     * consumed flag.
     */
    override fun onItemLongClick(view: View, item: T, position: Int): Boolean {
        itemClick?.invoke(item,position)
        return super.onItemLongClick(view, item, position)
    }

    fun setOnItemClick(itemClick:((T,Int)->Unit)){
        this.itemClick=itemClick
    }
}
