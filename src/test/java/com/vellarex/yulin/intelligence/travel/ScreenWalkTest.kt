package com.vellarex.yulin.intelligence.travel

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Walks the app by touch from the first screen on a 360 x 740 dp phone: consent, both tabs, sign-in, the home
 * menus' pages signed out and in, a search result's line, and opening a card. Every control and map shown has a
 * size, lies on the screen and, if it takes touches, gets one where it shows (nothing covers it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val pages = mutableListOf<ActivityController<out Activity>>()

    /** Pages left resumed would go on polling the stand-in during later tests. */
    @After
    fun closePages() = pages.asReversed().forEach { it.pause().stop().destroy() }

    @Test
    fun everyControlWithinReachFromTheStartShowsAndTakesATouch() {
        Backend.start()
        UserLoginCache.setUserInfo(null)
        PrivacyConsentManager.revoke()
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().also { pages += it }.get()
        val gate = shadowOf(launcher).nextStartedActivityForResult
        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, gate.intent).setup().also { pages += it }.get()
        assertUsable(consent)
        touch(consent.findViewById(com.vellarex.ibd.base.model.R.id.btn_agree))
        shadowOf(launcher).receiveResult(gate.intent, shadowOf(consent).resultCode, null)
        app.clearNextStartedActivities()
        idle()
        assertUsable(launcher)
        menuPages(launcher)
        val search = open(touch(textIn(launcher, "搜索线路、站点")))
        val result = { search.window.decorView.find { it is TextView && it.text.startsWith("市政府") } }
        Backend.awaitMain { result() != null }
        open(touch(result()))

        val nav = launcher.findViewById<BottomNavigationView>(R.id.nav_view)
        touch(nav.findViewById(R.id.navigation_ride_code))
        assertUsable(launcher)
        val signIn = open(touch(textIn(launcher, "请登录")))
        (signIn.window.decorView.find { it is EditText } as TextView).text = "13800000000"
        touch(textIn(signIn, "登录"))
        assertTrue(UserLoginCache.isLogin())
        idle()
        val register = open(touch(textIn(launcher, "未激活")))
        val cardTypes = register.findViewById<RecyclerView>(com.vellarex.customize.bus.buscard.R.id.recyclerView)
        Backend.awaitMain { cardTypes.childCount > 0 }
        assertUsable(register)

        touch(nav.findViewById(R.id.navigation_home))
        menuPages(launcher)
    }

    /** Touches each home menu item and checks the page it opens (and the pages that page goes on to). */
    private fun menuPages(launcher: Activity) {
        val items = launcher.window.decorView.shownViews().filter { name(it) == "tv_menu_name" }.toList()
        assertTrue(items.size > 5)
        for (item in items) {
            var next = touch(item)
            repeat(3) {
                if (next?.component != null) open(next)
                next = next?.let { app.nextStartedActivity }
            }
        }
    }

    private fun open(intent: Intent?): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        val page = Robolectric.buildActivity(type, intent).setup().also { pages += it }.get()
        idle()
        assertUsable(page)
        return page
    }

    /** Touches [view] (or the clickable view that holds it) where it shows; gives the page it starts, if any. */
    private fun touch(view: View?): Intent? {
        var control = view!!
        while (!control.isClickable) control = control.parent as View
        assertTrue("${name(control)} reached", target(control.rootView, control) === control)
        resetClicks()
        control.performClick()
        idle()
        return app.nextStartedActivity
    }

    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /** Each control on [page] has a size, lies on the screen and, if it takes touches, gets one where it shows. */
    private fun assertUsable(page: Activity) {
        val root = page.window.decorView
        val screen = Rect(0, 0, root.width, root.height)
        for (view in root.shownViews()) {
            val scrolled = generateSequence(view.parent as? View) { it.parent as? View }.any {
                it is ScrollView || it is AbsListView || it is RecyclerView || it is ViewPager || it is ViewFlipper
            }
            val shown = view.isClickable || (view is TextView && view.text.isNotBlank()) || view is MapView
            val box = bounds(view)
            if (shown && view !is WebView && !(scrolled && !Rect.intersects(box, screen))) {
                val where = "${page.javaClass.simpleName} ${view.javaClass.simpleName} ${name(view)} ${(view as? TextView)?.text ?: ""} $box"
                assertTrue("0 px: $where", view.width > 0 && view.height > 0)
                assertTrue("off the screen: $where", scrolled || screen.contains(box))
                if (view.isClickable) assertTrue("covered: $where", target(root, view) === view)
            }
        }
    }

    /** The view a touch at the centre of what shows of [view] goes to: the top-most clickable view there. */
    private fun target(root: View, view: View): View? {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        fun hit(v: View): View? {
            if (!v.isShown || !bounds(v).contains(shown.centerX(), shown.centerY())) return null
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i))?.let { return it }
            return v.takeIf { it.isClickable }
        }
        return hit(root)
    }

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun textIn(page: Activity, text: String) = page.window.decorView.find { it is TextView && it.text.toString() == text }

    /** This view and those inside it that are visible (inside visible parents), parents first. */
    private fun View.shownViews(): Sequence<View> = sequence {
        if (visibility != View.VISIBLE) return@sequence
        yield(this@shownViews)
        if (this@shownViews is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).shownViews())
    }

    private fun View.find(match: (View) -> Boolean) = shownViews().firstOrNull(match)

    private fun name(view: View) = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
}
