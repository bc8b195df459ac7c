/*
 * Wipes locally stored user data: preferences, location search history and WebView storage are
 * cleared on the calling thread, then a background thread deletes files and the Glide disk cache.
 * The function returns before the disk work finishes, and each of the two disk phases catches and
 * only logs its own exceptions.
 */
package com.vellarex.ibd.base.model.util

import android.content.Context
import android.webkit.WebStorage

import com.bumptech.glide.Glide
import com.vellarex.ibd.smart.model.custom.bus.dao.PoiDao

import java.io.File

import kotlin.concurrent.thread
import kotlin.io.deleteRecursively

/**
 * 清除本地个人数据。
 *
 * - 删除用户文件目录（vellarexCustomBus）、用户选图/头像/照片缓存、pic.jpg
 * - 清空 Glide 磁盘缓存
 * - 清首页快捷地址、收藏地址、购物车等用户数据（SharedPreferences）
 * - 清定位搜索历史（PoiDao）
 * - 清 WebView 的 Storage
 *
 * 磁盘 IO（目录/缓存递归删除）在后台线程执行。
 */
fun clearLocalUserData(context: Context) {
    // The application context is used, so the background thread keeps a reference to the
    // application rather than to the context passed in.
    val app = context.applicationContext

    // SharedPreferences remove
    PreferencesUtils.remove(app, "quick_address_home")
    PreferencesUtils.remove(app, "quick_address_company")
    PreferencesUtils.remove(app, "preferences_harvest_address")
    PreferencesUtils.remove(app, "shopping_cart_data")

    // 清定位搜索历史
    PoiDao.clearHistory()

    // 清 WebView Storage
    WebStorage.getInstance().deleteAllData()

    // 后台线程：磁盘 IO（目录递归删除 + Glide 磁盘缓存）
    thread {
        try {
            File(rootPath, "vellarexCustomBus").deleteRecursively()
            // 清理相关图片缓存（用户选图/头像/照片），避免新用户看到旧缓存
            app.cacheDir.listFiles()?.forEach { f ->
                if (f.name.startsWith("pick_") || f.name.startsWith("avatar_") || f.name.startsWith("photo_")) {
                    // Only cache entries whose names start with one of the three prefixes are
                    // removed; deleteRecursively also removes directories, and a null listing
                    // skips the loop.
                    f.deleteRecursively()
                }
            }
            File(app.filesDir, "pic.jpg").delete()
        } catch (e: Exception) {
            LogUtil.w("clearLocalUserData 文件清理失败: $e")
        }
        // A separate try block lets the Glide disk cache be cleared even when the file deletion
        // above threw.
        try {
            // Glide 磁盘缓存清空（需在后台线程调用）
            Glide.get(app).clearDiskCache()
        } catch (e: Exception) {
            LogUtil.w("clearLocalUserData 图片缓存清理失败: $e")
        }
    }
}
