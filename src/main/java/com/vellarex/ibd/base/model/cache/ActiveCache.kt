/*
 * Resolves route keys to class names by exact, case-sensitive map lookup and builds fragments from
 * those names by reflection. It falls back to the error page whenever a name is unknown or cannot
 * be instantiated.
 */
package com.vellarex.ibd.base.model.cache

import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.easy.ErrorInfoFragment

/**
 * 路由表：路由键对应的页面类名，以及需要登录才能打开的页面。
 * 找不到的页面由 ErrorInfoFragment 代替。
 */
object ActiveCache {
    /**
     * Example: "TransferDetailsMap" maps to the DetailsMapFragment class name, but
     * "transferdetailsmap" is not found and yields the error page.
     */
    private val routes = mapOf(
        "LoginFragment" to "com.vellarex.user.login.LoginFragment",
        "ReviewWriteAction" to "com.vellarex.yulin.intelligence.travel.model.nfc.review.ReviewWriteActivity",
        "nfcNoOrderPayAction" to "com.vellarex.yulin.intelligence.travel.model.nfc.recharge.StartNfcNoOrderPayPageFragment",
        "StationCallBusConfirm" to "com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall.StationCallBusConfirmFragment",
        "DynamicStationMarker" to "com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station.DynamicStationMarkerFragment",
        "DynamicStationMarkerV2" to "com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV2.DynamicStationMarkerV2Fragment",
        "DynamicStationMarkerV3" to "com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV3.DynamicStationMarkerV3Fragment",
        "TransferDetailsMap" to "com.vellarex.ibd.smart.model.custom.bus.modular.real.transfer.DetailsMapFragment",
    )

    private val loginPages = setOf(
        "com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NFCRechargeFragment",
        "com.vellarex.yulin.intelligence.travel.model.nfc.recharge.NfcNoOrderPayActivity",
    )

    /** 路由键对应的类名；未知的键给 ErrorInfoFragment。 */
    fun getRouterClassName(router: String): String = routes[router] ?: ErrorInfoFragment::class.java.name

    /** 每次返回新的页面实例；未知的键或无法创建时给 ErrorInfoFragment。 */
    fun getRouterFragment(router: String): Fragment = try {
        // Any failure lands in the catch, including a missing class, a class with no no-argument
        // constructor, or a class that is not a Fragment.
        Class.forName(getRouterClassName(router)).newInstance() as Fragment
    } catch (e: Exception) {
        ErrorInfoFragment()
    }

    /**
     * True only for a listed class while no user is logged in; every other class opens without a
     * check.
     */
    fun needLogin(className: String): Boolean = className in loginPages && !UserLoginCache.isLogin()
}
