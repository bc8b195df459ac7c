/*
 * Stores the application in static fields during onCreate, so process-wide helpers can reach the
 * context, the shared Gson and the location service without holding an instance.
 */
package com.vellarex.ibd.base.model.app

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.vellarex.ibd.base.model.service.UserLocationService
import com.vellarex.ibd.base.model.util.PreferencesUtils
import java.util.UUID

/**
 * 进程级的 Application 和它的单例：context、gson、设备id、定位服务。
 */
open class BaseModelApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        userLocationService = UserLocationService(this)
    }

    companion object {
        private const val DEVICE_ID = "device_id"

        private var context: Context? = null
        private var userLocationService: UserLocationService? = null

        @JvmField
        var gson = Gson()

        /**
         * Throws if called before onCreate has run, because the context is set there.
         */
        @JvmStatic
        fun getContext(): Context = context!!

        @JvmStatic
        fun getGson(): Gson = gson

        /** 本机安装生成一次、之后不变的设备标识。 */
        fun getDeviceId(): String = PreferencesUtils.getString(getContext(), DEVICE_ID).orEmpty().ifEmpty {
            // Reached only when nothing or an empty string is stored: a 36-character random UUID
            // loses its four dashes, leaving 32 hex characters, which are saved and returned.
            UUID.randomUUID().toString().replace("-", "").also { PreferencesUtils.putString(getContext(), DEVICE_ID, it) }
        }

        @JvmStatic
        fun getUserLocationService(): UserLocationService = userLocationService!!
    }
}
