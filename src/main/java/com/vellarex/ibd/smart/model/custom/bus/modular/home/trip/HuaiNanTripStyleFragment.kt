/*
 * Builds a home screen fragment that fills its layout with child fragments and one information
 * list. When the view is set up, it adds a menu grid, a promotion banner, an ad slot with a
 * notice-banner fallback and, for logged-in users, a user notice panel. It then asks
 * InformationPresenter for information items and adds each one to fl_info as an
 * ItemInformationListView. The presenter and the EventBus registration both last from onCreate to
 * onDestroy, so load-status events that child fragments post can show or hide their containers.
 * Click listeners lead to an information page, a search fragment and a scan launcher.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.home.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.setMargins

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
import com.vellarex.ibd.base.model.util.dp2px
import com.vellarex.ibd.base.model.util.getScanCameraIntent
import com.vellarex.ibd.base.model.util.getScanLauncher
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.model.common.data.ad.AdPosition
import com.vellarex.ibd.model.common.data.ad.AdRepository
import com.vellarex.ibd.model.widget.infomation.ItemInformationListView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.real.search.SearchFragment
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList

import kotlinx.android.synthetic.main.custom_fragment_trip_huainan.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ZQInformationCallback so the presenter can deliver results through zQInformation and
 * the request hooks at the end.
 */
class HuaiNanTripStyleFragment : BaseFragment(), InformationPresenter.ZQInformationCallback {

    /**
     * Created in onCreate, so it exists before initChildView sends its request.
     */
    private lateinit var informationPresenter: InformationPresenter

    /**
     * Assigned only when the user is logged in at initChildView time; onUserNoticeStatus reads it
     * to match event tags.
     */
    private lateinit var userNoticeFragment: UserNoticeFragment
    private lateinit var menuSecondFragment: MenuChannelFragment

    /**
     * Dismissed in onDestroyView when it holds a value.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any child fragment is added, lets the status handlers receive
        // the first events those children post.
        EventBus.getDefault().register(this)
        informationPresenter = InformationPresenter().apply {
            bindView(this@HuaiNanTripStyleFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        informationPresenter.unBindView()
    }

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater!!.inflate(R.layout.custom_fragment_trip_huainan, container, false)

    override fun initChildView() {
        ////////////menu
        menuSecondFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_101,
            MenuShowDisplay.DYNAMIC_GRID_MAX_10,
            false, MenuOptions(
                menuSourceType = "30",
            )
        )
        // The menu uses channel CODE_101, the DYNAMIC_GRID_MAX_10 display and menu source type
        // "30".
        onAddChildFragment(R.id.rv_menu, menuSecondFragment)
        //banner
        onAddChildFragment(R.id.spread_information, NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_X11.channelCode, radius = 0))

        // 启动广告
        AdRepository.loadAd(
            context = requireContext(),
            key = AdPosition.HOME_PAGE_BANNER.value,
            load = {
                when (it) {
                    is AdRepository.AdResult.FragmentResult -> {
                        // Only a fragment result fills vp_information; a ResIdResult leaves the
                        // slot untouched, and only onFailure falls back to loadNotice.
                        onAddChildFragment(R.id.vp_information, it.fragment)
                    }

                    is AdRepository.AdResult.ResIdResult -> {}
                }
            },
            close = {
                // 无任何广告，则加载咨询
                loadNotice()
            }
        )
        //热菏资讯
        informationPresenter.getZQInformation(
            InformationRequest(
                informationType = NoticeChannel.COSE_RM21.channelCode,
                pagesize = "1"
            )
        )
        // Login is checked once per view creation, so a later login shows no panel until
        // initChildView runs again.
        if (UserLoginCache.isLogin()) {
            userNoticeFragment = UserNoticeFragment()
            onAddChildFragment(R.id.vp_user_notice, userNoticeFragment)
        }
    }

    override fun initListener() {
        // Opens the native information page for COSE_RM21, the same channel the list request uses.
        button.setOnClickListener {
            RouterForwardUtils.openWebOrNativeAction(
                requireContext(),
                "/native?pagePath=informationAction&channelCode=${NoticeChannel.COSE_RM21.channelCode}",
                "热门资讯"
            )
        }

        fragment_home_search_text.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("showTitle", false)
            // isFastDoubleClick drops rapid repeat taps so a single search fragment opens; the
            // bundle asks it to hide its title.
            if (!BtnClickUtils.isFastDoubleClick()) {
                openFragment(
                    context = requireContext(),
                    classPath = SearchFragment::class.java.name,
                    title = "",
                    bundle = bundle
                )
            }
        }

        scan_icon.setOnClickListener {
            openScanCamera()
        }

    }


    /**
     * 扫一扫
     */
    private val mScanLauncher = getScanLauncher(this)

