/*
 * Robolectric tests for the photo sheet, the keyword library with search history, and the clearing
 * of local data when an account is deleted. sheet shows a CameraAlertDialog over a plain host page
 * and collects every path handed to its callback. The photo tests feed image bytes through the
 * shadow ContentResolver and deliver activity results by hand. The keyword test counts the
 * requests Backend received to prove that a second refresh with an unchanged md5 skips the
 * download. reset starts Backend and records consent.
 */
package com.vellarex.ibd.smart.model.custom.bus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.ErrorInfoFragment
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.smart.model.custom.bus.dao.CollectionLineCache
import com.vellarex.ibd.smart.model.custom.bus.dao.KeyWordHelper
import com.vellarex.ibd.smart.model.custom.bus.dao.SearchHistoryDao
import com.vellarex.ibd.smart.model.custom.bus.dao.TransferDao
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.LineDetailsFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.real.search.SearchFragment
import com.vellarex.ibd.smart.model.custom.bus.util.CameraAlertDialog
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.test.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoAndDataTest {

    @Before
    fun reset() {
        Backend.start()
        PrivacyConsentManager.agree()
    }

    /**
     * ErrorInfoFragment is opened only to get an activity and a FragmentManager to show the dialog
     * on.
     */
    private fun sheet(paths: MutableList<String>): Pair<Activity, CameraAlertDialog> {
        val host = SmartPages.open(ErrorInfoFragment::class.java.name)
        val dialog = CameraAlertDialog()
        dialog.registerPicCallBackListener(object : CameraAlertDialog.PicCallBackListener {
            override fun picCallBack(path: String) {
                paths.add(path)
            }
        })
        dialog.show(host.supportFragmentManager, "camera")
        // Idling lets the dialog transaction commit, so requireView works when the caller clicks
        // inside the sheet.
        ShadowLooper.idleMainLooper()
        return host to dialog
    }

    @Test
    fun photoSheetCopiesTheAlbumPictureAndReturnsItsPath() {
        val paths = ArrayList<String>()
        val (host, dialog) = sheet(paths)
        val picture = Uri.parse("content://media/external/images/media/42")
        // Registers the bytes the resolver returns for this picture URI, which are the bytes the
        // dialog copies.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picture, ByteArrayInputStream("jpeg-bytes".toByteArray()))
        dialog.requireView().findViewById<TextView>(R.id.xiangce).performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Returns the picked URI as the result data, as a gallery would.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Runs anything the result handler posted to the main thread, such as the copy and the
        // callback, before the checks.
        ShadowLooper.idleMainLooper()

        // single() throws unless the callback fired exactly once.
        val copy = File(paths.single())
        assertEquals(RuntimeEnvironment.getApplication().cacheDir, copy.parentFile)
        // The copy's name starts with pick_ and ends with _42, the last path segment of the picked
        // URI.
        assertTrue(copy.name.startsWith("pick_") && copy.name.endsWith("_42"))
        assertEquals("jpeg-bytes", copy.readText())
        // Picking a picture also dismisses the sheet.
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun photoSheetOpensTheCameraWhenPermittedAndReturnsTheShot() {
        // Granting CAMERA up front lets the click start the camera directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val paths = ArrayList<String>()
        val (host, dialog) = sheet(paths)
        dialog.requireView().findViewById<TextView>(R.id.paizao).performClick()
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The capture target comes from the dialog's own EXTRA_OUTPUT URI. The test registers the
        // shot bytes for that URI and returns a null data intent, so the only way to the image is
        // through that URI.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(output, ByteArrayInputStream("shot".toByteArray()))
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertEquals("shot", File(paths.single()).readText())
    }

    @Test
    fun keywordLibraryIsDownloadedOnceThenSearchOpensTheLineAndKeepsHistory() {
        // Clearing the stored md5 makes the next refresh fetch the library.
        KeyWordHelper.KEY_MD5.putKVString("")
        KeyWordHelper().refresh()
        Backend.awaitMain { KeyWordHelper.getKeyWords().isNotEmpty() && KeyWordHelper.KEY_MD5.getKVString().isNotEmpty() }
        assertTrue(KeyWordHelper.getKeyWords().any { it.keyWord == "101路" && it.type == "1" })
        // Same md5 on the stand-in: the library is not downloaded again.
        val checks = BackendStandIn.received.count { it.endsWith("keyWordMd5") }
        // Download count before the second refresh, to compare with afterwards.
        val downloads = BackendStandIn.received.count { it.endsWith("getKeyWord") }
        KeyWordHelper().refresh()
        // Waits until the second md5 check has been sent, then idles the looper, so a follow-up
        // download would already be counted before the comparison.
        Backend.awaitMain { BackendStandIn.received.count { it.endsWith("keyWordMd5") } > checks }
        ShadowLooper.idleMainLooper()
        assertEquals(downloads, BackendStandIn.received.count { it.endsWith("getKeyWord") })

        // Starts from an empty history, so the check that follows can expect exactly one entry.
        SearchHistoryDao.clearHistory()
        val search = SmartPages.open(SearchFragment::class.java.name)
        search.findViewById<EditText>(R.id.et_search).setText("101")
        val results = search.findViewById<ViewGroup>(R.id.ll_result)
        // Checked right after setText with no wait, so the match comes from the keyword library
        // downloaded above.
        assertEquals("101路", (results.getChildAt(0) as TextView).text.toString())
        results.getChildAt(0).performClick()
        // Waits because opening the line may not happen synchronously with the click.
        Backend.awaitMain { shadowOf(search).peekNextStartedActivity() != null }
        assertEquals(LineDetailsFragment::class.java.name, shadowOf(search).nextStartedActivity.getStringExtra("className"))
        assertEquals(listOf("101路"), SearchHistoryDao.getHistory())
    }

    @Test
    fun accountDeletionClearsSavedLinesAndHistories() {
        // Seeds every store the deletion should empty: search history, saved lines, transfer
        // history and POI search history.
        SearchHistoryDao.addHistory("8路")
        CollectionLineCache.KEY_COLLECTION.putKVString("[\"101\"]")
        TransferDao.KEY_HISTORY.putKVString("[\"火车站-汽车东站\"]")
        "poi_search_history".putKVString("[\"市政府\"]")

        UserLoginCache.clearUserDataOnAccountDeleted()

        assertTrue(SearchHistoryDao.getHistory().isEmpty())
        // A cleared key reads back as an empty string.
        assertEquals("", CollectionLineCache.KEY_COLLECTION.getKVString())
        assertEquals("", TransferDao.KEY_HISTORY.getKVString())
        assertEquals("", "poi_search_history".getKVString())
    }
}
