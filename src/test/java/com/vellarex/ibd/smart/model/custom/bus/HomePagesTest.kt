/*
 * Robolectric tests that launch MainActivity and check that the YuLin-style home fragment fills
 * its menu grids, notice flippers and information list from Backend data. They then follow the
 * search box, the scanner and the city menu entries to the pages those start. Before each test,
 * reset prepares a signed-out user with privacy consent given and a freshly loaded ad
 * configuration. The private View extensions read menu names, notice counts and information titles
 * out of the inflated layouts. Backend.awaitMain is given those reads as its condition, and the
 * assertions run once it returns. Most navigation is checked through the intents that the activity
 * shadow records; only the city pages are started for real, through SmartPages.open.
 */
package com.vellarex.ibd.smart.model.custom.bus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.http.event.NoticeStatus
import com.vellarex.customize.bus.http.event.UserNoticeAddEvent
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.model.common.data.ad.AdRepository
import com.vellarex.ibd.model.widget.R as WidgetR
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall.StationCallBusConfirmFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.DongYingHomeStyleFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.HuaiNanTripStyleFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.YuLinHomeStyleFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.real.search.SearchFragment
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import com.vellarex.yulin.intelligence.travel.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {

    /**
     * Runs before every test. Writing an empty ad config before calling getAdConfig means the
     * awaitMain condition can only be met once a new config has been stored, not by one left over
     * from an earlier test.
     */
    @Before
    fun reset() {
        Backend.start()
        PrivacyConsentManager.agree()
        // Tests rely on a signed-out user; for example, the home tab then shows no user-notice
        // panel.
        UserLoginCache.exitLogin()
        resetClicks()
        "adConfigData".putKVString("")
        AdRepository.getAdConfig()
        Backend.awaitMain { "adConfigData".getKVString().isNotEmpty() }
    }

    /**
     * Expects the first child of the menu container to be a GridLayout. While that grid is
     * missing, for example before menu data arrives, it returns an empty list, so conditions built
     * on it stay false instead of throwing. The cast of the receiver to ViewGroup still throws for
     * a plain View.
     */
    private fun View.menuNames(): List<String> {
        val grid = (this as ViewGroup).getChildAt(0) as? GridLayout ?: return emptyList()
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(WidgetR.id.tv_menu_name).text.toString() }
    }

    /**
     * Counts the pages of the vf_notice flipper inside this view, or 0 when no flipper has been
     * inflated yet.
     */
    private fun View.banners(): Int = findViewById<ViewFlipper>(WidgetR.id.vf_notice)?.childCount ?: 0

    /**
     * Every direct child of the receiver is taken as an information item. A child without a
     * tv_information_title view makes findViewById return null and the text read throw.
     */
    private fun View.informationTitles(): List<String> = (this as ViewGroup).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(WidgetR.id.tv_information_title).text.toString() }
    }

    @Test
    fun yulinHomeTabShowsMenusNoticesAndInformationThenSearchesAndScansAStopCode() {
        // setup() drives the activity through create, start and resume. Idling the main looper
        // afterwards lets fragment transactions posted during startup finish before the fragment
        // list is searched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // first throws NoSuchElementException if MainActivity did not add a
        // YuLinHomeStyleFragment.
        val home = main.supportFragmentManager.fragments.first { it is YuLinHomeStyleFragment }
        val root = home.requireView()
        // A single wait covers all sections because they are filled independently and may finish
        // in any order. It expects two notice pages in vp_information, one in spread_information
        // and one information item.
        Backend.awaitMain {
            root.findViewById<View>(R.id.rv_menu_top).menuNames().containsAll(listOf("东营出行", "淮南出行")) &&
                root.findViewById<View>(R.id.rv_menu).menuNames().containsAll(listOf("定制公交选站", "动态线路选站", "班次选站", "换乘步行")) &&
                root.findViewById<View>(R.id.vp_information).banners() == 2 && root.findViewById<View>(R.id.spread_information).banners() == 1 &&
                root.findViewById<ViewGroup>(R.id.fl_info).childCount == 1
        }
        assertEquals(listOf("定制公交新线路开通"), root.findViewById<View>(R.id.fl_info).informationTitles())
        // Signed out: no user-notice panel, and a notice event from elsewhere is ignored.
        EventBus.getDefault().post(UserNoticeAddEvent(NoticeStatus.SUCCESS, "other"))

        // The search box does not search in place. It starts a host activity that names the page
        // to show in its className extra.
        root.findViewById<View>(R.id.fragment_home_search_text).performClick()
        // nextStartedActivity removes the intent it returns, so the next read sees only activities
        // started after this one.
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchFragment::class.java.name, search.getStringExtra("className"))
        assertFalse(search.getBooleanExtra("showTitle", true))

        root.findViewById<View>(R.id.scan_icon).performClick()
        // The scanner is started for a result, so its intent is read from the for-result queue,
        // not from nextStartedActivity.
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // Delivers a successful scan whose content is a URL with a lineStationId query value. The
        // next assertions check that exactly that value, 101-1-3, reaches the confirm page.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", "https://qr.example/bus?lineStationId=101-1-3"))
        val confirm = shadowOf(main).nextStartedActivity
        assertEquals(StationCallBusConfirmFragment::class.java.name, confirm.getStringExtra("className"))
        assertEquals("101-1-3", confirm.getStringExtra("lineStationId"))
    }

    @Test
    fun dongyingAndHuainanHomePagesAreReachedFromTheMenusAndFilled() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Only the top menu of the home fragment is kept; both city entries are clicked from it.
        val top = main.supportFragmentManager.fragments.first { it is YuLinHomeStyleFragment }.requireView().findViewById<ViewGroup>(R.id.rv_menu_top)
        Backend.awaitMain { top.menuNames().containsAll(listOf("东营出行", "淮南出行")) }
        // The cast comes after the wait, once menuNames has found the GridLayout child.
        val grid = top.getChildAt(0) as GridLayout

        // menuNames lists the grid children in order, so the index of a name is also the index of
        // the child to click.
        grid.getChildAt(top.menuNames().indexOf("东营出行")).performClick()
        // SmartPages.open builds the recorded intent into a real EasyMainActivity, so the DongYing
        // fragment is created and loads its own data.
        val dongYing = SmartPages.open(shadowOf(main).nextStartedActivity)
        assertTrue(SmartPages.page(dongYing) is DongYingHomeStyleFragment)
        val dy = SmartPages.page(dongYing).requireView()
        Backend.awaitMain {
            dy.findViewById<ViewGroup>(R.id.fl_info).childCount == 1 && dy.findViewById<View>(R.id.rv_menu).menuNames().contains("定制公交选站") &&
                dy.findViewById<View>(R.id.vp_information).banners() == 1
        }
        assertEquals(listOf("公交线路调整公告"), dy.findViewById<View>(R.id.fl_info).informationTitles())
        // The home banner ad (a notice channel of the stand-in's ad configuration) fills the ad slot.
        assertEquals("首页广告", dy.findViewById<View>(R.id.vp_information).findViewById<TextView>(WidgetR.id.tv_notice_title).text.toString())

        grid.getChildAt(top.menuNames().indexOf("淮南出行")).performClick()
        val huaiNan = SmartPages.open(shadowOf(main).nextStartedActivity)
        val hn: Fragment = SmartPages.page(huaiNan)
        assertTrue(hn is HuaiNanTripStyleFragment)
        val view = hn.requireView()
        Backend.awaitMain { view.findViewById<View>(R.id.vp_information).banners() == 1 && view.findViewById<ViewGroup>(R.id.fl_info).childCount == 1 }
        assertEquals("首页广告", view.findViewById<View>(R.id.vp_information).findViewById<TextView>(WidgetR.id.tv_notice_title).text.toString())
        assertEquals(listOf("定制公交新线路开通"), view.findViewById<View>(R.id.fl_info).informationTitles())
        view.findViewById<View>(R.id.scan_icon).performClick()
        // The scan on the HuaiNan page is started from that page's activity, so the request is
        // read from huaiNan's shadow, not from main's.
        assertEquals(CaptureActivity::class.java.name, shadowOf(huaiNan).nextStartedActivityForResult.intent.component!!.className)
    }
}
