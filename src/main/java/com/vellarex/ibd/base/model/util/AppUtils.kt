package com.vellarex.ibd.base.model.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.easy.EasyMainActivity

fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

fun getVersionCode(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode

@JvmName("versionCodeOf")
fun Context.getVersionCode(): Int = getVersionCode(this)

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

fun getAppName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()

fun getAppMetaDataValueAny(context: Context, key: String): Any? =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get(key)

fun getAppMetaDataValue(context: Context, key: String): String? = getAppMetaDataValueAny(context, key)?.toString()

fun getAppMetaDataValueBoolean(context: Context, key: String): Boolean =
    getAppMetaDataValue(context, key).let { it == "true" || it == "1" }

/** 用 EasyMainActivity 打开一个 BaseFragment 页面。 */
fun openFragment(context: Context, classPath: String, title: String, bundle: Bundle? = null) {
    val intent = Intent(context, EasyMainActivity::class.java)
    bundle?.let { intent.putExtras(it) }
    intent.putExtra("className", classPath)
    intent.putExtra("title", title)
    context.startActivity(intent)
}

@JvmName("openFragmentFrom")
fun Context.openFragment(classPath: String, title: String, bundle: Bundle? = null) =
    openFragment(this, classPath, title, bundle)

/** 应用文件的根目录（外部存储不可用时用内部目录）。 */
val rootPath: String
    get() = BaseModelApplication.getContext().let { (it.getExternalFilesDir(null) ?: it.filesDir).absolutePath }
