/*
 * Stand-in for the Alipay SDK's PayTask (billing, not served by any registry): no Alipay app or
 * server can be reached here, so every payment answers unpaid (resultStatus 4000, nothing charged).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }
}
