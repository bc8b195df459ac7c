/*
 * Tests VellarexBridge, the JavaScript interface that the web page sets up on its WebView under
 * the name "vellarexBridge". openPage clears the login and location caches, opens WebViewFragment
 * through EasyMainActivity, finds the WebView inside WebHostView and fetches the bridge from the
 * shadow. A bridge method answers by evaluating a script that calls the window function named by
 * its callback argument, and lastCall parses the last such script. Work the bridge posts to the
 * main looper runs only when the looper is idled.
 */
package com.vellarex.ibd.base.model.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResult
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity
import com.vellarex.ibd.webview.WebHostView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class VellarexBridgeTest {
    private lateinit var activity: EasyMainActivity
    private lateinit var web: WebView
    private lateinit var bridge: VellarexBridge

    @Before
    fun openPage() {
        UserLoginCache.setUserInfo(null)
        UserLocationCache.setLocation(null)
        // The static locationSuccess flag is reset by reflection, so no location state is left
        // over from a previous test.
        ReflectionHelpers.setStaticField(UserLocationCache::class.java, "locationSuccess", false)
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", WebViewFragment::class.java.name)
            .putExtra("url", "/h5/service.html")
        activity = Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
        val host = activity.findViewById<ViewGroup>(R.id.web_host_container).getChildAt(0) as WebHostView
        // The WebView is searched for among the host's children instead of being assumed to be a
        // fixed child.
        web = (0 until host.childCount).map { host.getChildAt(it) }.first { it is WebView } as WebView
        bridge = shadowOf(web).getJavascriptInterface("vellarexBridge") as VellarexBridge
    }

    /** The callback name and the arguments of the last script the page was given. */
    private fun lastCall(): Pair<String, List<String>> {
        // Idling first runs any evaluation the bridge posted to the main looper.
        ShadowLooper.idleMainLooper()
        val js = shadowOf(web).lastEvaluatedJavascript
        // For the script window["onToken"];if(typeof f==='function'){f("tk-9");}, group 1 is
        // onToken and group 2 is "tk-9". Wrapping group 2 in brackets parses it as a JSON array,
        // giving ["tk-9"].
        val match = Regex("""window\["(\w+)"];if\(typeof f==='function'\)\{f\((.*)\);}""").find(js)!!
        val args = JSONArray("[" + match.groupValues[2] + "]")
        // getString also turns numbers into text, so an argument of 1 becomes "1".
        return match.groupValues[1] to (0 until args.length()).map { args.getString(it) }
    }

    @Test
    fun returnsTokenPhoneVersionAndLocationToThePageCallbacks() {
        UserLoginCache.setUserInfo(UserInfo().apply { token = "tk-9"; phone = "13800001111" })
        bridge.getUserToken("onToken")
        assertEquals("onToken" to listOf("tk-9"), lastCall())
        bridge.getUserPhone("onPhone")
        assertEquals("onPhone" to listOf("13800001111"), lastCall())
        bridge.getAppVersion("onVersion")
        assertEquals("onVersion" to listOf("1"), lastCall())

        bridge.getUserLocation("onLocation")
        // With no cached location, locationCode is "1". After a location is set, it becomes "0"
        // and the coordinates and address fields are filled.
        assertEquals("1", JSONObject(lastCall().second[0]).getString("locationCode"))
        UserLocationCache.setLocation(AMapLocation("gps").apply {
            latitude = 38.285; longitude = 109.734; city = "榆林市"; cityCode = "0912"; address = "榆阳区人民路"
        })
        bridge.getUserLocation("onLocation")
        val location = JSONObject(lastCall().second[0])
        assertEquals("0", location.getString("locationCode"))
        assertEquals("38.285", location.getString("latitude"))
        assertEquals("109.734", location.getString("longitude"))
        assertEquals("榆林市", location.getString("city"))
        assertEquals("0912", location.getString("cityCode"))
        assertEquals("榆阳区人民路", location.getString("address"))
    }

    @Test
    fun tokenRequestWhileSignedOutOpensSignInInsteadOfAnswering() {
        bridge.getUserToken("onToken")
        ShadowLooper.idleMainLooper()
        // Signed out, the bridge evaluates no script and starts the LoginFragment page instead.
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals("com.vellarex.user.login.LoginFragment", login.getStringExtra("className"))
    }

    @Test
    fun scanFromTheBridgeThreadOpensTheScannerOnTheMainThreadAndAnswersWithTheCode() {
        // The call runs on another thread and is joined, so nothing has been started until the
        // main looper is idled.
        Thread { bridge.scanQrCode("onScan") }.apply { start(); join() }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        ShadowLooper.idleMainLooper()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // The codedContent extra of the scanner's result is what the bridge passes to the
        // callback.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", "BUS-42"))
        assertEquals("onScan" to listOf("BUS-42"), lastCall())
    }

    @Test
    fun localImageIsPickedFromTheGalleryAndReturnedAsBase64() {
        val uri = Uri.parse("content://media/external/images/media/3")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)))
        bridge.getLocalImgData("onImage")
        ShadowLooper.idleMainLooper()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The bytes 1, 2, 3, 4 encode to "AQIDBA==".
        assertEquals("onImage" to listOf("AQIDBA=="), lastCall())
    }

    @Test
    fun orderPayOpensThePayDialogAndAnswersOnlyOnPayment() {
        // An empty amount shows a toast and opens no dialog.
        bridge.orderPay("", "NO-7", "attach-x", "onPay")
        ShadowLooper.idleMainLooper()
        assertEquals("订单异常,请稍后在试", ShadowToast.getTextOfLatestToast())

        bridge.orderPay("1250", "NO-7", "attach-x", "onPay")
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("pay_fragment")!!
        // The amount string "1250" is divided by 100 and reaches the dialog as "12.5".
        assertEquals("12.5", dialog.requireArguments().getString("amount"))
        assertEquals("NO-7", dialog.requireArguments().getString("orderId"))
        assertEquals("2", dialog.requireArguments().getString("type"))

        // An unpaid result is not answered.
        PayResultFlow.emit(PayResult(orderId = "NO-7", payType = "wx", code = -1, type = "2"))
        ShadowLooper.idleMainLooper()
        assertEquals(null, shadowOf(web).lastEvaluatedJavascript)
        // Only a result with code 0 produces the callback, with "1" and the attach value as its
        // arguments.
        PayResultFlow.emit(PayResult(orderId = "NO-7", payType = "wx", code = 0, type = "2"))
        assertEquals("onPay" to listOf("1", "attach-x"), lastCall())
    }

    @Test
    fun opensPagesDialerAndNavigationOutsideTheWebView() {
        // Runs the call, idles the main looper, then takes the intent the activity started.
        fun started(call: () -> Unit): Intent {
            call()
            ShadowLooper.idleMainLooper()
            return shadowOf(activity).nextStartedActivity
        }
        // actionType "1" opens actionUrl as the intent's data, while "2" opens WebViewFragment
        // with the url extra.
        val browser = started { bridge.openNativePage("""{"actionType":"1","actionUrl":"https://transit-host.example/news","actionTitle":"资讯"}""") }
        assertEquals("https://transit-host.example/news", browser.dataString)
        val page = started { bridge.openNativePage("""{"actionType":"2","actionUrl":"/h5/route.html","actionTitle":"线路"}""") }
        assertEquals(WebViewFragment::class.java.name, page.getStringExtra("className"))
        assertEquals("/h5/route.html", page.getStringExtra("url"))
        assertEquals(Intent.ACTION_DIAL, started { bridge.callPhone("0912-12345") }.action)

        // With coordinates present, the bridge shows a popup listing navigation choices.
        bridge.callNavigation("""{"lat":"38.29","lng":"109.74","navigationType":"1"}""")
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val first = (popup.contentView as ViewGroup).getChildAt(0) as TextView
        assertEquals("高德地图", first.text.toString())

        // Empty coordinates produce a toast, not a popup.
        bridge.callNavigation("""{"lat":"","lng":""}""")
        ShadowLooper.idleMainLooper()
        assertEquals("获取位置失败", ShadowToast.getTextOfLatestToast())
    }
}
