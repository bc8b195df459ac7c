/*
 * Feeds a ViewFlipper from an InformationPresenter. initChildView binds the presenter and requests
 * one page of notices for the channel. zQInformation rebuilds the flipper's children and posts the
 * outcome. onDestroyView unbinds, which through HttpPresenter also cancels the presenter's
 * requests. Each event carries this fragment's toString() as its tag, so listeners can tell banner
 * instances apart.
 */
package com.vellarex.customize.bus.http.widget.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.http.bean.InformationRequest
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.event.NoticeBannerAddEvent
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.presenter.user.zqInformation.InformationPresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.model.widget.R

import org.greenrobot.eventbus.EventBus

/**
 * 频道公告横幅：按频道取公告，轮播显示，点击打开公告页面。
 * 加载结果以 [NoticeBannerAddEvent] 发出（无公告或失败为 FAILED）。
 * showType 0 只轮播标题，1 显示封面图；radius 为图片圆角（dp）；isAddMarginExpose 给横幅左右留白。
 */
class NoticeBannerFragment : BaseFragment(), InformationPresenter.ZQInformationCallback {
    /**
     * Created with the fragment rather than the view, so the same presenter is bound again in
     * every initChildView after the view is recreated.
     */
    private val presenter = InformationPresenter()
    private lateinit var flipper: ViewFlipper

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.widget_fragment_notice_banner, container, false)
        flipper = view.findViewById(R.id.vf_notice)
        // The padding amount comes from a dimension resource; the argument only switches it on.
        if (requireArguments().getBoolean(KEY_MARGIN)) {
            val margin = resources.getDimensionPixelSize(R.dimen.widget_banner_margin)
            view.setPadding(margin, 0, margin, 0)
        }
        return view
    }

    override fun initChildView() {
        presenter.bindView(this)
        presenter.getZQInformation(InformationRequest(requireArguments().getString(KEY_CHANNEL).orEmpty(), PAGE_SIZE))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unBindView()
    }

    override fun zQInformation(data: ResultBean<ArrayList<InformationResponse>>, channelCode: String) {
        val list = data.data.orEmpty()
        // Any showType other than 0 shows covers, so 2 behaves like 1.
        val showImage = requireArguments().getInt(KEY_SHOW_TYPE) != 0
        // Radius in pixels: the default 8 dp at density 2.75 gives 22.0, which toInt below keeps
        // as 22; a radius of 0 skips the RoundedCorners transform.
        val radius = resources.displayMetrics.density * requireArguments().getInt(KEY_RADIUS)
        // Old children are cleared first, so a repeated reply does not stack duplicate notices.
        flipper.removeAllViews()
        list.forEach { notice ->
            val item = layoutInflater.inflate(R.layout.widget_item_notice, flipper, false)
            item.findViewById<TextView>(R.id.tv_notice_title).text = notice.title
            val cover = item.findViewById<ImageView>(R.id.iv_notice_cover)
            if (showImage) {
                var options = RequestOptions().placeholder(R.drawable.widget_placeholder)
                if (radius > 0) options = options.transform(RoundedCorners(radius.toInt()))
                Glide.with(this).load(getFullPath(notice.coverImage)).apply(options).into(cover)
            } else {
                cover.visibility = View.GONE
            }
            item.setOnClickListener {
                // Items without a url stay clickable but do nothing.
                if (!notice.url.isNullOrEmpty()) {
                    RouterForwardUtils.openWebOrNativeAction(requireContext(), getFullPath(notice.url), notice.title.orEmpty())
                }
            }
            flipper.addView(item)
        }
        // Flipping starts only with two or more items; a single notice stays still.
        if (list.size > 1) flipper.startFlipping()
        // SUCCESS needs code 0 and at least one notice; a non-zero code that still carries data
        // builds the views but reports FAILED.
        post(if (data.code == 0 && list.isNotEmpty()) NoticeStatus.SUCCESS else NoticeStatus.FAILED, channelCode)
    }

    override fun onFail(presenter: Any?, msg: String?) {
        // A failure has no request echo, so the channel is read back from the arguments, the same
        // value the success path gets from the request.
        post(NoticeStatus.FAILED, requireArguments().getString(KEY_CHANNEL).orEmpty())
    }

    /**
     * No loading indicator is shown; begin and finish are ignored.
     */
    override fun onRequestBegin(presenter: Any?) {}

    override fun onRequestFinish(presenter: Any?) {}

    private fun post(status: NoticeStatus, channelCode: String) {
        // toString() here is the fragment's own, which becomes the tag listeners match against.
        EventBus.getDefault().post(NoticeBannerAddEvent(status, channelCode, toString()))
    }

    companion object {
        private const val KEY_CHANNEL = "noticeChannel"
        private const val KEY_RADIUS = "radius"
        private const val KEY_SHOW_TYPE = "showType"
        private const val KEY_MARGIN = "isAddMarginExpose"
        /**
         * Typed as a String because InformationRequest receives the page size that way.
         */
        private const val PAGE_SIZE = "10"

        /**
         * Defaults: 8 dp corners, covers shown, side padding on.
         */
        fun getNewInstance(
            noticeChannel: String,
            radius: Int = 8,
            showType: Int = 1,
            isAddMarginExpose: Boolean = true,
        ) = NoticeBannerFragment().apply {
            // Only strings, ints and booleans go in, so the bundle is restored with the fragment
            // after recreation.
            arguments = bundleOf(
                KEY_CHANNEL to noticeChannel,
                KEY_RADIUS to radius,
                KEY_SHOW_TYPE to showType,
                KEY_MARGIN to isAddMarginExpose,
            )
        }
    }
}
