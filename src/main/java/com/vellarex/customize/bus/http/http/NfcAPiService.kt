/*
 * Declares the Retrofit endpoints for NFC card work (reading, ordering, paying, recharging,
 * refunding, annual-check records, face review and ID-card OCR) and exposes one lazily built
 * client bound to the configured base URL. Each call takes one of two forms. An RxJava Observable
 * wrapped in ResultBean sends nothing until it is subscribed. A suspend function returns
 * HttpResponse (ResultBean for nfcPaySuspend) and throws on transport errors or a non-2xx status.
 * Several endpoints appear twice, once in each form, so a change to a path or request type has to
 * be made in both.
 */
package com.vellarex.customize.bus.http.http

import com.vellarex.customize.bus.http.config.getDefaultRetrofit
import com.vellarex.ibd.base.model.config.getConfigBaseUrl
import com.vellarex.customize.bus.http.bean.BaoJiNFCReadRequest
import com.vellarex.customize.bus.http.bean.BaoJiNFCReadResponse
import com.vellarex.customize.bus.http.bean.ClassData
import com.vellarex.customize.bus.http.bean.FaceReviewResult
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.NfcBJPayRequest
import com.vellarex.customize.bus.http.bean.NfcBJPayResponse
import com.vellarex.customize.bus.http.bean.NfcConfirmRecharge
import com.vellarex.customize.bus.http.bean.NfcConfirmRechargeRequest
import com.vellarex.customize.bus.http.bean.NfcConsumptionRecordRequest
import com.vellarex.customize.bus.http.bean.NfcConsumptionRecordResponse
import com.vellarex.customize.bus.http.bean.NfcGetCardRoleRequest
import com.vellarex.customize.bus.http.bean.NfcGetCardRoleResponse
import com.vellarex.customize.bus.http.bean.NfcOrderPayStatusResponse
import com.vellarex.customize.bus.http.bean.NfcOrderRequest
import com.vellarex.customize.bus.http.bean.NfcOrderResponse
import com.vellarex.customize.bus.http.bean.NfcOrderStatusReq
import com.vellarex.customize.bus.http.bean.NfcOrderUuidRequest
import com.vellarex.customize.bus.http.bean.NfcReciewUnDoneOrderData
import com.vellarex.customize.bus.http.bean.NfcReviewOrderDetail
import com.vellarex.customize.bus.http.bean.NfcReviewOrderDetailResponse
import com.vellarex.customize.bus.http.bean.NfcReviewPublishResponse
import com.vellarex.customize.bus.http.bean.NfcSyncWriteRequest
import com.vellarex.customize.bus.http.bean.NfcYearCheckDateBean
import com.vellarex.customize.bus.http.bean.NfcYearCheckDateRequest
import com.vellarex.customize.bus.http.bean.NfcYuLinOrderRequest
import com.vellarex.customize.bus.http.bean.NfcYuLinOrderResponse
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrderResponse
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewToken
import com.vellarex.customize.bus.http.bean.NfcgetCardUserInfoRequest
import com.vellarex.customize.bus.http.bean.NfcgetCardUserInfoResponse
import com.vellarex.customize.bus.http.bean.OcrData
import com.vellarex.customize.bus.http.bean.RequestNfcReciewOrder
import com.vellarex.customize.bus.http.bean.RequestPhotoMatch
import com.vellarex.customize.bus.http.bean.RequestUploadPhonto
import com.vellarex.customize.bus.http.bean.ResultBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit treats the leading slash as meaningful: a path starting with / resolves against the
 * host root, while a path without one is appended to the base URL's path. With a base URL whose
 * path is /gw/, "api/appClient/..." becomes /gw/api/appClient/..., but "/api/appClient/..."
 * becomes /api/appClient/.... So readCard and uploadPhoto share a prefix only when the base URL
 * has no path. No method adds headers, so anything the auth paths need must come from the client
 * built by getDefaultRetrofit.
 */
interface NfcAPiService {

    //NFC 睡眠唤醒一体机下发手机号数据同步接口
    @POST("/api/appClient/noAuth/nfcRecharge/v1/setNfcCheckOrderStatus")
    fun setNfcCheckOrderStatus(@Body params: NfcSyncWriteRequest): Observable<ResultBean<Any>>

    //查询面审待回写充值认证单
    @POST("api/appClient/noAuth/nfcRecharge/v1/getOrderByUserId")
    suspend fun getNfcReviewQueryOrder(@Body params: RequestNfcReciewOrder): HttpResponse<NfcReciewUnDoneOrderData>

