/*
 * Routes pay-type codes to PayProvider implementations so callers can look up, check or list what
 * is registered.
 */
package com.vellarex.model.pay.api

import java.util.concurrent.ConcurrentHashMap

/**
 * 支付供应商注册表（按支付方式码路由到方案实现）。
 *
 * 例如注册支付宝：`PayProviderRegistry.register(AlipayPayProvider())`。
 */
object PayProviderRegistry {

    /**
     * ConcurrentHashMap lets register and find run on different threads without extra locking.
     */
    private val providers = ConcurrentHashMap<String, PayProvider>()

    /** 注册一个支付供应商实现，按其 [PayProvider.payTypes] 建立 支付方式码→供应商 的路由（后注册覆盖同码）。 */
    fun register(provider: PayProvider) {
        // A provider with several codes gets one entry per code.
        provider.payTypes.forEach { payType -> providers[payType] = provider }
    }

    /** 按支付方式码取供应商；未注册返回 null。 */
    fun find(payType: String): PayProvider? = providers[payType]

    /** 是否已注册该支付方式码。 */
    fun supports(payType: String): Boolean = providers.containsKey(payType)

    /** 已注册的全部支付方式码（只读快照）。 */
    fun supportedPayTypes(): Set<String> = providers.keys.toSet()
}
