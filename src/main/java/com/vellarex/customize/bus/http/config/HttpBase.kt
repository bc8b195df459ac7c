/*
 * Builds Retrofit and OkHttp clients for a given base URL, and turns request failures into short
 * Chinese messages for the user. getDefaultRetrofit wraps getClient and adds Gson conversion and
 * RxJava2 call adapters. Every request goes through one interceptor. It first asks the privacy
 * policy whether the URL may be reached. It then adds a common header set, plus device, login,
 * location, stamp and digest headers only once consent is recorded. Consent and header values are
 * read again on each request, but the ssl_on_off preference is read only when getClient builds the
 * client.
 */
package com.vellarex.customize.bus.http.config

import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.config.ChannelConfig
import com.vellarex.ibd.base.model.privacy.PrivacyAccessBlockedException
import com.vellarex.ibd.base.model.privacy.PrivacyAccessClassifier
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.privacy.PrivacyPolicyHolder
import com.vellarex.ibd.base.model.util.PreferencesUtils
import com.vellarex.ibd.base.model.util.getAppMetaDataValue
import com.vellarex.ibd.base.model.util.getAppMetaDataValueAny
import com.vellarex.ibd.base.model.util.getDeviceBrand
import com.vellarex.ibd.base.model.util.getSystemModel
import com.vellarex.ibd.base.model.util.getSystemVersion
import com.vellarex.ibd.base.model.util.getVersionCode
import com.vellarex.ibd.base.model.util.getVersionName
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.apache.http.conn.ssl.SSLSocketFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sent as the appCode header on every request, whether or not the user has consented.
 */
const val APP_CODE = "YOUR_APP_CODE"
const val APP_ID = "com.vellarex.network.app"

/**
 * 获取默认的Retrofit对象
 */
fun getDefaultRetrofit(url: String, headerMap: HashMap<String, String> = HashMap<String, String>()): Retrofit {
    // The same url is the Retrofit base, the Referer header and the prefix the interceptor strips
    // to detect the message API. Retrofit throws IllegalArgumentException when the base URL's path
    // does not end with "/".
    return Retrofit.Builder()
        .baseUrl(url)
        .client(getClient(url,headerMap))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/**
 * 获取OkhttpClient对象
 */
fun getClient(url: String = "",
              headerMap: HashMap<String, String> = HashMap<String, String>()): OkHttpClient {
    // Only the connect timeout is set here, so read and write timeouts keep OkHttp's defaults.
    val httpbuilder = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(
            object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder: Request.Builder?
                    val originalRequest = chain.request()?.newBuilder()
                    // The URL is classified and judged before any header is built, so a blocked
                    // request never reaches the network.
                    val uncoveredPrivacyType = PrivacyAccessClassifier.classify(
                        chain.request()?.url?.toString().orEmpty(),
                    )
                    val privacyDecision = PrivacyPolicyHolder.policy.decide(
                        uncoveredPrivacyType,
                        chain.request()?.url?.toString().orEmpty(),
                    )
                    if (!privacyDecision.allow) {
                        throw PrivacyAccessBlockedException(
                            uncoveredPrivacyType,
                            chain.request()?.url?.toString().orEmpty(),
                        )
                    }
                    // Consent is checked per request, so one client changes its header set as soon
                    // as consent changes, with no rebuild.
                    val isAgreed = PrivacyConsentManager.isAgreed(BaseModelApplication.getContext())
                    if (!isAgreed) {
                        // 未激活/未同意时仅携带最小头信息，不带敏感信息
                        requestBuilder = originalRequest
                            ?.addHeader("osType", "1")
                            ?.addHeader("deviceType", "1")
                            ?.addHeader("versionName", getVersionName(BaseModelApplication.getContext()))
                            ?.addHeader("versionCode", getVersionCode(BaseModelApplication.getContext()).toString())
                            ?.addHeader("Referer",url)
                            ?.addHeader("appCode", APP_CODE)
                            ?.addHeader("channel", ChannelConfig.getChannelCode(getAppMetaDataValue(BaseModelApplication.getContext(),"UMENG_CHANNEL")))
                    } else {
                        // 已同意后采集敏感设备信息并添加
                        requestBuilder = originalRequest
                            ?.addHeader("osType", "1")
                            ?.addHeader("deviceType", "1")
                            ?.addHeader("versionName", getVersionName(BaseModelApplication.getContext()))
                            ?.addHeader("versionCode", getVersionCode(BaseModelApplication.getContext()).toString())
                            ?.addHeader("Referer",url)
                            ?.addHeader("appCode", APP_CODE)
                            ?.addHeader("channel", ChannelConfig.getChannelCode(getAppMetaDataValue(BaseModelApplication.getContext(),"UMENG_CHANNEL")))
                            ?.addHeader("realCityCode", UserLocationCache.getRealCityCode())
                            ?.addHeader("deviceBrand", getDeviceBrand())
                            ?.addHeader("systemVersion", getSystemVersion())
                            ?.addHeader("systemModel", getSystemModel())
                            ?.addHeader("Authorization", UserLoginCache.getToken())
                            ?.addHeader("deviceId", BaseModelApplication.getDeviceId())
                            ?.addHeader("cityCode", UserLocationCache.getHeaderCityCode())
                            ?.addHeader("requestIds", UserLocationCache.getRequestIds())
                            ?.addHeader("adSource", (getAppMetaDataValueAny(BaseModelApplication.getContext(), "com.vellarex.ibd.ad.app.source") ?: "1").toString())
                        // A null stamp map or a missing "stamp" key yields "", which skips the
                        // stamp header, yet that same value is still passed to the digest header
                        // methods.
                        val stamp: String = StampExecute.getStampHeader()?.get("stamp") ?: ""
                        if (stamp.length > 0) {
                            requestBuilder?.addHeader("stamp",stamp)
                        }

                        // The caller's headerMap is applied only in the consented branch. When
                        // consent is missing, these extra headers are never sent.
                        val requestHeaders = HashMap<String, String>(headerMap)
                        // 是否为消息接口
                        if (DigitExecute.getApiMsgAddress() == chain.request()?.url?.toString()?.substringAfterLast(url)) {
                            // Digest headers go into a per-request copy of headerMap, so they are
                            // not kept for later requests through this client; putAll overwrites
                            // keys of the same name in the copy.
                            requestHeaders.putAll(DigitExecute.getMsgDigitHeader(stamp))
                        } else {
                            requestHeaders.putAll(DigitExecute.getDigitHeader(stamp))
                        }
                        // addHeader appends rather than replaces, so a key already added above
                        // would be sent twice. HashMap order is unspecified, so the order of these
                        // headers can vary.
                        val iterator = requestHeaders.entries.iterator()
                        while (iterator.hasNext()) {
                            val headerParam = iterator.next()
                            requestBuilder?.addHeader(headerParam.key, headerParam.value)
                        }
                    }
                    // The builder comes from the original request's newBuilder, so the method,
                    // body and existing headers are kept and only the added headers differ.
                    return chain.proceed(requestBuilder!!.build())
                }
            }
        )

    // Strict hostname verification is applied in every case, while custom certificates are added
    // only when the preference below is on.
    httpbuilder.hostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
    // The preference is read once, when the client is built. A later change affects only clients
    // built after it; a missing value counts as "0".
    if (PreferencesUtils.getString(BaseModelApplication.getContext(), "ssl_on_off", "0") == "1") { //配置开启时使用自定义证书
        val sslParams = SSLUtils.getOkHttpClientBuilderWithCerts(BaseModelApplication.getContext())
        httpbuilder.sslSocketFactory(sslParams.sslFactory, sslParams.trustManager)
    }

    return httpbuilder.build()
}

