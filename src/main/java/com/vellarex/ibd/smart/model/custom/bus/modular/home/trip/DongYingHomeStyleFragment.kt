/*
 * Builds a home screen with two menu grids, a notice banner, an ad slot, a hot information list
 * and, for logged-in users, a user notice area. Each part is added as a child fragment or view in
 * initChildView. Whether the banner, ad and notice containers are visible is decided later, by
 * EventBus events and ad callbacks. The presenter's callback fills the information list.
 * Registration and presenter binding happen in onCreate and are undone in onDestroy, so both exist
 * before initChildView starts the information request.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.home.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellarex.customize.bus.http.bean.InformationRequest
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.event.NoticeBannerAddEvent
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.event.UserNoticeAddEvent
import com.vellarex.customize.bus.http.presenter.user.zqInformation.InformationPresenter
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuOptions
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.customize.bus.http.widget.notice.NoticeBannerFragment
import com.vellarex.customize.bus.http.widget.notice.UserNoticeFragment
import com.vellarex.customize.bus.http.widget.notice.config.NoticeChannel
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.model.common.data.ad.AdCallback
import com.vellarex.ibd.model.common.data.ad.AdPosition
import com.vellarex.ibd.model.common.data.ad.AdRepository
import com.vellarex.ibd.model.widget.infomation.ItemInformationListView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.real.search.SearchFragment

import kotlinx.android.synthetic.main.custom_fragment_home_trip_dongying.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DongYingHomeStyleFragment : BaseFragment(), InformationPresenter.ZQInformationCallback {
    //顶部服务列表
    private lateinit var menuTopFragment: MenuChannelFragment

    //中部生活列表
    private lateinit var menuSecondFragment: MenuChannelFragment

    //热门资讯列表
    private lateinit var informationPresenter: InformationPresenter

    //通告数据
    private lateinit var userNoticeFragment: UserNoticeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        informationPresenter = InformationPresenter()
        informationPresenter.bindView(this)
    }

    /**
     * Unregistering pairs with the register call in onCreate, and unBindView pairs with bindView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        informationPresenter.unBindView()
    }

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false so the base fragment can attach it. The
        // !! throws if no inflater is passed in.
        return inflater!!.inflate(
            R.layout.custom_fragment_home_trip_dongying,
            container, false
        )
    }

    /**
     * The top grid uses channel CODE_1 with at most five items on a white background.
     */
    override fun initChildView() {
        //顶部菜单
        menuTopFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_1, MenuShowDisplay.DYNAMIC_GRID_MAX_5, false,
            options = MenuOptions(
                backgroundColor = "#FFFFFF"
            )
        )
        onAddChildFragment(R.id.rv_menu_top, menuTopFragment)
        // The second grid uses channel CODE_101 with at most ten items and a left margin of "30".
        // Its container is a different view from the top grid's.
        menuSecondFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_101, MenuShowDisplay.DYNAMIC_GRID_MAX_10, false,
            options = MenuOptions(
                marginLeft = "30"
            )
        )
        onAddChildFragment(R.id.rv_menu, menuSecondFragment)

        //轮播图

        onAddChildFragment(
            R.id.spread_information,
            NoticeBannerFragment.getNewInstance(
                noticeChannel = NoticeChannel.CODE_X11.channelCode,
                isAddMarginExpose = false
            )
        )
        // The ad result decides how the vp_information slot is used. A ResIdResult is ignored. For
        // a FragmentResult, adLoaded is set before the fragment is added, so the slot appears only
        // once the ad reports it loaded. The close callback hides the slot again. The same slot is
        // also toggled by CODE_11 events in onNoticeLoadStatus.
        AdRepository.loadAd(requireContext(), AdPosition.HOME_PAGE_BANNER.value,
            load = {
                when (it) {
                    is AdRepository.AdResult.ResIdResult -> {
                    }

                    is AdRepository.AdResult.FragmentResult -> {
                        (it.fragment as? AdCallback)?.adLoaded = {
                            vp_information.visibility = View.VISIBLE
                        }
                        onAddChildFragment(
                            R.id.vp_information,
                            it.fragment
                        )
                    }
                }
            },
            close = {
                vp_information.visibility = View.GONE
            }
        )

        //热门资讯
        informationPresenter.getZQInformation(
            InformationRequest(NoticeChannel.CODE_21.channelCode, "1")
        )

        //用户通告
        if (UserLoginCache.isLogin()) {
            // The user notice fragment is created only when the user is logged in. Otherwise the
            // lateinit field stays unset, which is why onUserNoticeStatus checks isInitialized.
            userNoticeFragment = UserNoticeFragment()
            onAddChildFragment(R.id.vp_user_notice, userNoticeFragment)
        }
    }

    override fun initListener() {
        // The button opens the information list for channel CODE_21, the same channel whose items
        // are requested in initChildView.
        button.setOnClickListener {
            RouterForwardUtils.openWebOrNativeAction(
                requireContext(),
                "/native?pagePath=informationAction&channelCode=${NoticeChannel.CODE_21.channelCode}",
                "热门资讯"
            )
        }


        // The bundle and context are prepared before the double-click check. A tap that is too
        // fast returns without opening SearchFragment.
        fragment_home_search_text.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("showTitle", false)
            }
            val context = requireContext()
            // 防止快速重复点击
            if (BtnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openFragment(
                context,
                SearchFragment::class.java.name,
                "",
                bundle
            )
        }


    }

    /**
     * 轮播通告加载状态，加载成功显示，加载失败不显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeLoadStatus(event: NoticeBannerAddEvent) {
        // Only two channels are handled. CODE_11 toggles vp_information and CODE_X11 toggles the
        // spread_information banner added in initChildView. Events from any other channel change
        // nothing.
        if (event.channelCode == NoticeChannel.CODE_11.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                vp_information.visibility = View.VISIBLE
            } else {
                vp_information.visibility = View.GONE
            }
        } else if (event.channelCode == NoticeChannel.CODE_X11.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                spread_information.visibility = View.VISIBLE
            } else {
                spread_information.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoticeStatus(event: UserNoticeAddEvent) {
        // Notices are matched by the fragment instance's toString, so only events tagged by this
        // fragment's own UserNoticeFragment count. The isInitialized guard avoids an
        // UninitializedPropertyAccessException when the user was not logged in.
        if (::userNoticeFragment.isInitialized && event.noticeTag == userNoticeFragment.toString()) {
            if (event.status == NoticeStatus.SUCCESS) {
                vp_user_notice.visibility = View.VISIBLE
            } else {
                vp_user_notice.visibility = View.GONE
            }
        }
    }

    override fun zQInformation(
        data: ResultBean<ArrayList<InformationResponse>>,
        channelCode: String
    ) {
        // Responses are handled only when code is 0. Read counts are hidden only when the config
        // value is exactly "false". For example, "true", any other text, or a missing value shows
        // them. Each item becomes a new view appended to fl_info, and existing children are not
        // removed.
        if (data.code == 0) {
            val showReadNumber = AppConfigCache.getAppConfigValue("informationReadCountStatus") != "false"
            for (dataItem in data.data) {
                ItemInformationListView(requireContext()).apply {
                    setInformationInfo(
                        dataItem,
                        showReadNumber
                    )
                }.also {
                    fl_info.addView(it)
                }
            }
        }
    }

    /**
     * Request start, finish and failure are ignored, so after a failed request fl_info stays as it
     * was.
     */
    override fun onRequestBegin(presenter: Any?) {
    }

    override fun onRequestFinish(presenter: Any?) {
    }

    override fun onFail(presenter: Any?, msg: String?) {
    }
}
