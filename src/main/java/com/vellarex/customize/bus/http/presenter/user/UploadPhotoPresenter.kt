/*
 * Callback-style upload that compresses and saves the selected image on the calling thread, then
 * hands a multipart request to NetExecute. NetExecute's start, finish, error and success events
 * are relayed to the attached callback, instance. Four local failures report the same "image
 * unavailable" text via onFail and return without sending: compression throwing, a null bitmap, an
 * empty saved path, or a failed body build.
 */
package com.vellarex.customize.bus.http.presenter.user

import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.UploadPhotoResponse
import com.vellarex.customize.bus.http.config.NetExecute
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.ibd.base.model.base.BaseCallback
import com.vellarex.ibd.base.model.base.BasePresenter
import com.vellarex.ibd.base.model.util.compressScale
import com.vellarex.ibd.base.model.util.saveBitmap

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadPhotoPresenter : BasePresenter<UploadPhotoPresenter.UploadPhotoCallback>() {

    /**
     * Receives the whole ResultBean unchecked, so the implementer must inspect code and data
     * itself.
     */
    interface UploadPhotoCallback : BaseCallback {
        fun uploadIconSuccess(data: ResultBean<UploadPhotoResponse>)
    }

    private val netExecute = NetExecute()

    fun uploadIcon(type: Int, path: String) {
        uploadPhoto(type, path)
    }

    private fun uploadPhoto(type: Int, path: String) {
        var photoPath: String? = null

        try {
            val file = File(path)
            val bitmap = compressScale(file)
            if (bitmap == null) {
                instance?.onFail(this, "选择的图片不可用")
                return
            }
            // Passes the source file name unchanged, unlike the timestamped name in the suspend
            // version.
            photoPath = saveBitmap(bitmap, file.name)
        } catch (e: Exception) {
            e.printStackTrace()
            instance?.onFail(this, "选择的图片不可用")
            return
        }

        if (photoPath.isNullOrEmpty()) {
            instance?.onFail(this, "选择的图片不可用")
            return
        }

        val requestFile = try {
            File(photoPath).asRequestBody("multipart/form-data".toMediaTypeOrNull())
        } catch (e: Exception) {
            instance?.onFail(this, "选择的图片不可用")
            return
        }

        // Each callback reads instance again with ?., so events are dropped while no callback is
        // attached.
        netExecute.execute(
            userApiService.uploadPhoto(type.toString().toRequestBody(null), requestFile),
            object : NetExecute.Callback<ResultBean<UploadPhotoResponse>>() {
                override fun onStart() {
                    instance?.onRequestBegin(this@UploadPhotoPresenter)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this@UploadPhotoPresenter)
                }

                override fun onError(e: String) {
                    instance?.onFail(this@UploadPhotoPresenter, e)
                }

                override fun onSuccess(data: ResultBean<UploadPhotoResponse>) {
                    instance?.uploadIconSuccess(data)
                }
            },
        )
    }
}