    //查询订单状态
    @POST("api/appClient/noAuth/nfcRecharge/v1/getNfcCheckOrderStatus")
    fun getNfcCheckOrderStatus(@Body params: NfcOrderUuidRequest): Observable<ResultBean<Any>>

    /**
     * 上传照片
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/uploadPhoto")
    fun uploadPhoto(@Body params: RequestUploadPhonto) : Observable<ResultBean<Any>>

    /**
     * Returns ResultBean<Any>, so the payload is untyped and callers read the envelope fields or
     * cast the data themselves. Like every Observable here, each subscription issues a fresh HTTP
     * request.
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/photoMatch")
    fun photoMatch(@Body params: RequestPhotoMatch) : Observable<ResultBean<Any>>

    //发布认证
    @POST("/api/appClient/auth/nfcCheck/v1/publish")
    fun publishNfcReview(@Body files: RequestBody): Observable<ResultBean<NfcReviewPublishResponse>>

    //订单回写
    @POST("/api/appClient/noAuth/nfcRecharge/v1/setNfcOrderStatus")
    fun nfcRechargeSucceed(@Body params: NfcOrderStatusReq) : Observable<ResultBean<Any>>

    //读卡
    @POST("api/appClient/noAuth/nfcRecharge/v1/readCard")
    fun nfcReadCard(@Body params: BaoJiNFCReadRequest): Observable<ResultBean<BaoJiNFCReadResponse>>

    /**
     * Same readCard endpoint and request type as nfcReadCard, but as a suspend call returning
     * HttpResponse. The path has no leading slash, so it resolves under the base URL's path.
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/readCard")
    suspend fun nfcReadCardV2(@Body params: BaoJiNFCReadRequest): HttpResponse<BaoJiNFCReadResponse>

    /**
     * Suspend twin of getYearCheckDate further down, with the same path and the same request and
     * response types, so the two must be changed together.
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getYearCheckDate")
    suspend fun getYearCheckDateV2(@Body params: NfcYearCheckDateRequest): HttpResponse<NfcYearCheckDateBean>

    @POST("/api/appClient/noAuth/nfcRecharge/v1/faceReviewToken")
    suspend fun getNfcYuLinReviewToken(): HttpResponse<NfcYuLinReviewToken>

    /**
     * Sits under the auth order path rather than the noAuth nfcRecharge path used by most of the
     * review calls here.
     */
    @POST("/api/appClient/auth/order/v1/nfcAnnualReviewOrderBuy")
    suspend fun nfcYuLinReviewOrder(@Body params: NfcYuLinReviewOrder): HttpResponse<NfcYuLinReviewOrderResponse>

    /**
     * FaceReviewResult is both the request and the response type, so any field added to it is sent
     * in the request and also read back from the response.
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/faceReviewResult")
    suspend fun faceReviewResult(@Body params: FaceReviewResult): HttpResponse<FaceReviewResult>

    /**
     * Takes the same NfcOrderUuidRequest as the status queries. The reply is HttpResponse<Any>, so
     * only the envelope is typed.
     */
    @POST("api/appClient/auth/user/nfcCardRecharge/v1/refund")
    suspend fun nfcRefund(@Body params: NfcOrderUuidRequest): HttpResponse<Any>

    /**
     * Each MultipartBody.Part is added to the multipart body as given, so every part must carry
     * its own name and headers. By contrast, idCardOcr takes one prebuilt RequestBody as the whole
     * body.
     */
    @Multipart
    @POST("/api/appClient/noAuth/ocr/v1/idCardOcrByOrder")
    suspend fun idCardYuLinOcr(@Part partList: List<MultipartBody.Part>): HttpResponse<OcrData>

    /**
     * Uses the v2 path under auth/user/order, unlike the v1 paths used everywhere else in this
     * interface.
     */
    @POST("api/appClient/auth/user/order/v2/getUserNfcOrderDetail")
    suspend fun getUserNfcReviewOrderDetail(@Body params: NfcReviewOrderDetail): HttpResponse<NfcReviewOrderDetailResponse>

    //定额卡下单
    @POST("api/appClient/auth/order/v1/nfcCardRechargeOrderBuy")
    fun nfcCardOrder(@Body params: NfcOrderRequest): Observable<ResultBean<NfcOrderResponse>>

    //定额卡下单
    @POST("api/appClient/auth/order/v1/nfcCardRechargeOrderBuy")
    suspend fun nfcCardOrderV2(@Body params: NfcOrderRequest): HttpResponse<NfcOrderResponse>

    //定额卡下单
    @POST("/api/appClient/auth/order/v1/nfcCardRechargeOrderBuy")
    suspend fun nfcYuLinOrder(@Body params: NfcYuLinOrderRequest): HttpResponse<NfcYuLinOrderResponse>

