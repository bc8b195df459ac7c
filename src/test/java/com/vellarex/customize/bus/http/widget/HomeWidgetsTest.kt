/*
 * Exercises home-screen widgets under Robolectric: menu grids, notice banners, signed-in user
 * notices, information list items and the ad configuration. Each test places a fragment inside
 * EasyMainActivity through host(), then reads the fragment's views or the intent that the
 * activity's shadow records as started. Notice fragments report how their load ended as EventBus
 * events, which the nested Events subscriber collects. Events is registered before each test and
 * unregistered after it, and Backend.start runs once for the class and again before every test.
 */
package com.vellarex.customize.bus.http.widget

import android.content.Intent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.event.NoticeBannerAddEvent
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.event.UserNoticeAddEvent
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuOptions
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.customize.bus.http.widget.notice.NoticeBannerFragment
import com.vellarex.customize.bus.http.widget.notice.UserNoticeFragment
import com.vellarex.customize.bus.http.widget.notice.config.NoticeChannel
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.easy.ErrorInfoFragment
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.model.common.data.ad.AdPosition
import com.vellarex.ibd.model.common.data.ad.AdRepository
import com.vellarex.ibd.model.widget.R
import com.vellarex.ibd.model.widget.infomation.ItemInformationListView
import com.vellarex.test.Backend
import com.vellarex.user.login.LoginFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {
    companion object {
        /**
         * Runs once before any test instance exists; reset() calls Backend.start again before each
         * test.
         */
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    class Events {
        val banners = ArrayList<NoticeBannerAddEvent>()
        val userNotices = ArrayList<UserNoticeAddEvent>()

        @Subscribe fun onBanner(event: NoticeBannerAddEvent) { banners.add(event) }

        @Subscribe fun onUserNotice(event: UserNoticeAddEvent) { userNotices.add(event) }
    }

    /**
     * JUnit creates a new test instance for every test, so every test starts with empty lists.
     */
    private val events = Events()

    @Before
    fun reset() {
        Backend.start()
        // Registration has to come before any fragment is hosted, or an event posted while the
        // fragment is set up would not be recorded.
        EventBus.getDefault().register(events)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(events)

    /**
     * Launches EasyMainActivity with ErrorInfoFragment as its launch page, then puts the given
     * fragment into the container. commitNow makes the fragment's view exist by the time host
     * returns.
     */
    private fun host(fragment: Fragment): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", ErrorInfoFragment::class.java.name)
        val activity = Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(com.vellarex.ibd.base.model.R.id.container, fragment).commitNow()
        return activity
    }

    private fun menu(channel: MenuChannel): Pair<EasyMainActivity, GridLayout> {
        val fragment = MenuChannelFragment.newInstance(channel, MenuShowDisplay.DYNAMIC_GRID_MAX_10, false, options = MenuOptions(marginTop = "30"))
        val activity = host(fragment)
        // The fragment's root view is the grid itself, so the cast only holds while the menu
        // fragment inflates a GridLayout as its root.
        val grid = fragment.requireView() as GridLayout
        // The condition accepts either outcome, a filled grid or a hidden one, so a channel with
        // items and a channel without items can both satisfy it.
        Backend.awaitMain { grid.childCount > 0 || grid.visibility == View.GONE }
        return activity to grid
    }

    @Test
    fun menuItemOpensItsPageByRouteOrClassName() {
        val (activity, grid) = menu(MenuChannel.CODE_101)
        assertEquals("登录", grid.getChildAt(0).findViewById<TextView>(R.id.tv_menu_name).text.toString())
        // The shadow records the started intent instead of launching it, and nextStartedActivity
        // removes it from that record.
        grid.getChildAt(0).performClick()
        val byRoute = shadowOf(activity).nextStartedActivity
        assertEquals(EasyMainActivity::class.java.name, byRoute.component!!.className)
        assertEquals(LoginFragment::class.java.name, byRoute.getStringExtra("className"))

        // A second activity is built here, and its own shadow is read, so the intent recorded by
        // the first click cannot be mistaken for this one.
        val (other, top) = menu(MenuChannel.CODE_1)
        top.getChildAt(0).performClick()
        val byClass = shadowOf(other).nextStartedActivity
        assertEquals(EasyMainActivity::class.java.name, byClass.component!!.className)
        assertEquals(LoginFragment::class.java.name, byClass.getStringExtra("className"))
        // A title extra is checked only for this second channel.
        assertEquals("登录", byClass.getStringExtra("title"))
    }

    @Test
    fun cardServiceMenuListsTheCardPages() {
        val (_, grid) = menu(MenuChannel.CODE_BUS_CARD)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(6, grid.childCount)
    }

    @Test
    fun noticeBannerFilledFromStandInPostsSuccessAndUnknownChannelFails() {
        // The channel code passed in comes back in the event as "11".
        val banner = NoticeBannerFragment.getNewInstance(NoticeChannel.CODE_11.channelCode)
        host(banner)
        Backend.awaitMain { events.banners.isNotEmpty() }
        val event = events.banners[0]
        assertEquals(NoticeStatus.SUCCESS, event.loadStatus)
        assertEquals("11", event.channelCode)
        // The event's noticeTag equals the fragment's toString(), which is how a listener can tell
        // which banner fragment an event belongs to.
        assertEquals(banner.toString(), event.noticeTag)
        val flipper = banner.requireView().findViewById<ViewFlipper>(R.id.vf_notice)
        assertEquals(2, flipper.childCount)
        assertEquals("智慧出行上线", flipper.getChildAt(0).findViewById<TextView>(R.id.tv_notice_title).text.toString())

        // Clearing the list means index 0 below can only hold the second fragment's event.
        events.banners.clear()
        // An unknown channel code must still post an event, and that event must carry FAILED
        // rather than SUCCESS.
        host(NoticeBannerFragment.getNewInstance("NO_SUCH_CHANNEL", showType = 0))
        Backend.awaitMain { events.banners.isNotEmpty() }
        assertEquals(NoticeStatus.FAILED, events.banners[0].loadStatus)
    }

    @Test
    fun informationItemShowsReadCountPerSettingAndOpensItsWebPage() {
        // ErrorInfoFragment is hosted only to get a running activity that can start other
        // activities.
        val context = host(ErrorInfoFragment())
        val info = InformationResponse("公交线路调整公告", "/file/image/notice1.png", "1024", "2026-12-01", "/file/notice/1.html")
        // Passing false keeps the read-count view GONE.
        val view = ItemInformationListView(context).apply { setInformationInfo(info, false) }
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tv_information_read).visibility)
        view.performClick()
        val page = shadowOf(context).nextStartedActivity
        assertEquals("com.vellarex.ibd.base.model.webview.WebViewFragment", page.getStringExtra("className"))
        // A leading-slash path is joined to Backend.URL without its slash: "/file/notice/1.html"
        // becomes Backend.URL + "file/notice/1.html".
        assertEquals(Backend.URL + "file/notice/1.html", page.getStringExtra("url"))

        ItemInformationListView(context).apply { setInformationInfo(info, true) }.let {
            // Passing true shows the count with a suffix appended, so "1024" becomes "1024阅读".
            assertEquals("1024阅读", it.findViewById<TextView>(R.id.tv_information_read).text.toString())
        }
    }

    @Test
    fun signedInUserNoticesFromStandIn() {
        PrivacyConsentManager.agree()
        // A user with a token is cached before the fragment is hosted, so the fragment loads
        // notices as a signed-in user.
        UserLoginCache.setUserInfo(UserInfo().apply { token = "t-notice"; phone = "13800000000" })
        val notices = UserNoticeFragment()
        host(notices)
        Backend.awaitMain { events.userNotices.isNotEmpty() }
        assertEquals(NoticeStatus.SUCCESS, events.userNotices[0].status)
        assertEquals(notices.toString(), events.userNotices[0].noticeTag)
        assertEquals(2, notices.requireView().findViewById<ViewFlipper>(R.id.vf_notice).childCount)
    }

    @Test
    fun adConfigFetchedThenPositionShownOrClosedPerAdSwitch() {
        PrivacyConsentManager.agree()
        "adConfigData".putKVString("")
        val context = RuntimeEnvironment.getApplication()
        AdRepository.getAdConfig()
        Backend.awaitMain { "adConfigData".getKVString().isNotEmpty() }
        assertTrue(AdRepository.isShowAd(context, AdPosition.HOME_PAGE_BANNER.value))

        var shown: AdRepository.AdResult? = null
        var closed = false
        // loadAd answers through one of two callbacks: load receives a result, or close is called.
        AdRepository.loadAd(context, AdPosition.HOME_PAGE_BANNER.value, load = { shown = it }, close = { closed = true })
        assertTrue((shown as AdRepository.AdResult.FragmentResult).fragment is NoticeBannerFragment)
        assertFalse(closed)

        // closed is still false from the first call, so the assertTrue below shows that the second
        // call is the one that set it.
        shown = null
        AdRepository.loadAd(context, AdPosition.INFORMATION_CONTAINER_TOP.value, load = { shown = it }, close = { closed = true })
        assertTrue(closed)
        assertEquals(null, shown)
    }
}
