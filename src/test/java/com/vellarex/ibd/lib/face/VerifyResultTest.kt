/*
 * Covers PoliceCheckResultParser and VerifyFailureFragment. parse turns a verify JSON answer into
 * a result with score, risk level and tags, or throws FaceException. The exception carries the
 * answer's error_code, or ERROR_RESULT_FORMAT when the body is malformed or has no result. The
 * failure page, built by failurePage with Int extras, takes its message from err_code unless
 * risk_level overrides it. Of its two buttons, one finishes only that page and the other posts
 * VerifySuccessEvent, which FlowListener records through EventBus.
 */
package com.vellarex.ibd.lib.face

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.lib.face.event.VerifySuccessEvent
import com.vellarex.ibd.lib.face.ui.VerifyFailureFragment
import com.vellarex.ibd.lib.face.util.FaceException
import com.vellarex.ibd.lib.face.util.PoliceCheckResultParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VerifyResultTest {

    private fun parse(json: String) = PoliceCheckResultParser().parse(json)

    private fun failurePage(vararg args: Pair<String, Int>): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java)
            .putExtra("className", VerifyFailureFragment::class.java.name)
            .putExtra("title", "人脸身份核验")
        args.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    private fun EasyMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun verifyAnswerParsedToResultOrToItsErrorCode() {
        val r = parse("""{"error_code":0,"result":{"score":92.5,"verify_status":0,"risk_level":3,"risk_tag":["tag"]}}""")
        // A fractional score is kept as a Float.
        assertEquals(92.5f, r.score)
        assertEquals(3, r.riskLevel)
        assertEquals(listOf("tag"), r.riskTags)

        val e = assertThrows(FaceException::class.java) { parse("""{"error_code":222351,"error_msg":"not match"}""") }
        assertEquals(222351, e.errorCode)
        // error_code 0 with no result counts as a format error, and so does a body that is not
        // JSON.
        assertEquals(FaceException.ERROR_RESULT_FORMAT, assertThrows(FaceException::class.java) { parse("""{"error_code":0}""") }.errorCode)
        assertEquals(FaceException.ERROR_RESULT_FORMAT, assertThrows(FaceException::class.java) { parse("<html>") }.errorCode)
    }

    @Test
    fun failurePageShowsTheMessageForItsCode() {
        val mismatch = failurePage("err_code" to 222351)
        assertEquals("身份核验失败", mismatch.text(R.id.text_err_message))
        assertEquals("请确保是本人操作且正脸采集", mismatch.text(R.id.text_err_tips))

        val noPhoto = failurePage("err_code" to 222350)
        assertEquals("公安网不存在或质量低", noPhoto.text(R.id.text_err_message))
        // For this code the page hides the recollect button.
        assertEquals(View.GONE, noPhoto.findViewById<View>(R.id.btn_recollect).visibility)

        assertEquals("网络连接失败", failurePage("err_code" to 11000).text(R.id.text_err_message))
        assertEquals("参数格式错误", failurePage("err_code" to FaceException.ERROR_RESULT_FORMAT).text(R.id.text_err_message))
        // A high risk level fails whatever the code.
        val risky = failurePage("err_code" to 11000, "risk_level" to 1)
        assertEquals("身份核验失败", risky.text(R.id.text_err_message))
        // The risk message leaves the tips line empty.
        assertEquals("", risky.text(R.id.text_err_tips))
    }

    class FlowListener {
        var closed = false

        @Subscribe
        fun onEvent(event: VerifySuccessEvent) {
            closed = true
        }
    }

    @Test
    fun returnHomeClosesTheWholeFlowAndRecollectOnlyThisPage() {
        val listener = FlowListener()
        EventBus.getDefault().register(listener)
        // unregister sits in finally so the listener leaves the default bus even when an assertion
        // fails, since the bus outlives the test.
        try {
            val recollect = failurePage("err_code" to 222351)
            recollect.findViewById<View>(R.id.btn_recollect).performClick()
            assertTrue(recollect.isFinishing)
            // Recollect finishes the page without posting the event.
            assertEquals(false, listener.closed)

            val home = failurePage("err_code" to 222351)
            home.findViewById<View>(R.id.btn_return_home).performClick()
            assertTrue(home.isFinishing)
            assertTrue(listener.closed)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
