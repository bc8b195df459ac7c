/*
 * Declares the app's Retrofit endpoints for dictionary data, channel notices, menus, ads, orders,
 * invoices, custom-line dynamics and bus cards. Every call is a POST relative to the configured
 * base URL. Two call styles coexist. Observable methods returning ResultBean are consumed through
 * HttpPresenter subclasses. Suspend methods returning HttpResponse are awaited inside coroutines,
 * as MenuChannelFragment does. Paths are split into auth and noAuth segments, and the lazily built
 * customBusApiService property is the instance every shown caller goes through.
 */
package com.vellarex.customize.bus.http.http

import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.BusCardRechargeOrder
import com.vellarex.customize.bus.http.bean.BusCardRechargeRecordResponse
import com.vellarex.customize.bus.http.bean.BusCardRechargeRequest
import com.vellarex.customize.bus.http.bean.BusCardRecordsRequest
import com.vellarex.customize.bus.http.bean.BusCardRecordsResponse
import com.vellarex.customize.bus.http.bean.BusCardWithdrawalsMoney
import com.vellarex.customize.bus.http.bean.BusIcCardMoneyDefine
import com.vellarex.customize.bus.http.bean.BusIcCouponResponse
import com.vellarex.customize.bus.http.bean.DataDictionaryRequest
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.InformationRequest
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.bean.LineDirectionRequest
import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.bean.OrderInfoRequest
import com.vellarex.customize.bus.http.bean.OrderInfoResponse
import com.vellarex.customize.bus.http.bean.MenuInfo
import com.vellarex.customize.bus.http.bean.MenuRequest
import com.vellarex.customize.bus.http.bean.InvoiceCorrectRequest
import com.vellarex.customize.bus.http.bean.InvoiceDetailRequest
import com.vellarex.customize.bus.http.bean.InvoiceDetailResponse
import com.vellarex.customize.bus.http.bean.InvoiceListRequest
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceRecordListRequest
import com.vellarex.customize.bus.http.bean.InvoiceRequest
import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo
import com.vellarex.customize.bus.http.bean.QrCodeInfoResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.customize.bus.http.bean.UserNoticeResponse
import com.vellarex.customize.bus.http.bean.VellarexBusCard
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.VellarexRegisterBusCardRequest
import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.config.getDefaultRetrofit
import com.vellarex.ibd.base.domain.request.DynamicConnectionAreaStationRequest
import com.vellarex.ibd.base.domain.response.Advertisement
import com.vellarex.ibd.base.model.config.getConfigBaseUrl

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 应用接口：数据字典、公告和资讯、订单、公交卡
 */
interface CustomBusApiService {

    /**
     * Dictionary lookup; DataDictionaryPresenter passes the whole ResultBean to its view without
     * unwrapping code or data.
     */
    @POST("api/appClient/noAuth/dictionary/v1/getDictionary")
    fun getDictionary(@Body request: DataDictionaryRequest): Observable<ResultBean<ArrayList<DictionaryInfo>>>

    /** 频道的公告和资讯（未同意隐私政策时也可请求） */
    @POST("api/appClient/noAuth/notice/v1/getNoticeFromChannel")
    fun getInformation(@Body request: InformationRequest): Observable<ResultBean<ArrayList<InformationResponse>>>

    /**
     * Awaited as a suspend call, so it is used from a coroutine; HttpResponse is the
     * coroutine-side wrapper, a different type from the ResultBean returned by the Observable
     * methods.
     */
    @POST("api/appClient/auth/order/v1/orderInfo")
    suspend fun orderInfo(@Body request: OrderInfoRequest): HttpResponse<OrderInfoResponse>

    /** 频道菜单（未同意隐私政策时也可请求） */
    @POST("api/appClient/noAuth/menu/v1/getMenuFromChannel")
    suspend fun getMenuFromChannel(@Body request: MenuRequest): HttpResponse<ArrayList<MenuInfo>>

    /** 登录用户的消息 */
    @POST("api/appClient/auth/notice/v1/getUserNotice")
    suspend fun getUserNotice(): HttpResponse<ArrayList<UserNoticeResponse>>

    /** 广告位配置：广告位 -> 广告 */
    @POST("api/appClient/noAuth/ad/v1/getAdConfig")
    suspend fun getAdConfig(): HttpResponse<Map<String, Advertisement>>

    /** 可开票车票 */
    @POST("api/appClient/auth/invoice/v1/invoiceList")
    suspend fun invoiceList(@Body request: InvoiceListRequest): HttpResponse<List<InvoiceTicketInfo>>

    /** 开票记录 */
    @POST("api/appClient/auth/invoice/v1/invoiceRecordList")
    suspend fun invoiceRecordList(@Body request: InvoiceRecordListRequest): HttpResponse<List<InvoiceRecord>>

    /** 开具发票 */
    @POST("api/appClient/auth/invoice/v1/doInvoice")
    suspend fun doInvoice(@Body request: InvoiceRequest): HttpResponse<Any>

    /** 开票详情 */
    @POST("api/appClient/auth/invoice/v1/invoiceDetail")
    suspend fun invoiceDetail(@Body request: InvoiceDetailRequest): HttpResponse<InvoiceDetailResponse>

