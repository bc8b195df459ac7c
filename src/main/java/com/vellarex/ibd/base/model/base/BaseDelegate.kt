/*
 * Adds a settable click callback to ClickableAdapterDelegate: onItemClick runs the parent handling
 * first, then the lambda from setOnItemClick, if any.
 */
package com.vellarex.ibd.base.model.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate

abstract class BaseDelegate<T, VH : RecyclerView.ViewHolder> : ClickableAdapterDelegate<T, VH>() {
    protected var itemClick: ((view: View, item: T, position: Int) -> Unit)? = null
    public override fun onItemClick(view: View, item: T, position: Int) {
        super.onItemClick(view, item, position)
        itemClick?.invoke(view, item, position)
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnItemClick(itemClick: (view: View, item: T, position: Int) -> Unit) {
        this.itemClick = itemClick
    }
}
