/*
 * Registers the WeChat provider in the shared registry when the app logic starts, which lets
 * PayViewModel find pay type "2".
 */
package com.vellarex.model.pay.wechat

import com.vellarex.ibd.base.model.base.BaseAppLogic
import com.vellarex.model.pay.api.PayProviderRegistry

/** 微信插件装配：将 [WechatPayProvider] 注册进支付注册表。 */
class WechatPayApplication : BaseAppLogic() {
    override fun onCreate() {
        super.onCreate()
        PayProviderRegistry.register(WechatPayProvider())
    }
}
