/*
 * Fetches the signed-in user's notices once the view exists, adds one title row per notice to a
 * flipper, and announces the outcome on the default event bus. The request runs in the view
 * lifecycle's coroutine scope, so it is cancelled if the view is destroyed before the reply
 * arrives, and no views are touched afterwards.
 */
package com.vellarex.customize.bus.http.widget.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.lifecycleScope

import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.event.UserNoticeAddEvent
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.model.widget.R

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 登录用户的消息：轮播消息标题，点击打开消息页面。加载结果以 [UserNoticeAddEvent] 发出（无消息或失败为 FAILED）。
 */
class UserNoticeFragment : BaseFragment() {

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.widget_fragment_notice_banner, container, false)

    override fun initChildView() {
        val flipper = requireView().findViewById<ViewFlipper>(R.id.vf_notice)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = safeRequest { customBusApiService.getUserNotice() }
            // Null data is treated as an empty list, so a failed request adds no rows but still
            // reaches the event posted below.
            val list = result.data.orEmpty()
            list.forEach { notice ->
                val item = layoutInflater.inflate(R.layout.widget_item_notice, flipper, false)
                item.findViewById<ImageView>(R.id.iv_notice_cover).visibility = View.GONE
                // A null title falls back to the content text; an empty but non-null title stays
                // empty.
                item.findViewById<TextView>(R.id.tv_notice_title).text = notice.title ?: notice.content
                item.setOnClickListener {
                    // Rows whose url is null or empty are still shown but do nothing when tapped.
                    if (!notice.url.isNullOrEmpty()) {
                        RouterForwardUtils.openWebOrNativeAction(requireContext(), getFullPath(notice.url), notice.title.orEmpty())
                    }
                }
                flipper.addView(item)
            }
            // A single notice has nothing to rotate, so flipping starts only from two notices
            // upward and one row stays still.
            if (list.size > 1) flipper.startFlipping()
            val status = if (result.isSuccessful && list.isNotEmpty()) NoticeStatus.SUCCESS else NoticeStatus.FAILED
            EventBus.getDefault().post(UserNoticeAddEvent(status, this@UserNoticeFragment.toString()))
        }
    }
}
