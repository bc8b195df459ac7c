/*
 * Turns a route key, class name or link into a started screen. Route keys resolve through
 * ActiveCache. openClass then checks login, uses reflection to decide whether the class is an
 * Activity, and otherwise wraps it in EasyMainActivity. openWebOrNativeAction splits native links
 * into a route key plus string extras and sends any other link to the web page class.
 */
package com.vellarex.ibd.base.model.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vellarex.ibd.base.model.cache.ActiveCache
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.util.openFragment

/**
 * 按路由键打开页面：Fragment 页面由 EasyMainActivity 承载，Activity 页面直接启动。
 */
class RouterForwardUtils {
    companion object {
        private const val NATIVE_PREFIX = "/native"
        private const val WEB_PAGE = "com.vellarex.ibd.base.model.webview.WebViewFragment"

        fun startFragmentRouter(context: Context, routeKey: String, title: String, bundle: Bundle?, flags: Int = 0) =
            openClass(context, ActiveCache.getRouterClassName(routeKey), title, bundle, flags)

        /** 打开类名对应的页面：需要登录时先去登录；Activity 直接启动，Fragment 由 EasyMainActivity 承载。 */
        fun openClass(context: Context, className: String, title: String, bundle: Bundle? = null, flags: Int = 0) {
            // A protected page is not opened at all; only the login screen starts.
            if (ActiveCache.needLogin(className)) {
                UserLoginCache.openLogin(context)
                return
            }
            val activity = try {
                // An unknown class counts as not being an Activity, so the intent goes to
                // EasyMainActivity with the name as an extra.
                Activity::class.java.isAssignableFrom(Class.forName(className))
            } catch (e: ClassNotFoundException) {
                false
            }
            val intent = if (activity) Intent().setClassName(context, className)
            else Intent(context, EasyMainActivity::class.java).putExtra("className", className)
            bundle?.let { intent.putExtras(it) }
            // Set after the caller's extras, so this title replaces any "title" key in the bundle.
            intent.putExtra("title", title)
            intent.addFlags(flags)
            context.startActivity(intent)
        }

        fun startActivityRouter(context: Context, routeKey: String, title: String, bundle: Bundle?) =
            startFragmentRouter(context, routeKey, title, bundle)

        /**
         * "/native?pagePath=路由键&参数..." 打开原生页面（参数放进 bundle），其它地址用网页打开。
         */
        fun openWebOrNativeAction(context: Context, url: String, title: String, imageUrl: String = "", bundle: Bundle? = null) {
            // A supplied bundle is written into, not copied, so the caller sees the added keys.
            val args = bundle ?: Bundle()
            if (imageUrl.isNotEmpty()) args.putString("imageUrl", imageUrl)
            if (url.startsWith(NATIVE_PREFIX)) {
                val uri = Uri.parse(url)
                // Example: "/native?pagePath=TransferDetailsMap&id=7" puts id="7" in the bundle
                // and routes by "TransferDetailsMap"; a missing pagePath gives an empty key, which
                // resolves to the error page.
                uri.queryParameterNames.filter { it != "pagePath" }
                    .forEach { args.putString(it, uri.getQueryParameter(it)) }
                startFragmentRouter(context, uri.getQueryParameter("pagePath").orEmpty(), title, args)
            } else {
                args.putString("url", url)
                args.putString("cardName", title)
                openFragment(context, WEB_PAGE, title, args)
            }
        }
    }
}
