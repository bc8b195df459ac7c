/*
 * Supplies the row layout for each view type and fills a created row with its item; the adapter
 * calls both.
 */
package com.vellarex.ibd.base.model.adapter.abstractdapter

import com.vellarex.ibd.base.model.adapter.BaseRecyclerViewHolder

/**
 * BaseAsyncListDifferAdapter 的列表项：布局 id 与数据绑定。
 */
abstract class AbstractAsyncListDifferBindData<T> {
    abstract fun onBindData(bean: T?, holder: BaseRecyclerViewHolder?, position: Int, type: Int)

    abstract fun getItemLayoutId(viewType: Int): Int
}
