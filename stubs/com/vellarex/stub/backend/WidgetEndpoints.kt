/*
 * Backend stand-in: the home widgets' endpoints (menus by channel, channel 1's with a signed-in user's
 * unpaid NFC recharge order; the signed-in user's notices; ad config). Notices and information by channel
 * are answered by AppEndpoints from notices.json. Seed data: menus.json, user_notices.json,
 * ad_config.json; each user's notices are kept in memory by token.
 */
package com.vellarex.stub.backend

import com.google.gson.reflect.TypeToken
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route

object WidgetEndpoints {
    private val menus: Map<String, List<Map<String, String>>> by lazy {
        BackendStandIn.seed("menus.json", object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type)
    }
    private val userNoticeSeed: List<Map<String, String>> by lazy {
        BackendStandIn.seed("user_notices.json", object : TypeToken<List<Map<String, String>>>() {}.type)
    }
    private val adConfig: Map<String, Map<String, String>> by lazy {
        BackendStandIn.seed("ad_config.json", object : TypeToken<Map<String, Map<String, String>>>() {}.type)
    }

    /** Each signed-in user's notices, by token. */
    val userNotices = HashMap<String, MutableList<Map<String, String>>>()

    fun register() {
        route("api/appClient/noAuth/menu/v1/getMenuFromChannel") { call ->
            val channel = call.str("channelCode")
            ok(menus[channel].orEmpty() + if (channel == "1") NfcAppEndpoints.unpaidOrderMenu(call.token) else emptyList())
        }
        route("api/appClient/auth/notice/v1/getUserNotice", signedIn = true) { call ->
            ok(userNotices.getOrPut(call.token) { userNoticeSeed.toMutableList() })
        }
        route("api/appClient/noAuth/ad/v1/getAdConfig") { ok(adConfig) }
    }
}
