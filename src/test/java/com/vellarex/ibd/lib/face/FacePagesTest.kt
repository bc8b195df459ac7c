/*
 * Runs the face-verification pages of the review flow in EasyMainActivity against the Backend test
 * server, where NfcAppEndpoints keeps review orders in a shared map. Setup starts the backend,
 * records privacy consent, logs a user in and grants the camera; teardown releases FaceManager and
 * revokes consent, since both hold state for the whole process. page() sends the order as JSON,
 * and nextStarted() waits on the main thread for the next started activity and then consumes it.
 * The tests follow the landing page's checkbox, OCR filling, the local ID and name checks, the SDK
 * licence gate, and how verify results lead to the success or failure page.
 */
package com.vellarex.ibd.lib.face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.baidu.idl.facelive.api.manager.FaceCallbackManager
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.bean.UserInfo
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.manager.FaceManager
import com.vellarex.ibd.lib.face.ui.FaceHomeFragment
import com.vellarex.ibd.lib.face.ui.OcrActivity
import com.vellarex.ibd.lib.face.ui.VerifyFailureFragment
import com.vellarex.ibd.lib.face.ui.VerifyFragment
import com.vellarex.ibd.lib.face.ui.VerifySuccessFragment
import com.vellarex.stub.backend.NfcAppEndpoints
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewWriteActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** The face pages of the yearly inspection: landing page, ID entry with OCR, the licence gate, the result pages. */
@RunWith(RobolectricTestRunner::class)
class FacePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val id = "610802199003071228"

    @Before
    fun setUp() {
        Backend.start()
        PrivacyConsentManager.agree()
        UserLoginCache.setUserInfo(UserInfo().apply { token = "face-user"; phone = "13800000000" })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        FaceManager.release()
        PrivacyConsentManager.revoke()
    }

    /**
     * The order travels as JSON in the object extra. face_consent is set true, which is the same
     * flag the landing page passes on to the verify page.
     */
    private fun page(cls: Class<*>, order: NfcYuLinReviewOrder): EasyMainActivity {
        resetClicks()
        val intent = Intent(app, EasyMainActivity::class.java).putExtra("className", cls.name)
            .putExtra("object", BaseModelApplication.gson.toJson(order)).putExtra("face_consent", true)
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    private fun nextStarted(): Intent {
        // The backend answers off the main thread, so this waits first. The peek leaves the intent
        // queued, and nextStartedActivity then removes it, so each call returns the following
        // start.
        Backend.awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Registers a review order in the endpoint map under the orderId "R-" plus thirdOrderNo. It
     * then builds the page-side NfcYuLinReviewOrder from the same fields, so server and page hold
     * identical values.
     */
    private fun reviewOrder(thirdOrderNo: String) = NfcAppEndpoints.ReviewOrder("R-$thirdOrderNo", "7190020112345678", "张三", id, thirdOrderNo)
        .also { NfcAppEndpoints.reviewOrders[it.orderId] = it }
        .let { NfcYuLinReviewOrder(it.cardNo, it.name, it.idNumber, it.thirdOrderNo, it.orderId) }

    private fun Activity.tap(id: Int) { resetClicks(); findViewById<View>(id).performClick() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun landingPageCreatesTheReviewOrderAndOpensTheVerifyPage() {
        // The landing page gets an order built from four fields and no orderId; tapping start is
        // what creates the order on the server.
        val home = page(FaceHomeFragment::class.java, NfcYuLinReviewOrder("7190020112345678", "张三", id, "face-home"))
        home.tap(R.id.but_start_gather)
        // While the checkbox is unticked, start only shows a toast and starts nothing.
        assertEquals("请先阅读并勾选《实名认证用户隐私协议》", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())

        home.tap(R.id.is_check_box)
        home.tap(R.id.but_start_gather)
        val verify = nextStarted()
        assertEquals(VerifyFragment::class.java.name, verify.getStringExtra("className"))
        assertTrue(verify.getBooleanExtra("face_consent", false))
        // single fails if the tap created no order or more than one order for this thirdOrderNo.
        val order = NfcAppEndpoints.reviewOrders.values.single { it.thirdOrderNo == "face-home" }
        val sent = BaseModelApplication.gson.fromJson(verify.getStringExtra("object"), NfcYuLinReviewOrder::class.java)
        assertEquals(order.orderId, sent.orderId)
        assertEquals(id, sent.idNumber)

        // The same inspection again: the server names its existing review order, whose route opens and this page closes.
        val again = page(FaceHomeFragment::class.java, NfcYuLinReviewOrder("7190020112345678", "张三", id, "face-home"))
        again.tap(R.id.is_check_box)
        again.tap(R.id.but_start_gather)
        assertEquals(order.orderId, nextStarted().getStringExtra("orderUuid"))
        assertTrue(again.isFinishing)
    }

    @Test
    fun ocrFillsNameAndNumberFromTheOrdersCard() {
        // The verify page gets an order whose card and ID are already registered on the server.
        val verify = page(VerifyFragment::class.java, reviewOrder("face-ocr"))
        verify.tap(R.id.iv_start_ocr_bg)
        val camera = shadowOf(verify).nextStartedActivityForResult
        assertEquals(OcrActivity::class.java.name, camera.intent.component!!.className)
        // The take-photo button is looked up by resource name at runtime rather than through an R
        // field.
        val ocr = Robolectric.buildActivity(OcrActivity::class.java, camera.intent).setup().get()
        ocr.findViewById<View>(ocr.resources.getIdentifier("camera_take_photo", "id", ocr.packageName)).performClick()
        Backend.awaitMain { ocr.isFinishing }
        // The OCR result is handed back by hand, because activities built separately are not
        // linked for results.
        shadowOf(verify).receiveResult(camera.intent, shadowOf(ocr).resultCode, shadowOf(ocr).resultIntent)
        assertEquals("张三", verify.text(R.id.et_name))
        assertEquals(id, verify.text(R.id.et_id))
        assertEquals(View.VISIBLE, verify.findViewById<View>(R.id.ll_pic).visibility)
    }

    @Test
    fun wrongIdsAreRefusedAndTheLicenceGateRefusesTheFaceStart() {
        val order = reviewOrder("face-gate")
        val verify = page(VerifyFragment::class.java, order)
        val name = verify.findViewById<TextView>(R.id.et_name)
        val number = verify.findViewById<TextView>(R.id.et_id)
        name.text = "张三"
        // This number differs from id only in its last character, so the local ID check refuses
        // it.
        number.text = "610802199003071229"
        verify.tap(R.id.btn_next)
        assertEquals("姓名或者身份证验证错误,请重新采集身份证信息", ShadowToast.getTextOfLatestToast())
        number.text = id
        // A valid number with the wrong name passes the local check but fails the comparison with
        // the order's card holder.
        name.text = "李四"
        verify.tap(R.id.btn_next)
        assertEquals("公交卡和身份证信息不匹配!", ShadowToast.getTextOfLatestToast())

        name.text = "张三"
        // Clearing the liveness callback first lets the assertions below show that the failed gate
        // set none.
        FaceCallbackManager.getInstance().mLivenessCallback = null
        verify.tap(R.id.btn_next)
        // The gate's failure arrives off the main thread as a toast that starts with its error
        // code.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast().startsWith("-1005") }
        assertEquals("-1005:安全SDK初始化失败", ShadowToast.getTextOfLatestToast())
        // Nothing passed the gate: no liveness run, no page, no callback kept.
        assertNull(FaceCallbackManager.getInstance().mLivenessCallback)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertNull(FaceServiceManager.getInstance().faceServiceCallbck)

        // Behind the gate: the verify result the SDK would hand back, parsed to the success or failure page.
        val fragment = verify.supportFragmentManager.fragments.single { it is VerifyFragment }
        // handleResult is reached by reflection with access forced. result() clears click state
        // and feeds it a resultJson map, the shape the SDK hands back.
        val handle = VerifyFragment::class.java.getDeclaredMethod("handleResult", Int::class.java, Map::class.java).apply { isAccessible = true }
        fun result(json: String) { resetClicks(); handle.invoke(fragment, 0, mapOf("resultJson" to json)) }

        // A non-zero error_code leads to a page that carries that code as err_code.
        result("""{"error_code":222351,"error_msg":"not match"}""")
        assertEquals(222351, nextStarted().getIntExtra("err_code", 0))
        // Routing by the parsed numbers: risk_level 1 fails even with score 95. With risk_level 4,
        // score 79 fails and 80 passes, so 80 is the lowest score that passes here.
        result("""{"error_code":0,"result":{"score":95,"verify_status":0,"risk_level":1,"risk_tag":[]}}""")
        val risky = nextStarted()
        assertEquals(VerifyFailureFragment::class.java.name, risky.getStringExtra("className"))
        assertEquals(1, risky.getIntExtra("risk_level", 0))
        result("""{"error_code":0,"result":{"score":79,"verify_status":0,"risk_level":4,"risk_tag":[]}}""")
        assertEquals(VerifyFailureFragment::class.java.name, nextStarted().getStringExtra("className"))

        result("""{"error_code":0,"result":{"score":80,"verify_status":0,"risk_level":4,"risk_tag":[]}}""")
        val passed = nextStarted()
        assertEquals(VerifySuccessFragment::class.java.name, passed.getStringExtra("className"))
        val success = Robolectric.buildActivity(EasyMainActivity::class.java, passed).setup().get()
        // Opening the success page reports the face result to the server and finishes the verify
        // page; both happen asynchronously, hence the wait.
        Backend.awaitMain { NfcAppEndpoints.reviewOrders[order.orderId]!!.faceResult == "12" && verify.isFinishing }
        success.tap(R.id.btn_return_home)
        val write = nextStarted()
        // Returning home from the success page continues to ReviewWriteActivity with the order's
        // thirdOrderNo.
        assertEquals(ReviewWriteActivity::class.java.name, write.component!!.className)
        assertEquals("face-gate", write.getStringExtra("orderNo"))
    }
}
