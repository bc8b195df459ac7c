/*
 * Registers an AlipayPayProvider with PayProviderRegistry when this app-logic component's onCreate
 * runs, after the base class setup.
 */
package com.vellarex.model.pay.alipay

import com.vellarex.ibd.base.model.base.BaseAppLogic
import com.vellarex.model.pay.api.PayProviderRegistry

class AlipayPayApplication : BaseAppLogic() {
    override fun onCreate() {
        super.onCreate()
        PayProviderRegistry.register(AlipayPayProvider())
    }
}
