/*
 * Shows a bottom sheet that lets the user pick an image from the gallery or take one with the
 * camera, then passes a local file path to a registered listener. The album button starts a pick
 * intent directly, while the photo button goes through a permission controller whose grant
 * callback launches the camera. Both flows come back through onActivityResult, which turns the
 * result into a file path, calls the listener and dismisses the sheet. createImagePathUri stores
 * takePictureUri and takePictureFile before the camera starts, and onActivityResult reads them
 * back when it returns.
 */
package com.vellarex.ibd.smart.model.custom.bus.util

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.vellarex.ibd.base.model.base.BaseBottomSheetDialog
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionScene
import com.vellarex.ibd.base.model.permission.host.PermissionHosts
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryController
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.base.model.picture.FileUtil
import com.vellarex.ibd.smart.model.custom.bus.R
import java.io.File
import java.io.FileOutputStream

class CameraAlertDialog : BaseBottomSheetDialog() {

    override fun getStyleTheme(): Int {
        return R.style.MyDialogStyle
    }

    override fun getViewlayoutId(): Int {
        return R.layout.cus_camera_layout
    }

    override fun getViewHight(): Int {
        return 0
    }

    /*拍照 start*/
    //请求码
    val GET_BY_ALBUM = 17
    /**
     * The two request codes, 17 for album and 18 for camera, are how onActivityResult tells the
     * two flows apart.
     */
    val GET_BY_CAMERA = 18
    private var takePictureFile: File? = null
    private var takePictureUri: Uri? = null
    /**
     * Both createImagePathUri and onActivityResult compare against this level, so where the photo
     * is written and how its path is read back stay matched.
     */
    private val AndroidQ = 29

    //回调
    var mCallBack: PicCallBackListener? = null

    private var cropPictureTempUri: Uri? = null

    private var permissionController: PermissionEntryController? = null

    fun registerPicCallBackListener(callBack: PicCallBackListener) {
        this.mCallBack = callBack
    }

    fun requestPermission() {
        permissionController?.requestNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The photo button only reaches getByCamera through onGranted, so the camera is started
        // after the camera permission has been granted.
        permissionController = PermissionEntryController(
            host = PermissionHosts.of(requireActivity()),
            kind = PermissionKind.CAMERA,
            view = view.findViewById<PermissionEntryView>(R.id.permission_entry_nfc_photo),
            scene = PermissionScene.NFC_PROFILE_PHOTO,
            false,
        ).apply {
            onGranted = { getByCamera() }
            attach()
        }
        requireView().findViewById<TextView>(R.id.xiangce).setOnClickListener {
            getByAlbum()
        }
        requireView().findViewById<TextView>(R.id.paizao).setOnClickListener {
            requestPermission()
        }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The controller is detached before the view goes away, and nulling it turns later
     * requestPermission calls into no-ops.
     */
    override fun onDestroyView() {
        permissionController?.detach()
        permissionController = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the sheet open and does not call the listener.
        if (resultCode == Activity.RESULT_OK) {
            //相册拿回来的是uri
            var path: String? = null
            if (requestCode == GET_BY_ALBUM) {
                val pickUri = data?.data
                if (pickUri != null) {
                    // 复制到缓存目录
                    path = copyUriToCache(pickUri)
                }
            } else if (requestCode == GET_BY_CAMERA) {
                val imageUri = takePictureUri
                // From API 29 the camera wrote into a MediaStore entry, which has no plain file
                // path, so its content is copied to a cache file; below that, the photo is already
                // in a real file.
                if (Build.VERSION.SDK_INT >= AndroidQ) {
                    if (imageUri != null) {
                        // 复制到缓存目录
                        path = copyUriToCache(imageUri)
                    }
                } else {
                    if (takePictureFile != null) {
                        //如果图片文件不为空
                        path = takePictureFile?.absolutePath
                    }
                }
                /* 使图库更新 */
                if (Build.VERSION.SDK_INT < AndroidQ) {
                    requireActivity().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(takePictureFile)
                        )
                    )
                }
            }
            // If the copy failed or no URI came back, the path stays null, the listener is skipped
            // and the sheet still dismisses.
            if (!TextUtils.isEmpty(path)) {
                mCallBack?.picCallBack(path!!)
            }
            dismiss()
        }
    }

    /**
     * Streams the URI's content into a new file in cacheDir and returns its absolute path, or null
     * if the stream can't be opened or any exception occurs. A last path segment "abc" at time t
     * gives "pick_t_abc"; a blank segment gives "pick_t_img_t.jpg".
     */
    private fun copyUriToCache(uri: Uri): String? {
        return try {
            val fileName = uri.lastPathSegment?.substringAfterLast('/')
                ?.takeIf { it.isNotBlank() }
                ?: "img_${System.currentTimeMillis()}.jpg"
            val out = File(requireContext().cacheDir, "pick_${System.currentTimeMillis()}_$fileName")
            // use closes both streams even when the copy throws.
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(out).use { output ->
                    input.copyTo(output)
                }
            } ?: return null
            out.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    /**
     * 使用系统相册来选择图片选择图片
     */
     fun getByAlbum() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(
            intent,
            GET_BY_ALBUM
        )
    }

    /**
     * 调用系统相机拍照
     * 获得拍照uri
     */
    fun getByCamera() {
        // If createImagePathUri returns null, nothing is launched and a toast is shown instead.
        val uri = createImagePathUri()
        takePictureUri = uri
        if (uri != null) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The write grant lets the camera app write the photo to a URI that this app owns.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, GET_BY_CAMERA)
        } else {
            Toast.makeText(requireActivity(), "打开相机失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 创建图片路径的uri
     * 当sdk版本>=29，也就是Android 10及以上的，往系统图库插入一条图片记录，返回MediaStore的uri
     * 当sdk版本<29，在图片目录下创建文件，通过FileProvider获取uri
     */
    fun createImagePathUri(): Uri? {
        if (Build.VERSION.SDK_INT >= AndroidQ) {
            val status = Environment.getExternalStorageState()
            // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            val fileName = System.currentTimeMillis().toString()
            val contentValues = ContentValues(2)
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // 获取uri
            takePictureUri = if (status == Environment.MEDIA_MOUNTED) {
                requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                requireContext().contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues)
            }
        } else {
            //获取图片保存目录
            val path = StringBuffer()
            // Builds the pictures directory, then a separator, then the current milliseconds and
            // ".jpg", e.g. dir/t.jpg.
            path.append(FileUtil.getExtPicturesPath(requireActivity()))
                .append(File.separator)
                .append(System.currentTimeMillis())
                .append(".jpg")
            takePictureFile = File(path.toString())
            // The authority is the package name plus ".fileProvider" and has to match a
            // FileProvider declared for this app, or getUriForFile throws.
            takePictureUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileProvider", takePictureFile!!
            )
        }

        return takePictureUri
    }

    /*拍照 end*/
    //回调接口
    interface PicCallBackListener {
        /**
         * Receives the absolute path of a local file that is already on disk, either a cache copy
         * or the camera's own file.
         */
        fun picCallBack(path: String)
    }
}