    /**
     * mScanLauncher is created as a field initializer when the fragment is constructed, so it
     * already exists before any click can reach this call.
     */
    private fun openScanCamera() {
        mScanLauncher.launch(getScanCameraIntent(requireContext()))
    }


    override fun onDestroyView() {
        super.onDestroyView()

        snackbar?.let {
            it.dismiss()
        }
    }

    private fun loadNotice() {
        // Setting the height to 0 makes it a match-constraint size, which the 3:1 ratio below
        // needs in order to take effect. For example, a 360dp-wide parent minus 16dp margins on
        // each side gives a 328dp width and a height of about 109dp.
        val layoutParams = vp_information.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 0
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(requireContext().dp2px(16f).toInt())
        vp_information.layoutParams = layoutParams

        // Cloning con1 after the new layout params are set keeps them, and only the ratio is added
        // before applyTo.
        val set = ConstraintSet()
        set.clone(con1)
        set.setDimensionRatio(vp_information.id, "3:1")
        set.applyTo(con1)

        // The fallback banner loads channel CODE_1120 into the same vp_information slot.
        onAddChildFragment(R.id.vp_information, NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_1120.channelCode))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeLoadStatus(event: NoticeBannerAddEvent) {
        // Only CODE_11, CODE_1120 and CODE_X11 events change visibility, and other channel codes
        // are ignored.
        // Any status other than SUCCESS hides the matching container.
        if (event.channelCode == NoticeChannel.CODE_11.channelCode || event.channelCode == NoticeChannel.CODE_1120.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                vp_information.isVisible = true
            } else {
                vp_information.isVisible = false
            }
        } else if (event.channelCode == NoticeChannel.CODE_X11.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                spread_information.isVisible = true
            } else {
                spread_information.isVisible = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoticeStatus(event: UserNoticeAddEvent) {
        // Tags are compared with userNoticeFragment.toString(), so only events from the instance
        // this fragment added toggle vp_user_notice.
        if (::userNoticeFragment.isInitialized && event.noticeTag == userNoticeFragment.toString()) {
            if (event.status == NoticeStatus.SUCCESS) {
                vp_user_notice.isVisible = true
            } else {
                vp_user_notice.isVisible = false
            }
        }
    }

    override fun zQInformation(
        data: ResultBean<ArrayList<InformationResponse>>,
        channelCode: String
    ) {
        // Code 0 counts as success, and any other code adds nothing. The read-count display stays
        // on unless the config value is exactly "false", so a missing value also turns it on.
        if (data.code == 0 && view != null) {
            val isReadFlag =
                (AppConfigCache.getAppConfigValue("informationReadCountStatus") != "false")

            // The request asked for a page size of "1", so normally one row is added. Rows are
            // appended without clearing fl_info, so each further successful callback adds more.
            for (info in data.data) {
                val itemView = ItemInformationListView(requireContext())
                itemView.setInformationInfo(info = info, isshow = isReadFlag)
                fl_info.addView(itemView)
            }
        }
    }

    /**
     * Failures are ignored, and fl_info simply stays without rows.
     */
    override fun onFail(presenter: Any?, msg: String?) {

    }

    /**
     * The start of a request needs no UI change here.
     */
    override fun onRequestBegin(presenter: Any?) {

    }

    /**
     * The end of a request needs no UI change here either.
     */
    override fun onRequestFinish(presenter: Any?) {

    }
}
