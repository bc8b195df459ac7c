package com.vellarex.model.pay.api

import android.app.Activity
import com.vellarex.customize.bus.http.bean.PayRequest

/**
 * 支付方案提供者：把「下单 → 拉起 SDK/收银台 → 得到结果」封装成一件事。
 *
 * 每个具体方案各提供一个实现，并注册到 [PayProviderRegistry]，按支付方式码路由。
 */
interface PayProvider {

    /** 本实现承载的支付方式码集合（如支付宝 `{ "1" }`）。 */
    val payTypes: Set<String>

    /**
     * 取单并拉起该方案。
     *
     * @param activity 宿主 Activity（SDK 拉起需要）。
     * @param request 下单入参。
     * @param type 该方案的请求类型。
     */
    suspend fun start(activity: Activity, request: PayRequest, type: String): PayLaunchResult
}
