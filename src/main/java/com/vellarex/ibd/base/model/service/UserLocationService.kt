package com.vellarex.ibd.base.model.service

import android.content.Context
import com.amap.api.location.AMapLocation
import com.vellarex.ibd.base.model.cache.UserLocationCache

/**
 * 用户定位服务：同意隐私政策后 start()，每次定位写入 UserLocationCache；进程切后台停止定位，回前台恢复。
 */
class UserLocationService(context: Context) : LocationPresenter.LocationCallback {
    private val presenter = LocationPresenter(context)
    private var started = false

    fun start() {
        if (!started) {
            started = true
            presenter.bindView(this)
            presenter.onStart()
        }
    }

    fun onAppBackground() {
        if (started) presenter.onStop()
    }

    fun onAppForeground() {
        if (started) presenter.onStart()
    }

    override fun onLocationChanged(location: AMapLocation) {
        UserLocationCache.setLocation(location)
    }
}
