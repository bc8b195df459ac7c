/*
 * Wraps an AMapLocationClient as a presenter that passes location fixes to the bound
 * LocationCallback. bindView builds the options. onStart creates the client on first use, applies
 * those options and a listener, then starts locating. onStop only pauses updates, while unBindView
 * destroys the client and drops it. bindView must run before onStart, or no client is ever
 * created.
 */
package com.vellarex.ibd.base.model.service

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.vellarex.ibd.base.model.base.BasePresenter
import com.vellarex.ibd.base.model.util.LogUtil

class LocationPresenter(val context: Context):BasePresenter<LocationPresenter.LocationCallback>() {

    interface LocationCallback{
        fun onLocationChanged(location: AMapLocation)
    }

    private var mLocationClient: AMapLocationClient?=null
    private var mLocationOption: AMapLocationClientOption? = null

    override fun bindView(instance: LocationCallback) {
        super.bindView(instance)
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // The interval is in milliseconds, so updates are requested every 2 seconds.
        mLocationOption?.interval = 2000
        mLocationOption?.isNeedAddress = true
        mLocationOption?.isLocationCacheEnable = false
        // Options are re-applied here only when a client already exists, as when rebinding after
        // onStart; otherwise ensureClient creates the client later.
        mLocationClient?.let { applyClient(it, mLocationOption!!) }
    }

    /** [mLocationClient] 按 [mLocationOption] 创建 + 复用；未设置参数时直接返回现有客户端 */
    private fun ensureClient(): AMapLocationClient? {
        // Before bindView has set options, no client is created and the stored client, possibly
        // null, is returned, so onStart does nothing.
        val option = mLocationOption ?: return mLocationClient
        if (mLocationClient == null) {
            mLocationClient = try {
                AMapLocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
        }
        mLocationClient?.let { applyClient(it, option) }
        return mLocationClient
    }

    /** 为客户端设置定位参数和回调监听 */
    private fun applyClient(client: AMapLocationClient, option: AMapLocationClientOption) {
        try {
            client.setLocationOption(option)
            client.setLocationListener(AMapLocationListener { aMapLocation ->
                val desc = aMapLocation?.toStr() ?: "定位null"
                LogUtil.i("Location", desc)
                // Null results are only logged; the callback never receives them.
                aMapLocation?.let { instance?.onLocationChanged(it) }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onStart() {
        LogUtil.i("Location", "定位服务开始")
        ensureClient()?.startLocation()
    }

    fun onStop() {
        // Stopping keeps the client, so a later onStart restarts the same instance.
        try { mLocationClient?.stopLocation() } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * 最后释放：销毁 [AMapLocationClient] 和内部资源，
     * 之后 [onStart] 可重新创建。
     */
    override fun unBindView() {
        super.unBindView()
        mLocationClient?.onDestroy()
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient = null
    }

}