/**
 * 获取异常信息
 */
fun getExceptionMsg(throwable: Throwable?): String {
    // A null throwable gets the unknown-error text without any logging.
    if (throwable != null) {
        throwable.printStackTrace()
        // Checks run top to bottom and the first match wins. In Gson, JsonSyntaxException and
        // JsonIOException extend JsonParseException, so all three give the same text.
        // ConnectException, BindException, NoRouteToHostException and PortUnreachableException
        // extend SocketException, so they must stay above the SocketException check. Otherwise
        // they would all fall into its generic message.
        if (throwable is JsonSyntaxException) {
            return "查询数据错误"
        } else if (throwable is JsonIOException) {
            return "查询数据错误"
        } else if (throwable is JsonParseException) {
            return "查询数据错误"
        } else if (throwable is BindException) {
            return "网络访问端口被占用"
        } else if (throwable is HttpRetryException) {
            return "网络访问失败"
        } else if (throwable is ConnectException) {
            return "无法连接服务器，请检查您的网络"
        } else if (throwable is UnknownHostException) {
            return "无法解析的域名，请检查网络配置"
        } else if (throwable is MalformedURLException) {
            return "网络访问地址错误，请检查网络配置"
        } else if (throwable is NoRouteToHostException) {
            return "网络访问被拦截，请检查路由器配置"
        } else if (throwable is PortUnreachableException) {
            return "端口异常错误"
        } else if (throwable is ProtocolException) {
            return "网络访问失败"
        } else if (throwable is UnknownServiceException) {
            return "网络访问失败"
        } else if (throwable is URISyntaxException) {
            return "网络访问失败"
        } else if (throwable is SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException, so this branch's place relative to
            // the next one does not change its result.
            return "网络链接超时，请检查您的网络"
        } else if (throwable is SocketException) {
            // Catches the SocketException subtypes not matched above, such as a reset connection.
            return "网络访问失败"
        } else if (throwable is IllegalArgumentException) {
            // IllegalArgumentException is what Retrofit and OkHttp raise for a malformed base URL
            // or invalid header values, hence the configuration wording.
            return "配置文件参数错误，请检查网络配置"
        } else {
            // Every other throwable type ends here with the unknown-error text.
            return "未知错误"
        }
    } else {
        return "未知错误"
    }
}
