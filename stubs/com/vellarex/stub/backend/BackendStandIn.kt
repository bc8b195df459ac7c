/*
 * Backend stand-in: the app's server can't be had, so this small HTTP server on 127.0.0.1 answers the
 * endpoints that the app's jobs call, from state kept in memory and computed from the requests. Its
 * seed data (menus, notices, dictionaries, ...) are the JSON files beside it. The tests and the
 * README's start command run it in-process; the manifest's service meta-data point the app at it.
 * Every answer is the app's envelope {code, message, data}; code 401 when a signed-in call has no
 * valid token (the token is the user's identity, see the sign-in stand-in).
 */
package com.vellarex.stub.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch

object BackendStandIn {

    /** One request: its path without the leading slash, JSON body (empty for others), raw body, headers and caller's token. */
    class Call(val path: String, val body: JsonObject, val raw: ByteArray, private val headers: Headers) {
        val token: String = header("Authorization")
        fun str(name: String): String = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        fun header(name: String): String = headers.getFirst(name).orEmpty()
    }

    /** An answer: the envelope's code, message and data. */
    class Answer(val code: Int, val message: String, val data: Any?)

    fun ok(data: Any?) = Answer(0, "成功", data)
    fun fail(message: String, code: Int = -1) = Answer(code, message, null)
    private val unauthorized = Answer(401, "登录已失效，请重新登录", null)

    private val gson = Gson()
    private val random = SecureRandom()
    private val routes = HashMap<String, (Call) -> Answer>()
    private val signedInRoutes = HashMap<String, (Call) -> Answer>()
    private var server: HttpServer? = null

    /** Tokens of deleted accounts: the stand-in refuses them from then on. */
    val deletedTokens = HashSet<String>()

    /** Paths that the stand-in received, in order (the tests read them). */
    val received = ArrayList<String>()

    /** The NFC card SDK's endpoints (their own protocol, answered as they reply). */
    var nfcSdk = NfcSdkEndpoints()

    /** Tests: while set, the SDK's doRecharge reply waits for it (a card write stays in progress). */
    @Volatile var holdNfcRecharge: CountDownLatch? = null

    /** Headers of the last request to each path. */
    val lastHeaders = HashMap<String, Map<String, String>>()

    /** Adds an endpoint; signedIn ones answer 401 without a valid token. */
    fun route(path: String, signedIn: Boolean = false, handler: (Call) -> Answer) {
        (if (signedIn) signedInRoutes else routes)[path.trimStart('/')] = handler
    }

    /** Starts the server on the port of [baseUrl] (once per process) and resets its state. */
    @Synchronized
    fun start(baseUrl: String) {
        deletedTokens.clear()
        nfcSdk = NfcSdkEndpoints()
        holdNfcRecharge = null
        received.clear()
        lastHeaders.clear()
        if (server != null) return
        AppEndpoints.register()
        PayEndpoints.register()
        WidgetEndpoints.register()
        InvoiceEndpoints.register()
        NfcAppEndpoints.register()
        RealBusEndpoints.register()
        CardEndpoints.register()
        val port = URI(baseUrl).port
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val raw = exchange.requestBody.readBytes()
        synchronized(this) {
            received.add(path)
            lastHeaders[path] = exchange.requestHeaders.mapValues { it.value.joinToString(",") }
        }
        val json = runCatching { JsonParser.parseString(String(raw)).asJsonObject }.getOrNull() ?: JsonObject()
        val call = Call(path, json, raw, exchange.requestHeaders)
        if (path == "nfcSdk/doRecharge") holdNfcRecharge?.await()
        val answer = synchronized(this) {
            routes[path]?.invoke(call)
                ?: signedInRoutes[path]?.let { if (call.token.isEmpty() || call.token in deletedTokens) unauthorized else it(call) }
        }
        val bytes = if (answer != null) gson.toJson(mapOf("code" to answer.code, "message" to answer.message, "data" to answer.data)).toByteArray()
        else synchronized(this) { nfcSdk.handle("/$path", String(raw)) }?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (bytes.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Reads a seed data file beside this class. */
    fun <T> seed(name: String, type: java.lang.reflect.Type): T =
        BackendStandIn::class.java.getResourceAsStream(name)!!.reader().use { gson.fromJson(it, type) }

    fun digits(count: Int): List<Int> = List(count) { random.nextInt(10) }
}
