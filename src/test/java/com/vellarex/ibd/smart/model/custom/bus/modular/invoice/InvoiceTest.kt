/*
 * Drives the electronic invoice pages end to end under Robolectric against the local test backend.
 * Each test opens the home page in EasyMainActivity and waits for its ViewModel to load. It then
 * acts either by tapping Compose semantics nodes found by their text or by sending intents
 * straight to the ViewModels. After each navigation the test takes the started intent from the
 * application shadow and opens it, so one test can walk home, apply, history, detail and reopen in
 * that order. Every tap goes through settle, which moves the main looper past the click guard and
 * lays the Compose tree out before any text is read.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill.ApplyInvoiceFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill.InvoiceApplyIntent
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill.InvoiceApplyViewModel
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail.InvoiceDetailFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail.InvoiceDetailViewModel
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home.ElectronicInvoiceFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home.InvoiceHomeViewModel
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home.InvoiceLoadState
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen.InvoiceReopenFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen.InvoiceReopenIntent
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen.InvoiceReopenViewModel
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.start()
    }

    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh user per test: the stand-in seeds each token with its own tickets. The previous test's
     * last tap is forgotten, or it would count as a double tap (BtnClickUtils).
     */
    @Before
    fun signIn() {
        resetClicks()
        // Started before each test as well as once per class; each start also clears the EventBus
        // default instance, so pages left open by earlier tests stop receiving events.
        Backend.start()
        PrivacyConsentManager.agree()
        UserLoginCache.setUserInfo(UserInfo().apply { token = "inv-" + UUID.randomUUID(); phone = "13800000000" })
    }

    /**
     * Runs the main looper past the click guard's interval and lays out the Compose content (nothing
     * draws under Robolectric, and Compose measures changed content when it draws).
     */
    private fun EasyMainActivity.settle() {
        // 600 ms of looper clock, so a tap right after the previous one is not refused by the
        // click guard, and delayed posts up to then fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        composeRoot().measureAndLayoutForTest()
        // Runs whatever the layout pass posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()

    private fun openHome() = open(
        Intent(app, EasyMainActivity::class.java).putExtra("className", ElectronicInvoiceFragment::class.java.name)
    )

    /** The page that the last navigation started, opened in its host. */
    private fun openNext(className: String): EasyMainActivity {
        // nextStartedActivity takes the intent off the shadow's queue, so each navigation can be
        // opened once; if nothing was started it is null and the extra lookup throws.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(className, intent.getStringExtra("className"))
        return open(intent)
    }

    /**
     * Uses the fragment in R.id.container as owner, so each call returns the instance stored for
     * that fragment and class; an empty container throws.
     */
    private fun <T : ViewModel> EasyMainActivity.vm(type: Class<T>): T =
        ViewModelProvider(supportFragmentManager.findFragmentById(R.id.container)!!)[type]

    /**
     * Walks the view tree breadth first from the decor view: each step turns one level into all of
     * its children, and ifEmpty null ends the sequence after the deepest level. The first
     * ViewRootForTest found is the Compose root; if there is none, NoSuchElementException is
     * thrown.
     */
    private fun EasyMainActivity.composeRoot() =
        generateSequence(listOf<View>(window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()

    /**
     * merged folds descendants' semantics into their clickable parent; unmerged keeps every text
     * node apart.
     */
    private fun EasyMainActivity.nodes(merged: Boolean) = composeRoot().semanticsOwner.getAllSemanticsNodes(merged)

    /**
     * Reads the unmerged tree so each Text node gives its own strings; a row showing a name and a
     * price yields two separate entries.
     */
    private fun EasyMainActivity.texts() =
        nodes(false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable element that shows [text]. */
    private fun EasyMainActivity.click(text: String) {
        // Searches the merged tree because a clickable row holds its children's text only after
        // merging; the match is on an exact string, the first match wins, and no match throws.
        nodes(true).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling after each tap lets the next tap clear the click guard and lays out the new
        // state.
        settle()
    }

    private fun EasyMainActivity.homeLoaded(): InvoiceHomeViewModel {
        val vm = vm(InvoiceHomeViewModel::class.java)
        // Returns as soon as pending leaves Loading, so an Empty state returns too.
        Backend.awaitMain { vm.uiState.value.pendingState !is InvoiceLoadState.Loading }
        settle()
        return vm
    }

    /** Home: select all, next; the apply page opened with the tickets. */
    private fun EasyMainActivity.applyForAll(): EasyMainActivity {
        homeLoaded()
        // Selecting all before next carries every pending ticket into the apply page's intent.
        click("全选")
        click("下一步")
        return openNext(ApplyInvoiceFragment::class.java.name)
    }

    /**
     * Sets title and email through the ViewModel rather than the text fields, settles so the state
     * is laid out, then taps submit.
     */
    private fun EasyMainActivity.issue(title: String, email: String) {
        val vm = vm(InvoiceApplyViewModel::class.java)
        vm.processIntent(InvoiceApplyIntent.ChangeTitle(title))
        vm.processIntent(InvoiceApplyIntent.ChangeEmail(email))
        settle()
        click("提交")
    }

    /** Issues one invoice for all the tickets under [title], then shows the history tab. */
    private fun EasyMainActivity.issueAllAndShowHistory(title: String): InvoiceHomeViewModel {
        val apply = applyForAll()
        apply.issue(title, "me@example.com")
        // The apply page finishing shows that submission went through; the tab tap that follows
        // goes to the home page, which is this receiver.
        Backend.awaitMain { apply.isFinishing }
        click("开票历史")
        val vm = vm(InvoiceHomeViewModel::class.java)
        // History loads after the tab switch, so its Content state is awaited rather than assumed.
        Backend.awaitMain { vm.uiState.value.historyState is InvoiceLoadState.Content }
        settle()
        return vm
    }

    @Test
    fun pendingListSelectAllAndTotal() {
        val home = openHome()
        val vm = home.homeLoaded()
        // The backend gives a fresh token three pending tickets.
        assertEquals(3, vm.uiState.value.pendingTickets.size)
        // Nothing starts selected, so the total is zero and the count is 0.
        assertTrue(home.texts().containsAll(listOf("定制公交1号线", "¥3.00", "合计 ¥0.00", "已选 0 张")))

        home.click("全选")
        assertTrue(vm.uiState.value.allSelected)
        assertTrue(home.texts().containsAll(listOf("合计 ¥18.50", "已选 3 张")))

        // Tapping a ticket row toggles it: deselecting the ¥3.00 line takes the total from 18.50
        // to 15.50 and the count from 3 to 2, and clears allSelected.
        home.click("定制公交1号线")
        assertFalse(vm.uiState.value.allSelected)
        assertTrue(home.texts().containsAll(listOf("合计 ¥15.50", "已选 2 张")))
        // With one ticket off, the first select-all tap selects all three again and the second
        // clears them all, bringing the total back to ¥0.00.
        home.click("全选")
        home.click("全选")
        assertTrue("合计 ¥0.00" in home.texts())
    }

    @Test
    fun nextOpensApplyWithTheSelectedTickets() {
        val home = openHome()
        home.homeLoaded()
        home.click("下一步")
        // With no ticket selected, next only shows a toast and starts no activity.
        assertEquals("请选择要开的车票", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        val apply = home.applyForAll()
        val intent = apply.intent
        // The total is passed as a two-decimal string in the price extra; the ticket ids are
        // checked only as substrings of ticketArray.
        assertEquals("18.50", intent.getStringExtra("price"))
        assertTrue(listOf("T1001", "T1002", "T1003").all { it in intent.getStringExtra("ticketArray")!! })
        assertEquals("18.50", apply.vm(InvoiceApplyViewModel::class.java).uiState.value.amount)
        assertTrue("¥ 18.50" in apply.texts())
    }

    @Test
    fun applyRefusesAMissingTitleOrEmail() {
        val apply = openHome().applyForAll()
        // An empty title is refused before the email is checked.
        apply.issue("", "me@example.com")
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast())
        // An email of a single space counts as missing.
        apply.issue("某某科技有限公司", " ")
        assertEquals("请填写您的邮箱地址", ShadowToast.getTextOfLatestToast())
        // Neither refusal reached the backend, since no received request path ends in doInvoice.
        assertFalse(BackendStandIn.received.any { it.endsWith("doInvoice") })
        assertFalse(apply.isFinishing)
    }

    @Test
    fun submitCreatesARecordThatTheHistoryShows() {
        val home = openHome()
        val vm = home.issueAllAndShowHistory("某某科技有限公司")
        assertEquals("成功", ShadowToast.getTextOfLatestToast())
        // Invoicing every ticket leaves the pending list Empty once it reloads.
        Backend.awaitMain { vm.uiState.value.pendingState == InvoiceLoadState.Empty }
        assertTrue(home.texts().containsAll(listOf("某某科技有限公司", "开票成功", "¥18.50")))
    }

    @Test
    fun detailShowsTheRecordAndItsTrips() {
        val home = openHome()
        home.issueAllAndShowHistory("某某科技有限公司")
        // Tapping the history row's title opens the detail page.
        home.click("某某科技有限公司")

        val detail = openNext(InvoiceDetailFragment::class.java.name)
        val vm = detail.vm(InvoiceDetailViewModel::class.java)
        // The detail is fetched after the page opens, so the test waits for loading to end before
        // reading it.
        Backend.awaitMain { !vm.uiState.value.loading }
        detail.settle()
        assertEquals(3, vm.uiState.value.detail!!.ticketList!!.size)
        assertTrue(detail.texts().containsAll(listOf("某某科技有限公司", "所含行程3个", "定制公交2号线", "发票重开")))
    }

    @Test
    fun reopenChangesTheTitle() {
        val home = openHome()
        val homeVm = home.issueAllAndShowHistory("张三")
        home.click("张三")
        val detail = openNext(InvoiceDetailFragment::class.java.name)
        detail.settle()
        detail.click("发票重开")

        val reopen = openNext(InvoiceReopenFragment::class.java.name)
        val vm = reopen.vm(InvoiceReopenViewModel::class.java)
        assertEquals("张三", vm.uiState.value.invoiceTitle)
        // Title type and title are changed through intents; with type "0" the first submit is
        // refused until a tax number is given.
        vm.processIntent(InvoiceReopenIntent.ChangeTitleType("0"))
        vm.processIntent(InvoiceReopenIntent.ChangeTitle("某某科技有限公司"))
        reopen.settle()
        reopen.click("提交")
        // a company title needs its tax number
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast())
        vm.processIntent(InvoiceReopenIntent.ChangeTaxNum("911100000000000000"))
        reopen.click("提交")
        // A successful reopen closes both the reopen page and the detail page under it.
        Backend.awaitMain { reopen.isFinishing && detail.isFinishing }

        // The home page's history reloads without a tap, and its single record must come back with
        // the new title.
        Backend.awaitMain {
            (homeVm.uiState.value.historyState as? InvoiceLoadState.Content)?.data?.single()?.invoiceTitle == "某某科技有限公司"
        }
        home.settle()
        assertTrue("某某科技有限公司" in home.texts())
    }
}
