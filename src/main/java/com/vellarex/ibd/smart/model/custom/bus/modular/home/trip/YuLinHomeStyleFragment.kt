/*
 * Builds a home screen that hosts two menu grids, two notice banners, an optional user-notice
 * panel and a list of hot information items. onCreate registers with EventBus and binds the
 * InformationPresenter. initChildView then attaches the child fragments and requests hot
 * information; the result comes back through zQInformation and is appended to fl_info. Child
 * fragments report their load results as EventBus events, and the subscriber methods show or hide
 * each container on the main thread. onDestroy undoes the registration and binding done in
 * onCreate.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.home.trip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView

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
import com.vellarex.ibd.base.model.util.getScanCameraIntent
import com.vellarex.ibd.base.model.util.getScanLauncher
import com.vellarex.ibd.model.widget.infomation.ItemInformationListView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.real.search.SearchFragment
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 玉林版本
 */
class YuLinHomeStyleFragment : BaseFragment(), InformationPresenter.ZQInformationCallback, AndroidExtensions {

    /**
     * Created as a field, so it exists from construction onward and is ready before openScanCamera
     * can be triggered from a click.
     */
    private val mScanLauncher: ActivityResultLauncher<Intent> = getScanLauncher(this)

    private lateinit var menuTopFragment: MenuChannelFragment
    private lateinit var menuSecondFragment: MenuChannelFragment
    private lateinit var informationPresenter: InformationPresenter
    /**
     * Assigned only in initChildView and only when the user is logged in; reading it before then
     * throws, as with any lateinit property.
     */
    private lateinit var userNoticeFragment: UserNoticeFragment

    // 视图缓存查找
    private val androidExtensionsImpl = AndroidExtensionsImpl()


