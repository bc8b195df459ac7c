/*
 * Drives WebViewFragment inside EasyMainActivity under Robolectric and checks the WebView that
 * sits in the fragment's WebHostView. The tests cover the URL loaded from the url extra or from
 * the hex-encoded openUrl extra, and the bridge object registered for JavaScript. They also cover
 * the timeout overlay drawn by a Compose chrome layer and its retry, how shouldOverrideUrlLoading
 * sorts same-server, foreign and system-scheme links, and the file chooser round trip, with a last
 * test on WebConfirmFragmentDialog. The @Before hook runs before any activity is built, and the
 * private helpers walk from activity to host, to WebView or ComposeView, and on to merged
 * semantics nodes.
 */
package com.vellarex.ibd.base.model.webview

import android.app.AlertDialog
import android.view.Choreographer
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.webview.WebHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    /**
     * Compose keeps its UI dispatchers, with the Choreographer they were made with, in statics that
     * outlive a Robolectric test; a later test's state changes would then never recompose.
     */
    @Before
    fun pointComposeAtThisTestsChoreographer() {
        // Both shared contexts are reset. The cast works because each context's
        // ContinuationInterceptor element is the AndroidUiDispatcher itself.
        listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread).forEach { context ->
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
            // The frame clock keeps its own Choreographer reference, so it is repointed
            // separately; left alone, its frame callbacks would go to the old Choreographer.
            ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
            // Clearing both pending-dispatch flags lets the dispatcher schedule again. A flag left
            // true by an earlier test would wait on a frame from a Choreographer this test never
            // runs.
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        }
    }

    /**
     * Builds EasyMainActivity with className naming WebViewFragment, then runs setup() (create,
     * start, resume). Int values stay Int extras and every other value is put as its toString(),
     * so "openPageAction" to 1 arrives as an Int and "url" to "/x" as a String.
     */
    private fun open(vararg extras: Pair<String, Any>): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", WebViewFragment::class.java.name)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    /**
     * The WebHostView is taken as the first child of web_host_container; the cast throws if any
     * other view sits there.
     */
    private fun EasyMainActivity.host(): WebHostView =
        findViewById<ViewGroup>(R.id.web_host_container).getChildAt(0) as WebHostView

    /**
     * first throws NoSuchElementException when the host has no WebView child; chrome() behaves the
     * same way for ComposeView.
     */
    private fun WebHostView.webView(): WebView = (0 until childCount).map { getChildAt(it) }.first { it is WebView } as WebView

    private fun WebHostView.chrome(): ComposeView = (0 until childCount).map { getChildAt(it) }.first { it is ComposeView } as ComposeView

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ComposeView.nodes(): List<SemanticsNode> {
        // A ComposeView's first child is its Compose host view, which implements ViewRootForTest.
        // measureAndLayoutForTest flushes pending layout so the semantics read next match the
        // latest state.
        val root = getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * A node with no Text property yields an empty list instead of null, so callers can use `in`
     * directly.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun loadsItsUrlOnTheConfiguredServer() {
        // The relative url extra is joined onto the configured server base before it is loaded.
        val web = open("url" to "/h5/news.html").host().webView()
        assertEquals("http://127.0.0.1:18080/h5/news.html", shadowOf(web).lastLoadedUrl)
        // The bridge must be registered under the name the page scripts call, and it must be a
        // VellarexBridge instance.
        assertTrue(shadowOf(web).getJavascriptInterface("vellarexBridge") is VellarexBridge)
    }

    @Test
    fun h5ActionTakesTheHexEncodedOpenUrl() {
        // Each UTF-8 byte of the target becomes two lowercase hex digits. With openPageAction set
        // to 1, the fragment loads the decoded openUrl and ignores url.
        val hex = "https://transit-host.example/a?b=1".toByteArray().joinToString("") { "%02x".format(it) }
        val web = open("openPageAction" to 1, "url" to "/ignored", "openUrl" to hex).host().webView()
        assertEquals("https://transit-host.example/a?b=1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun timeoutShowsTheErrorOverlayAndRetryLoadsAgain() {
        val host = open("url" to "/h5/slow.html").host()
        val web = host.webView()
        // 15 s timeout, one automatic retry after 1 s, then a second 15 s timeout.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a few frames: relayout and recompose
        val chrome = host.chrome()
        // A MATCH_PARENT height means the chrome layer has grown to cover the WebView, which is
        // how the error overlay shows.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, chrome.layoutParams.height)
        val nodes = chrome.nodes()
        assertTrue(nodes.any { "加载超时" in it.texts() })

        web.loadUrl("about:blank") // marks the engine so the retry's load can be seen
        // Merged semantics can carry the retry text on more than one node, so the node is picked
        // by its text and by having an OnClick action.
        val retry = nodes.first { "重试" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Invoking OnClick directly runs the button's handler without touch dispatch; idling the
        // looper then runs the reload it posts.
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("http://127.0.0.1:18080/h5/slow.html", shadowOf(web).lastLoadedUrl)

        // Reporting start and finish through the fragment's own WebViewClient is what clears the
        // error state, collapsing the chrome back to height 0.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        assertEquals(0, chrome.layoutParams.height)
    }

    @Test
    fun foreignHostAsksBeforeLeavingAndSystemSchemesGoOutside() {
        val activity = open("url" to "/h5/page.html")
        val web = activity.host().webView()
        val client = shadowOf(web).webViewClient

        // false leaves links on the configured server to the WebView itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/h5/next.html"))
        // A foreign host is intercepted. Nothing is started until the dialog is confirmed, which
        // the null peek checks.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/promo"))
        assertNull(shadowOf(activity).peekNextStartedActivity())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("即将离开应用打开外部页面", shadowOf(dialog).message.toString())
        // Only the positive button starts an activity, and its data is the foreign URL.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://elsewhere.example/promo", shadowOf(activity).nextStartedActivity.dataString)

        // A tel: link is handed to the system as ACTION_VIEW at once, with no dialog in between.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:12345"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:12345", dial.dataString)
    }

    @Test
    fun fileChooserOpensThePickerAndHandsThePickedFileToThePage() {
        val activity = open("url" to "/h5/upload.html")
        val web = activity.host().webView()
        var picked: Array<Uri>? = null
        // A minimal FileChooserParams for one image; createIntent gives the intent the fragment
        // wraps in a chooser.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // Returning true tells the WebView the fragment now owns the callback; the lambda records
        // what the page would receive.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, params))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The chooser wraps an inner intent whose MIME type comes from the accept types.
        assertEquals("image/*", (chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)

        val file = Uri.parse("content://media/external/images/media/5")
        // A RESULT_OK carrying a data Uri must reach onReceiveValue as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())
    }

    @Test
    fun agreementDialogConfirmsOrCancels() {
        // The dialog is hosted by a plain EasyMainActivity with no fragment extra.
        val activity = Robolectric.buildActivity(EasyMainActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        // Each call builds a new dialog, registers the recording callback, shows it and idles the
        // main looper so its view exists before requireView.
        fun show(): WebConfirmFragmentDialog = WebConfirmFragmentDialog.newInstance("/file/agreement/ride.html", "乘车协议").apply {
            setCallback(object : WebConfirmFragmentDialog.Callback {
                override fun confirm() { answers += "confirm" }
                override fun cancel() { answers += "cancel" }
            })
            show(activity.supportFragmentManager, "agreement")
            ShadowLooper.idleMainLooper()
        }

        val first = show()
        val root = first.requireView()
        val web = (root.findViewById<ViewGroup>(R.id.web_host_container).getChildAt(0) as WebHostView).webView()
        assertEquals("http://127.0.0.1:18080/file/agreement/ride.html", shadowOf(web).lastLoadedUrl)
        // The agreement page is loaded with JavaScript turned off.
        assertFalse(web.settings.javaScriptEnabled)
        // button2 is the confirm button: it records "confirm" and dismisses the dialog, so isAdded
        // turns false.
        root.findViewById<Button>(R.id.button2).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(first.isAdded)

        // button1 on a second dialog records "cancel", which gives the list the order confirm then
        // cancel.
        show().requireView().findViewById<Button>(R.id.button1).performClick()
        assertEquals(listOf("confirm", "cancel"), answers)
    }
}
