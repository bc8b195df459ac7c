/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout and reports paging to one listener. A pull-down
 * resets the page to 1 and sends STATUS_REFRESH. When load-more is on, stopping at the list bottom
 * while not refreshing sends STATUS_LOAD with the next page. setRecyclerView must come before
 * setNewData, since data goes through the adapter it stores, and the caller ends the spinner with
 * cancelLoadStatus.
 */
package com.vellarex.ibd.base.model.weidget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vellarex.ibd.base.model.adapter.abstractdapter.BaseAsyncListDifferAdapter

/** 列表刷新：status 为 [RefreshRecyclerView.STATUS_REFRESH] 下拉刷新或 [RefreshRecyclerView.STATUS_LOAD] 加载下一页 */
interface RecyclerViewRefreshListener {
    fun refreshRecycler(status: Int, pageNumber: Int)
}

/**
 * 下拉刷新的列表；开启上拉加载后滑到底部时请求下一页。数据交给 BaseAsyncListDifferAdapter 显示。
 */
class RefreshRecyclerView<T : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    private val recyclerView = RecyclerView(context)
    private var adapter: BaseAsyncListDifferAdapter<T>? = null
    private var listener: RecyclerViewRefreshListener? = null
    private var upLoad = false
    /**
     * Page last requested; it starts at 1 so the first load-more asks for page 2.
     */
    private var pageNumber = 1

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnRefreshListener {
            pageNumber = 1
            listener?.refreshRecycler(STATUS_REFRESH, pageNumber)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false only at the bottom edge. Requiring IDLE fires
                // once per stop rather than on every scroll frame, and isRefreshing blocks a load
                // while a refresh or openLoadStatus is showing the spinner.
                if (upLoad && !isRefreshing && newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    listener?.refreshRecycler(STATUS_LOAD, ++pageNumber)
                }
            }
        })
    }

    fun setUpLoad(upLoad: Boolean) {
        this.upLoad = upLoad
    }

    fun setRefreshListener(listener: RecyclerViewRefreshListener) {
        this.listener = listener
    }

    fun setRecyclerView(layoutManager: RecyclerView.LayoutManager, adapter: BaseAsyncListDifferAdapter<T>) {
        this.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    fun setNewData(data: ArrayList<T>) {
        adapter?.setNewData(data)
    }

    fun openLoadStatus() {
        isRefreshing = true
    }

    fun cancelLoadStatus() {
        isRefreshing = false
    }

    companion object {
        const val STATUS_REFRESH = 0
        const val STATUS_LOAD = 1
    }
}
