/*
 * Shows a framed image-picking box: a centered plus icon, a hidden progress spinner and a
 * full-size image view. After setLifecycleOwner supplies a coroutine scope, setImageView decodes
 * the chosen picture on the IO dispatcher and saves it as a PNG under the app's Pictures
 * directory. It then uploads the saved file, stores the returned path in filePath and previews the
 * local copy. The spinner shows for the whole job, and either onSuccess or onError reports the
 * result.
 */
package com.vellarex.ibd.model.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.http.presenter.user.uploadPhotoSuspend
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.saveBitmap

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @see UploadPhotoViewV2.setLifecycleOwner
 */
class UploadPhotoViewV2(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private lateinit var progressBar: ProgressBar
    /**
     * Stays null until setLifecycleOwner runs, and setImageView throws while it is null.
     */
    private var lifecycle: LifecycleCoroutineScope? = null
    private lateinit var imageView: ImageView

    /**
     * Empty until an upload succeeds, then holds the path returned by the upload rather than the
     * local save path.
     */
    var filePath = ""

    init {
        // 设置一个加号 ICON
        val plusIcon = ImageView(context)
        plusIcon.setImageDrawable(context.getDrawable(R.drawable.widget_baseline_add_24))
        val plusLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 需要把加号中心点对齐控件中心点
        plusLayoutParams.gravity = Gravity.CENTER
        // Added first, so the image view added later covers the plus icon once a picture loads.
        addView(plusIcon, plusLayoutParams)

        // 设置 ProgressBar
        progressBar = ProgressBar(context)
        val pgLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 需要把进度条中心点对齐控件中心点
        pgLayoutParams.gravity = Gravity.CENTER
        addView(progressBar, pgLayoutParams)

        // 图片展示控件
        imageView = ImageView(context)
        val imageViewLayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageViewLayoutParams.gravity = Gravity.CENTER
        // The image view is added last and fills the frame, so it draws over the spinner;
        // showProgressBar has to call bringToFront for that reason.
        addView(imageView, imageViewLayoutParams)

        // 默认隐藏进度条
        progressBar.visibility = GONE

        // 设置背景框
        background = context.getDrawable(R.drawable.widget_black_border_feedback_edt)
    }


    /**
     * 设置生命周期拥有者
     *
     * 主要利用该拥有者启动协程 释放会自动结束协程
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycle = lifecycleOwner.lifecycleScope
    }

    /**
     * @param uri 图片文件路径
     * @param uploadType 文件类型，小于 0 时直接回调失败
     * @param onSuccess 上传成功后回调，参数为上传后的文件路径
     * @param onError 处理或上传失败时回调
     */
    fun setImageView(
        uri: Uri,
        uploadType: Int,
        onSuccess: (uploadFilePath: String) -> Unit = {},
        onError: () -> Unit
    ) {
        val lifecycle =
            this.lifecycle ?: throw IllegalStateException("请先调用 setLifecycleOwner 设置 LifecycleOwner")


        // A negative type fails at once, before any coroutine starts or the spinner appears.
        if (uploadType < 0) {
            onError()
            return
        }

        // Work runs in the owner's lifecycleScope, so it is cancelled when the owner is destroyed,
        // and the code outside withContext runs on the main thread.
        lifecycle.launch {
            showProgressBar()

            try {
                val savePath = withContext(Dispatchers.IO) {
                    // 在 IO 线程中把图片保存到本地，并返回保存路径
                    val appFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        ?: throw IllegalStateException("无法获取外部存储目录")
                    val folderApp = FOLDER_ROOT + File.separator + FOLDER_APP
                    val destinationFile = File(appFile, folderApp)

                    if (!destinationFile.exists()) {
                        destinationFile.mkdirs()
                    }

                    // Both a null input stream and a null decode result reach the elvis, so an
                    // unreadable picture throws here.
                    val bitmap = context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    } ?: throw IllegalStateException("选择的图片不可用")

                    val substring =
                        uri.toString().substring(uri.toString().lastIndexOf('/') + 1)
                    // A null result from saveBitmap counts as failure, so the block returns a save
                    // path only on success.
                    saveBitmap(
                        bitmap,
                        substring + ".png",
                        destinationFile.absolutePath + File.separator
                    )
                        ?: throw Exception("图片保存失败")
                }

                val uploadFilePath = uploadPhotoSuspend(uploadType, savePath)
                // filePath is set before the preview loads and before onSuccess runs, so the
                // callback can already read it.
                filePath = uploadFilePath
                loadImage(savePath)
                onSuccess(uploadFilePath)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, instead of reaching
                // onError.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                onError()
            } finally {
                // Runs on success, failure and cancellation, so the spinner never stays visible.
                hideProgressBar()
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imagePath 图片路径
     */
    private fun loadImage(imagePath: String) {
        val requestOptions = RequestOptions().centerCrop()
        val imageFile = File(imagePath)
        Glide.with(imageView.context)
            .load(imageFile)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * Shows a remote image through getFullPath without changing filePath.
     */
    fun loadImageUrl(url: String) {

        val requestOptions = RequestOptions().centerCrop()
        Glide.with(context)
            .load(getFullPath(url))
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 显示进度条
     */
    private fun showProgressBar() {
        progressBar.visibility = VISIBLE
        progressBar.bringToFront()
    }

    /**
     * 隐藏进度条
     */
    private fun hideProgressBar() {
        progressBar.visibility = GONE
    }

    companion object {
        /**
         * Together these give the subfolder path acmeCustomBus/busApp under the Pictures
         * directory.
         */
        private const val FOLDER_ROOT = "acmeCustomBus"
        private const val FOLDER_APP = "busApp"
    }
}