    /**
     * The presenter must be created and bound here, before initChildView asks it for hot
     * information; otherwise the lateinit property would throw on first use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 事件监听
        EventBus.getDefault().register(this)
        // 先进行初始化
        informationPresenter = InformationPresenter()
        informationPresenter.bindView(this)
    }


    /**
     * Mirrors onCreate: it stops event delivery and unbinds the presenter, so later callbacks no
     * longer reach this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 解除订阅
        EventBus.getDefault().unregister(this)
        // 解除订阅
       informationPresenter.unBindView()
    }

    /**
     * Requires a non-null inflater, because the !! throws otherwise.
     */
    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.custom_fragment_home_trip_yulin, container, false)
    }


    /**
     * Each child fragment is placed into its own container id. The banner containers are later
     * shown or hidden by onNoticeLoadStatus according to the channel code each banner reports.
     */
    override fun initChildView() {
        //当前公司、乘车码二维码
        menuTopFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_1,
            MenuShowDisplay.DYNAMIC_GRID_MAX_10,
            false,
            MenuOptions(textColor = "#FFFFFF")
        )
        onAddChildFragment(R.id.rv_menu_top, menuTopFragment)

        //首页动态菜单
        menuSecondFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_101,
            MenuShowDisplay.DYNAMIC_GRID_MAX_10,
            false,
            MenuOptions(itemWrapWidth = "30")
        )
        onAddChildFragment(R.id.rv_menu, menuSecondFragment)

        // 展开式资讯（交替播放）
        onAddChildFragment(R.id.spread_information, NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_X11.channelCode, showType = 0))
        // 默认banner
        onAddChildFragment(
            R.id.vp_information,
            NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_11.channelCode)
        )
        // 热门资讯
        informationPresenter.getZQInformation(InformationRequest(NoticeChannel.COSE_RM21.channelCode, "1"))
        // The user-notice panel is only added for a logged-in user. Without a login,
        // vp_user_notice stays in its layout state.
        if (UserLoginCache.isLogin()) {
            userNoticeFragment = UserNoticeFragment()
            onAddChildFragment(R.id.vp_user_notice, userNoticeFragment)
        }

    }

    override fun initListener() {
        // Looks up the scan icon through the cached lookup and opens the scanner when it is
        // tapped.
        findViewByIdCached(this, R.id.scan_icon, AppCompatImageView::class.java).setOnClickListener {
            openScanCamera()
        }
        findViewByIdCached(this, R.id.button, MaterialButton::class.java).setOnClickListener {
            // Routes to the native information list page, passing the same hot-information channel
            // code that initChildView requested.
            RouterForwardUtils.openWebOrNativeAction(
                requireContext(),
                "/native?pagePath=informationAction&channelCode=${NoticeChannel.COSE_RM21.channelCode}",
                "热门资讯"
            )
        }

        findViewByIdCached(this, R.id.fragment_home_search_text, MaterialButton::class.java).setOnClickListener {
            val mBundle = Bundle().apply {
                putBoolean("showTitle", false)
            }
            val context = requireContext()
            // A rapid second tap returns here before anything opens, so only one SearchFragment is
            // opened per quick double tap.
            if (BtnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            context.openFragment(SearchFragment::class.java.name, "", mBundle)
        }
    }

    /**
     * 监听资讯横幅加载状态
     * @param event NoticeBannerAddEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeLoadStatus(event: NoticeBannerAddEvent) {
        // Routes by channel code: CODE_11 controls vp_information and CODE_X11 controls
        // spread_information. Events for any other channel are ignored. A status other than
        // SUCCESS hides the container with GONE, so it takes no space.
        if (event.channelCode == NoticeChannel.CODE_11.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                findViewByIdCached(this, R.id.vp_information, FrameLayout::class.java).visibility = View.VISIBLE
            } else {
                findViewByIdCached(this, R.id.vp_information, FrameLayout::class.java).visibility = View.GONE
            }
        } else if (event.channelCode == NoticeChannel.CODE_X11.channelCode) {
            if (event.loadStatus == NoticeStatus.SUCCESS) {
                findViewByIdCached(this, R.id.spread_information, FrameLayout::class.java).visibility = View.VISIBLE
            } else {
                findViewByIdCached(this, R.id.spread_information, FrameLayout::class.java).visibility = View.GONE
            }
        }
    }

    // 用户消息公告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoticeStatus(event: UserNoticeAddEvent) {
        // The tag is matched against this fragment's own UserNoticeFragment instance through
        // toString, so events from other notice fragments are ignored.
        if (::userNoticeFragment.isInitialized && event.noticeTag == userNoticeFragment.toString()) {
            // 用户消息
            if (event.status == NoticeStatus.SUCCESS) {
                findViewByIdCached(this, R.id.vp_user_notice, FrameLayout::class.java).visibility = View.VISIBLE
            } else {
                findViewByIdCached(this, R.id.vp_user_notice, FrameLayout::class.java).visibility = View.GONE
            }
        }
    }

    /**
     * Only code 0 adds anything. Each item becomes a new ItemInformationListView appended to
     * fl_info; existing children are left in place.
     */
    override fun zQInformation(data: ResultBean<ArrayList<InformationResponse>>, channelCode: String) {
        if (data.code == 0) {
            // Read counts are shown unless the config value is exactly "false". For example, a
            // missing value or "true" shows them, while "false" hides them.
            val showReadCount = AppConfigCache.getAppConfigValue("informationReadCountStatus") != "false"
            data.data.forEach {
                ItemInformationListView(requireContext()).apply {
                    setInformationInfo(it, showReadCount)
                    this@YuLinHomeStyleFragment.findViewByIdCached(
                        this@YuLinHomeStyleFragment,
                        R.id.fl_info,
                        LinearLayout::class.java
                    ).addView(this)
                }
            }
        }
    }


    /**
     * 扫码乘车
     */
    private fun openScanCamera(){
        // Builds the scan camera intent from the current context and starts it through the
        // launcher created at construction.
        mScanLauncher.launch(getScanCameraIntent(requireContext()))
    }

    /**
     * Delegates to the single androidExtensionsImpl, so every lookup in this fragment shares one
     * cache.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    /**
     * A failed request is ignored, so fl_info simply stays as it was.
     */
    override fun onFail(presenter: Any?, msg: String?) {}

    /**
     * No loading indicator is shown when a request begins or finishes.
     */
    override fun onRequestBegin(presenter: Any?) {}

    override fun onRequestFinish(presenter: Any?) {}
}
