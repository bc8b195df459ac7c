/*
 * Declares Retrofit payment calls (Alipay, UnionPay and WeChat order creation, a WeChat check,
 * third-party binding, and a pay-type lookup by order) and builds one lazily created client on the
 * configured base URL. Most calls come as a Call or Observable version plus a suspend version on
 * the same path.
 */
package com.vellarex.customize.bus.http.http

import com.vellarex.customize.bus.http.config.getDefaultRetrofit
import com.vellarex.ibd.base.model.config.getConfigBaseUrl
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.customize.bus.http.bean.PayTypeByOrderIdRequest
import com.vellarex.customize.bus.http.bean.PayTypeByOrderIdResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.ThreeAuthRequest
import com.vellarex.customize.bus.http.bean.WXPayResponse

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PayApiService {

    /**
     * 生成订单
     */
    @POST("api/appClient/auth/pay/alipay/v1/appPay")
    fun aliPay(@Body bean : PayRequest) : Call<ResultBean<String>>

    /**
     * Suspend twin of aliPay: it returns ResultBean directly and throws on failure or a non-2xx
     * status. aliPay instead returns a Call that the caller must execute or enqueue, and each Call
     * can run only once.
     */
    @POST("api/appClient/auth/pay/alipay/v1/appPay")
    suspend fun aliPaySuspend(@Body bean : PayRequest) : ResultBean<String>
    /**
     * 生成订单
     */
    @POST("/api/appClient/auth/unionPay/v1/tradePay")
    fun unionPayOrder(@Body bean: PayRequest): Observable<ResultBean<String>>

    @POST("/api/appClient/auth/unionPay/v1/tradePay")
    suspend fun unionPayOrderSuspend(@Body bean: PayRequest): ResultBean<String>

    /**
     * 微信支付----预留-
     */
    @POST("api/appClient/auth/pay/wxPay/v1/appPay")
    fun wXPayOrder(@Body bean:PayRequest): Observable<ResultBean<WXPayResponse>>


    @POST("api/appClient/auth/pay/wxPay/v1/appPay")
    suspend fun wXPayOrderSuspend(@Body bean:PayRequest): ResultBean<WXPayResponse>

    /**
     * 微信支付结果查询----预留----
     */
    @POST("user/pay/wechat/check")
    fun checkWXPay(@Body bean: PayRequest): Observable<ResultBean<String>>

    /**
     * 无感乘车获取token
     */
    @POST("/api/appClient/auth/user/v1/bindUser")
    fun bindThreeAuth(@Body bean: ThreeAuthRequest): Observable<ResultBean<String>>

    /**
     * 阿里无感乘车获取签名串
     */
    @POST("/api/appClient/auth/user/v1/ali/authInfo")
    fun aLiAuth(): Observable<ResultBean<String>>

    @POST("api/appClient/auth/order/v1/getPayTypeByOrderId")
    suspend fun getPayTypeByOrderId(@Body request: PayTypeByOrderIdRequest): HttpResponse<PayTypeByOrderIdResponse>
}

/**
 * Renames the Java getter to payApiService(). Otherwise it would compile to getPayApiService(),
 * clashing with the function below in the same file class.
 */
@get:JvmName("payApiService")
val payApiService: PayApiService by lazy { getDefaultRetrofit(getConfigBaseUrl()).create(PayApiService::class.java) }

/**
 * Gives Java callers a plain accessor that returns the same lazily built instance.
 */
fun getPayApiService(): PayApiService = payApiService
