/*
 * Fetches payment data per order through safeRequest and maps it to UI-facing results. loadMethods
 * intersects the pay codes the server accepts for the order with the cached pay-channel map, then
 * narrows the list by wallet mode and SDK support. isOrderPaid reduces order info to a three-way
 * answer. The class keeps no state between calls.
 */
package com.vellarex.model.pay.core

import android.util.Log
import com.vellarex.customize.bus.http.bean.OrderInfoRequest
import com.vellarex.customize.bus.http.bean.PayTypeByOrderIdRequest
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.http.payApiService
import com.vellarex.model.pay.api.PayProviderRegistry

/**
 * 支付相关 API 数据层。
 *
 * 职责：
 * - 拉取可用支付方式列表
 * - 查询订单支付状态
 *
 * 不持有 props、不区分运营商，不涉及支付流程编排。
 */
class PayRepository {

    private companion object {
        const val TAG = "PayRepository"
    }

    /**
     * 加载支付方式列表。
     *
     * 流程：
     * 1. 查询订单支持的支付方式编码列表
     * 2. 从字典缓存获取本地可用支付方式
     * 3. 过滤出有效交集
     *
     * @param orderId 订单号
     * @param isWalletPay 是否钱包支付场景（此时排除支付类型 "8"）
     */
    suspend fun loadMethods(
        orderId: String,
        isWalletPay: Boolean
    ): PayMethodsResult {
        val payTypeResp = safeRequest {
            payApiService.getPayTypeByOrderId(PayTypeByOrderIdRequest(orderId = orderId))
        }
        // Any nonzero code is a failure; the details go only to the log, and the caller gets a
        // generic retry message.
        if (payTypeResp.code != 0) {
            Log.w(TAG, "loadMethods failed: code=${payTypeResp.code} msg=${payTypeResp.message}")
            return PayMethodsResult.Error("支付服务暂不可用，请稍后重试")
        }

        val data = payTypeResp.data
            ?: return PayMethodsResult.Error("支付数据异常")

        // A null list counts as empty and gives the same no-methods error.
        val supportedCodes = data.payTypeList.orEmpty()
        if (supportedCodes.isEmpty()) {
            return PayMethodsResult.Error("暂无可用支付方式")
        }

        // 取 payChannel 与服务端支持列表的交集，同时过滤 SDK 是否可用
        val sdkAvailableTypes = PayProviderRegistry.supportedPayTypes()
        // Keys are display titles and values are pay codes; for example, server codes [1, 8] in
        // wallet mode keep only value 1. An empty registry type set skips the SDK filter.
        val candidates = AppConfigCache.getAppPayChannel()
            .filter { it.value in supportedCodes }
            .filter { !isWalletPay || it.value != "8" }
            .filter { sdkAvailableTypes.isEmpty() || PayProviderRegistry.supports(it.value) }

        val methods = candidates.map { PayMethodUi(payType = it.value, title = it.key) }
        if (methods.isEmpty()) return PayMethodsResult.Error("暂无可用支付方式")
        // A missing orderType becomes an empty string, not an error.
        return PayMethodsResult.Success(data.orderType.orEmpty(), methods)
    }

    /**
     * 查询订单是否已支付。
     *
     * @return true=已支付, false=未支付, null=查询失败/未知
     */
    suspend fun isOrderPaid(orderId: String): Boolean? {
        val resp = safeRequest {
            customBusApiService.orderInfo(OrderInfoRequest(orderId = orderId))
        }
        // Null separates a failed or empty lookup from a confirmed unpaid order.
        if (resp.code != 0) return null
        val data = resp.data ?: return null
        // 支付状态为 "1" 或订单状态为 "2" 时视为已支付
        return data.payStatus == "1" || data.orderStatus == "2"
    }
}
