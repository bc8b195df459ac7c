/*
 * Uploads a local image from a coroutine and returns the server's filePath. On the IO dispatcher
 * it compresses the image, writes it to a new file, and sends it as a multipart body through
 * userApiService.uploadPhoto. The private awaitResult turns the RxJava Observable into a
 * suspending call. Every failure surfaces as IllegalStateException with a user-facing message. A
 * 401 also clears UserLoginCache and posts LoginInvalidEvent before throwing.
 */
package com.vellarex.customize.bus.http.presenter.user

import com.vellarex.customize.bus.http.config.getExceptionMsg
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.event.LoginInvalidEvent
import com.vellarex.ibd.base.model.util.compressScale
import com.vellarex.ibd.base.model.util.saveBitmap

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/** 订单评价等图片类型。 */
const val UPLOAD_TYPE_ORDER_REVIEW = 5

/** 上传证件。 */
const val UPLOAD_TYPE_PASSENGER_DOC = 2

/**
 * 挂起版上传：IO 线程压缩 → 落盘 → multipart，成功后返回 `filePath`。
 */
suspend fun uploadPhotoSuspend(type: Int, localPath: String): String =
    withContext(Dispatchers.IO) {
        val file = File(localPath)
        // A compressScale exception and a null bitmap lead to the same "image unavailable"
        // message, so callers see one error for any unreadable source.
        val bitmap = try {
            compressScale(file)
        } catch (e: Exception) {
            throw IllegalStateException("选择的图片不可用", e)
        }
        if (bitmap == null) {
            throw IllegalStateException("选择的图片不可用")
        }
        // The millisecond prefix gives each saved copy its own name, so a.jpg is saved as
        // <millis>_a.jpg.
        val savedPath = saveBitmap(bitmap, "${System.currentTimeMillis()}_${file.name}")
        if (savedPath.isNullOrEmpty()) {
            throw IllegalStateException("图片保存失败")
        }
        val filePart = File(savedPath).asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val apiRes = userApiService.uploadPhoto(
            type.toString().toRequestBody(null),
            filePart,
        ).awaitResult()
        // The 401 check runs before the success test, so the session is cleared even when the body
        // carries data.
        if (apiRes.code == 401) {
            UserLoginCache.exitLogin()
            EventBus.getDefault().post(LoginInvalidEvent())
            throw IllegalStateException("登录失效，请重新登录")
        }
        val path = apiRes.data?.filePath
        // Success needs both code 0 and a non-empty filePath; code 0 with no path still throws,
        // with the server message or the default text.
        if (apiRes.code == 0 && !path.isNullOrEmpty()) {
            path
        } else {
            throw IllegalStateException(apiRes.message ?: "上传失败")
        }
    }

/**
 * Resumes on the first emitted item; onComplete is empty, so an Observable that completes without
 * emitting leaves the coroutine suspended until it is cancelled.
 */
private suspend fun <T : Any> Observable<T>.awaitResult(): T =
    suspendCancellableCoroutine { cont ->
        subscribeOn(Schedulers.io())
            .subscribe(
                object : Observer<T> {
                    override fun onSubscribe(d: Disposable) {
                        cont.invokeOnCancellation { d.dispose() }
                    }

                    override fun onNext(t: T) {
                        // isActive prevents a second resume if more items arrive or the coroutine
                        // was already cancelled.
                        if (cont.isActive) cont.resume(t)
                    }

                    override fun onError(e: Throwable) {
                        if (cont.isActive) {
                            cont.resumeWithException(IllegalStateException(getExceptionMsg(e), e))
                        }
                    }

                    override fun onComplete() {}
                },
            )
    }
