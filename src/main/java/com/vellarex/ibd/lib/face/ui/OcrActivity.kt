/*
 * Extends a camera screen so that, once a picture is handled, the saved pic.jpg in app storage is
 * uploaded as a multipart form along with the order and file type taken from the launching intent.
 * On a nonzero response code the file is deleted, the camera restarts and the server message is
 * shown as a toast. Otherwise the image is read back as Base64 and passed through check, and the
 * ID number, name and image path are returned as RESULT_OK before the screen finishes. The
 * resultDelivered flag links that success path to onDestroy, which deletes the picture only when
 * no result was sent.
 */
package com.vellarex.ibd.lib.face.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.baidu.ocr.api.util.FileUtil
import com.baidu.ocr.sdk.tool.AESUtil
import com.baidu.ocr.sdk.tool.Base64Util
import com.baidu.ocr.sdk.tool.ContextProvider
import com.baidu.ocr.sdk.tool.RSAUtil
import com.baidu.ocr.sdk.tool.StringUtil
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraView
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.OcrData
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.nfcAPiService
import com.vellarex.ibd.base.model.util.ToastUtil
import com.vellarex.ibd.lib.face.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject

class OcrActivity : CameraActivity() {

    lateinit var orderUuid: String
    lateinit var fileType: String
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var resultDelivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required, so a launching intent without them makes onCreate throw before
        // the camera is used.
        orderUuid = intent.getStringExtra("orderUuid")!!
        fileType = intent.getStringExtra("fileType")!!
    }

    override fun handlePicture(contentType: String) {
        super.handlePicture(contentType)
        // The upload runs on IO inside coroutineScope, so the cancel in onDestroy also stops any
        // request still pending.
        coroutineScope.launch(Dispatchers.IO) {

            // This assumes the superclass has already written the photo to this fixed path.
            val file = File(filesDir, "pic.jpg")
            val filePath = file.absolutePath
            val response: HttpResponse<OcrData> = safeRequest {

                nfcAPiService.idCardYuLinOcr(
                    "multipart/form-data".toMediaTypeOrNull().let { mediaType ->
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderUuid", orderUuid)
                            .addFormDataPart("fileType", fileType)
                            .addFormDataPart(
                                "idCardFile", file.name,
                                file.asRequestBody(mediaType)
                            )
                    }.build().parts
                )
            }

            withContext(Dispatchers.Main) {

                // Code 0 is the only success value; any other code resets to a live camera so the
                // user can retake the picture.
                if (response.code != 0) {
                    file.delete()
                    hideView()
                    findViewById<CameraView>(R.id.camera_view).start()
                    ToastUtil.showLongToast(this@OcrActivity, response.message)
                    return@withContext
                }

                // The file read and encryption go back to IO so the main thread is not blocked
                // before the result is set.
                withContext(Dispatchers.IO) {
                    val base64Image = Base64Util.byte2String(
                        com.baidu.ocr.sdk.tool.FileUtil.reaFileFromSDcard(
                            filePath
                        )
                    )
                    // base64Image is asserted non-null, so a failed read throws here, outside the
                    // try block in check.
                    check(base64Image!!)
                }
                withContext(Dispatchers.Main) {
                    val intent = Intent()
                    // The response data is assumed to be present whenever the code is 0.
                    intent.putExtra("id", response.data!!.idCardNumber)
                    intent.putExtra("name", response.data!!.name)
                    intent.putExtra("image", file.absolutePath)

                    // This is set before finish so that onDestroy keeps the file whose path the
                    // caller receives.
                    resultDelivered = true

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    // 加密图片数据（AES 加密内容，RSA 加密 AES 秘钥），结果不返回
    fun check(imgBase64: String?) {
        // Any failure in key generation, encryption or asset reading is only printed, and the
        // caller continues regardless.
        try {
            // 获取包名+拼接数据
            val content = getContent(imgBase64)
            // 生成16位随机aes秘钥
            val aesKey = StringUtil.getRandomString(16)!!.toByteArray()
            val enKey = AESUtil.generateEnKey(aesKey)
            val enData = AESUtil.encrypt(content.toByteArray(), enKey)
            val strenData = Base64Util.byte2String(enData)

            // 读取秘钥
            val publicKey: String = FileUtil.readAssetFileUtf8String(
                ContextProvider.get().context.assets,
                "publickey"
            )
            // The AES key is wrapped with the RSA public key read from the "publickey" asset.
            val enAesKey = RSAUtil.rsaEncrypt(enKey, publicKey)
            val strenAesKey = Base64Util.byte2String(enAesKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 拼json串，包含包名和图片base64数据
    private fun getContent(img64: String?): String {
        var content = ""
        val contentReq = JSONObject()
        // A JSONException leaves only the fields put so far, and the string is still built from
        // them.
        try {
            contentReq.put("image", img64)
            contentReq.put("platform", "android")
            contentReq.put("package_name", ContextProvider.get().application.packageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        content = contentReq.toString()
        return content
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The err_msg from the returned intent is shown only for request code 1000 with RESULT_OK
        // and non-null data.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            hideView()
            val errMsg = data.getStringExtra("err_msg")
            ToastUtil.showLongToast(this, errMsg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        // Deleting the picture when the screen closes without success keeps an unused capture from
        // staying in app storage.
        if (!resultDelivered) {
            val file = File(filesDir, "pic.jpg")
            file.delete()
        }
    }

}
