/*
 * Tests CaptureActivity's album path. A test builds a PNG in memory, registers it at a content
 * URI, clicks the album button and answers the ACTION_PICK request with that URI. A decodable QR
 * code ends the activity with RESULT_OK and the text in codedContent, while an image without a
 * code keeps the scanner open and shows a toast.
 */
package com.vellarex.ibd.base.model.scanning

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * NATIVE graphics mode gives real Bitmap pixels and PNG compression; the decode depends on both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {

    /**
     * PNG is lossless, so the quality value of 100 does not change the output.
     */
    private fun png(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Index it is read row-major as x = it % 300 and y = it / 300, matching the layout
        // createBitmap expects. For example, it = 301 gives the module at (1, 1).
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888)
    }

    /** Picks the image from the album, as the user would, and returns the scanner. */
    private fun pickFromAlbum(image: ByteArray): CaptureActivity {
        val uri = Uri.parse("content://media/external/images/media/7")
        // Whatever stream is registered here is what the content resolver returns for this URI.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(image))
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        scanner.findViewById<View>(R.id.albumLayout).performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result is fed back with the registered URI, as if the user had chosen that
        // image.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return scanner
    }

    @Test
    fun albumImageIsDecodedAndReturnedAsCodedContent() {
        val scanner = pickFromAlbum(png(qr("https://transit-host.example/pay?order=88")))
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("https://transit-host.example/pay?order=88", shadowOf(scanner).resultIntent.getStringExtra("codedContent"))
    }

    @Test
    fun imageWithoutACodeKeepsTheScannerOpen() {
        // An all-white 100 by 100 image contains nothing a QR decoder can find.
        val blank = Bitmap.createBitmap(IntArray(100 * 100) { Color.WHITE }, 100, 100, Bitmap.Config.ARGB_8888)
        val scanner = pickFromAlbum(png(blank))
        assertFalse(scanner.isFinishing)
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast())
    }
}