    /** 发票重开 */
    @POST("api/appClient/auth/invoice/v1/invoiceCorrect")
    suspend fun invoiceCorrect(@Body request: InvoiceCorrectRequest): HttpResponse<Any>
    /** 定制线路某走向的站点 */
    @POST("api/appClient/noAuth/dynamic/v1/lineStation")
    suspend fun getDynamicLineStation(@Body request: LineDirectionRequest): HttpResponse<List<Station>>

    /** 定制线路某班次的站点 */
    @POST("api/appClient/noAuth/dynamic/v1/departureStation")
    suspend fun getDepartureStation(@Body request: DynamicConnectionAreaStationRequest): HttpResponse<List<Station>>

    /** 定制线路的车辆位置 */
    @POST("api/appClient/noAuth/dynamic/v1/busPosition")
    suspend fun getDynamicBusPosition(@Body request: LineUuidRequest): HttpResponse<List<BusPositionBean>>

    /** 定制线路的调度区域（电子围栏） */
    @POST("api/appClient/noAuth/dynamic/v1/dispatchArea")
    fun getDispatchArea(@Body request: LineUuidRequest): Observable<ResultBean<List<DispatchArea>>>
    /** 卡的一批乘车二维码；cardUuid 为空时取默认卡 */
    @POST("api/appClient/auth/busCard/v1/getQrCode")
    fun getQrCode(@Body request: VellarexQrCodeRequest): Observable<ResultBean<QrCodeInfoResponse>>

    /**
     * Takes no body and returns a list of BusCardInfoResponse, the same element type
     * registerBusCard returns for a single new card.
     */
    @POST("api/appClient/auth/busCard/v1/getCardInfo")
    fun getCardInfo(): Observable<ResultBean<List<BusCardInfoResponse>>>

    /**
     * Recharge amount options and card notes, fetched with no body under the noAuth path.
     */
    @POST("api/appClient/noAuth/busCard/v1/getMoneyDefine")
    fun getMoneyDefine(): Observable<ResultBean<BusIcCardMoneyDefine>>

    /**
     * Card types that can be opened, also under the noAuth path and without a body.
     */
    @POST("api/appClient/noAuth/busCard/v1/getBusCardList")
    fun getBusCardList(): Observable<ResultBean<List<VellarexBusCard>>>

    /**
     * Opens a card and answers with one BusCardInfoResponse, matching the entries of getCardInfo.
     */
    @POST("api/appClient/auth/busCard/v1/register")
    fun registerBusCard(@Body request: VellarexRegisterBusCardRequest): Observable<ResultBean<BusCardInfoResponse>>

    /**
     * Ride records; BusCardRecordsRequest is shared with getBusCardRechargeRecords, so a change to
     * that type affects both endpoints.
     */
    @POST("api/appClient/auth/busCard/v1/consumeRecords")
    fun getBusCardRecords(@Body request: BusCardRecordsRequest): Observable<ResultBean<ArrayList<BusCardRecordsResponse>>>

    /**
     * Recharge records, taking the same request type as the ride-record endpoint.
     */
    @POST("api/appClient/auth/busCard/v1/rechargeRecords")
    fun getBusCardRechargeRecords(@Body request: BusCardRecordsRequest): Observable<ResultBean<ArrayList<BusCardRechargeRecordResponse>>>

    /**
     * Coupons for one card; the body reuses VellarexQrCodeRequest, which BusIcCouponPresenter
     * builds from a single card uuid.
     */
    @POST("api/appClient/auth/busCard/v1/coupons")
    fun getBusCardCoupons(@Body request: VellarexQrCodeRequest): Observable<ResultBean<ArrayList<BusIcCouponResponse>>>

    /**
     * Cancels a card; the payload type is Any, so only the ResultBean wrapper carries fields a
     * caller can read.
     */
    @POST("api/appClient/auth/busCard/v1/unsubscribe")
    fun unsubscribeBusCard(@Body request: VellarexUnsubscribeCardRequest): Observable<ResultBean<Any>>

    /**
     * Withdrawable balance, keyed by the same VellarexQrCodeRequest card reference as the QR code
     * and coupon calls.
     */
    @POST("api/appClient/auth/busCard/v1/withdrawalsMoney")
    fun getWithdrawalsMoney(@Body request: VellarexQrCodeRequest): Observable<ResultBean<BusCardWithdrawalsMoney>>

    /**
     * Performs the withdrawal with the same request type as unsubscribeBusCard, likewise answering
     * with an untyped payload.
     */
    @POST("api/appClient/auth/busCard/v1/withdrawals")
    fun withdrawals(@Body request: VellarexUnsubscribeCardRequest): Observable<ResultBean<Any>>

    /**
     * Creates a recharge order; BusIcCardRechargePresenter forwards the returned order, still
     * wrapped, to its callback.
     */
    @POST("api/appClient/auth/busCard/v1/rechargeOrder")
    fun rechargeOrder(@Body request: BusCardRechargeRequest): Observable<ResultBean<BusCardRechargeOrder>>
}

/**
 * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls share
 * one proxy, and the base URL is read only once, so a later change to it does not reach this
 * instance.
 */
val customBusApiService: CustomBusApiService by lazy { getDefaultRetrofit(getConfigBaseUrl()).create(CustomBusApiService::class.java) }
