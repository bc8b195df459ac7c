/*
 * Adapter whose rows come from a list diffed in the background: it inflates the layout the
 * bind-data object names, then passes each row and its current item back for binding.
 */
package com.vellarex.ibd.base.model.adapter.abstractdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder

/**
 * 列表适配器：新数据在后台与旧数据比对后刷新，列表项由 bindData 给出布局并绑定。
 */
open class BaseAsyncListDifferAdapter<T : Any>(private val bindData: AbstractAsyncListDifferBindData<T>) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        // Both checks use equals, so an item whose content changed counts as a different item and
        // is animated as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    })

    /**
     * Submitting a copy keeps later edits to the caller's list away from the list being diffed,
     * and a list passed in again is still a new instance, so it is compared rather than skipped.
     */
    fun setNewData(data: List<T>) = differ.submitList(ArrayList(data))

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(bindData.getItemLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) =
        bindData.onBindData(differ.currentList[position], holder, position, getItemViewType(position))
}