    /**
     * 定额卡支付
     */
    @POST("/api/appClient/auth/allCityPay/v1/tradePay")
    fun nfcPay(@Body params: NfcBJPayRequest) : Observable<ResultBean<NfcBJPayResponse>>

    /**
     * 定额卡支付
     */
    @POST("/api/appClient/auth/allCityPay/v1/tradePay")
    suspend fun nfcPaySuspend(@Body params: NfcBJPayRequest) : ResultBean<NfcBJPayResponse>

    /**
     * 定额卡支付 查询订单状态
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getNfcOrderStatus")
    fun nfcQueryOrderStatus(@Body params: NfcOrderUuidRequest) : Observable<ResultBean<Any>>

    /**
     * 定额卡写卡返回
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/recharge")
    fun nfcRechargeCard(@Body params: BaoJiNFCReadRequest): Observable<ResultBean<BaoJiNFCReadResponse>>

    /**
     * 回写失败调用充值
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/exceptRevert")
    fun nfcExceptRevertCard(@Body params: BaoJiNFCReadRequest): Observable<ResultBean<BaoJiNFCReadResponse>>

    /**
     * 交易记录查询
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/listConsumeTrade")
    suspend fun getNFCRechargeRecord(@Body params: NfcConsumptionRecordRequest): HttpResponse<List<NfcConsumptionRecordResponse>>

    /**
     * 定额卡----实体支付查询订单
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/getOrderPayStatus")
    suspend fun nfcPayStatus(@Body params: NfcOrderUuidRequest) : HttpResponse<NfcOrderPayStatusResponse>


    /**
     * 定额卡确认充值
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/confirmRecharge")
    suspend fun getNFCConfirmRecharge(@Body params: NfcConfirmRechargeRequest): HttpResponse<NfcConfirmRecharge>

    /**
     * 补录充值
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/annualRecharge")
    fun annualRecharge(@Body params: BaoJiNFCReadRequest): Observable<ResultBean<BaoJiNFCReadResponse>>

    /**
     * 撤销补录充值
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/annualCheck")
    fun annualCheck(@Body params: BaoJiNFCReadRequest): Observable<ResultBean<BaoJiNFCReadResponse>>

    /**
     * 获取补录年份
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getYearCheckDate")
    fun getYearCheckDate(@Body params: NfcYearCheckDateRequest): Observable<ResultBean<NfcYearCheckDateBean>>

    /**
     * 定额卡充值 查询支付状态
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/getOrderPayStatus")
    fun nfcOrderPayStatus(@Body params: NfcOrderUuidRequest) : Observable<ResultBean<NfcOrderPayStatusResponse>>

    /**
     * 定额卡充值 查询支付状态
     */
    @POST("api/appClient/noAuth/nfcRecharge/v1/getOrderPayStatus")
    suspend fun nfcOrderPayStatusV2(@Body params: NfcOrderUuidRequest) : HttpResponse<NfcOrderPayStatusResponse>

    /**
     * 补录
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getRechargeCount")
    fun nfcGetRechargeCount(@Body params: NfcOrderUuidRequest) : Observable<ResultBean<String>>

    /**
     * 获取班次列表
     */
    @GET("/api/appClient/noAuth/nfcRecharge/v1/listClassData")
    fun getClassDataList() : Observable<ResultBean<ArrayList<ClassData>>>

    /**
     * 获取个人卡信息
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getCardUserInfo")
    fun getCardUserInfo(@Body params: NfcgetCardUserInfoRequest) : Observable<ResultBean<NfcgetCardUserInfoResponse>>

    /**
     * ocr接口
     */
    @POST("/api/appClient/noAuth/ocr/v1/idCardOcr")
    fun idCardOcr(@Body files: RequestBody) : Observable<ResultBean<OcrData>>

    /**
     * 定额卡 获取卡角色校验卡信息
     */
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getCardRole")
    fun nfcGetCardRole(@Body params : NfcGetCardRoleRequest) : Observable<ResultBean<NfcGetCardRoleResponse>>

    // 定额卡职能卡 获取卡角色校验卡信息
    @POST("/api/appClient/noAuth/nfcRecharge/v1/getCardRole")
    suspend fun nfcGetCardRoleV2(@Body params : NfcGetCardRoleRequest) : HttpResponse<NfcGetCardRoleResponse>
}

/**
 * Built on first access and then reused, and by lazy synchronizes that first build.
 * getConfigBaseUrl() is read only at that moment, so a later change to the configured base URL
 * never reaches this instance.
 */
val nfcAPiService: NfcAPiService by lazy { getDefaultRetrofit(getConfigBaseUrl()).create(NfcAPiService::class.java) }
