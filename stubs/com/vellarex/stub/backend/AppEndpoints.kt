/*
 * Backend stand-in: the app API endpoints (start-up, dictionaries, notices and information, user).
 * Paths are those of the app's Retrofit interfaces in com.vellarex.customize.bus.http.http.
 */
package com.vellarex.stub.backend

import com.google.gson.reflect.TypeToken
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route

object AppEndpoints {
    /** Dictionaries by code; APC001 holds the pay channels served. */
    val dictionaries: MutableMap<String, List<Map<String, String>>> by lazy {
        BackendStandIn.seed("dictionaries.json", object : TypeToken<MutableMap<String, List<Map<String, String>>>>() {}.type)
    }
    private val notices: Map<String, List<Map<String, String>>> by lazy {
        BackendStandIn.seed("notices.json", object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type)
    }

    fun register() {
        route("api/appClient/noAuth/user/v1/authCode") { ok(BackendStandIn.digits(8)) }
        route("api/appClient/noAuth/user/v1/serviceTime") { ok(System.currentTimeMillis().toString()) }
        route("api/appClient/noAuth/dictionary/v1/getDictionary") { ok(dictionaries[it.str("code")].orEmpty()) }
        route("api/appClient/noAuth/notice/v1/getNoticeFromChannel") { call ->
            val size = call.str("pagesize").toIntOrNull() ?: Int.MAX_VALUE
            ok(notices[call.str("informationType")].orEmpty().take(size))
        }
        route("api/appClient/auth/user/v1/deleteUser", signedIn = true) { call ->
            BackendStandIn.deletedTokens.add(call.token)
            ok(null)
        }
    }
}
