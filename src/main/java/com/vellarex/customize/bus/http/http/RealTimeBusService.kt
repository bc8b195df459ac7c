/*
 * Declares the real-time bus endpoints (line and station search, nearby stations, bus positions,
 * timetables, departure times, station photos and scan-triggered calls). It builds one lazy client
 * bound to getRealBusUrl() rather than the app's main base URL. Observable methods wrap results in
 * ResultBean and send a request per subscription, while suspend methods return HttpResponse and
 * throw on errors. Some lookups exist in both forms on one path, such as searchLine with
 * searchLineV2 and the two timetable calls.
 */
package com.vellarex.customize.bus.http.http

import com.vellarex.customize.bus.http.config.getDefaultRetrofit
import com.vellarex.ibd.base.model.config.getRealBusUrl
import com.vellarex.customize.bus.http.bean.BusDepartureTime
import com.vellarex.customize.bus.http.bean.BusDepartureTimeRequest
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.BusPositionInfo
import com.vellarex.customize.bus.http.bean.BusPositionReq
import com.vellarex.customize.bus.http.bean.FarmerLinesRequest
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.customize.bus.http.bean.LineBasicInfoReq
import com.vellarex.customize.bus.http.bean.LineDetailsInfoBean
import com.vellarex.customize.bus.http.bean.LineInfoBasic
import com.vellarex.customize.bus.http.bean.LineStationBusPositionBean
import com.vellarex.customize.bus.http.bean.LineStationBusPositionReq
import com.vellarex.customize.bus.http.bean.LineStationNameBean
import com.vellarex.customize.bus.http.bean.LineStationNameReq
import com.vellarex.customize.bus.http.bean.LineTrafficBean
import com.vellarex.customize.bus.http.bean.LineType
import com.vellarex.customize.bus.http.bean.LocationReq
import com.vellarex.customize.bus.http.bean.RecentBusByLine
import com.vellarex.customize.bus.http.bean.RecentBusByLineRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.SearchAllResult
import com.vellarex.customize.bus.http.bean.SearchAllSeq
import com.vellarex.customize.bus.http.bean.SearchBasicBean
import com.vellarex.customize.bus.http.bean.SearchLineReq
import com.vellarex.customize.bus.http.bean.SearchLineTypeRequest
import com.vellarex.customize.bus.http.bean.StationLine
import com.vellarex.customize.bus.http.bean.StationMap
import com.vellarex.ibd.base.domain.request.CallBusByScanReq
import com.vellarex.ibd.base.domain.request.LineStationRemarksReq
import com.vellarex.ibd.base.domain.response.LineStationRemarksResp

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getLineStationBusInfo, getLineStationBusInfoV2 and recentBusByLine take a List as the body, so a
 * JSON converter writes the whole list as one array, and an empty list still sends a request. The
 * MD5 calls return only a String digest, separate from getBasicLibInfo and getLineDetailsInfo,
 * which return the full data, so any comparison happens in the caller. The searchLineType path has
 * neither a leading slash nor the api/realbus prefix, so it resolves directly under the base URL's
 * path.
 */
interface RealTimeBusService {

    /**
     * Each subscription to the returned Observable sends a new POST. The result arrives as an
     * ArrayList of BusDepartureTime inside ResultBean.
     */
    @POST("api/realbus/notAuthor/line/bus/v1/busTimeGroup")
    fun getBusDepartureTime(@Body bean: BusDepartureTimeRequest): Observable<ResultBean<ArrayList<BusDepartureTime>>>
    
    /**
     * 搜索-传长沙站点名查询周边所有线路
     */
    @POST("/api/realbus/notAuthor/line/station/v1/findLineByStation")
    fun stationLine(@Body request: StationMap): Observable<ResultBean<List<LineBasicInfo>>>

    /**
     * 搜索-传长沙站点名查询周边所有占位点
     */
    @POST("/api/realbus/notAuthor/line/map/v1/nearby")
    fun nearbyMap(@Body request: LocationReq): Observable<ResultBean<List<StationMap>>>

    /**
     * 搜索-传长沙站点名查询周边所有站点
     */
    @POST("/api/realbus/notAuthor/line/station/v1/nearby")
    fun nearbyPage(@Body request: LocationReq): Observable<ResultBean<ArrayList<StationLine>>>

    /**
     * 基础库版本校验
     */
    @POST("/api/realbus/notAuthor/search/basic/v1/keyWordMd5")
    fun getBasicLibMd5(): Observable<ResultBean<String>>

    /**
     * 基础库最新信息
     */
    @POST("/api/realbus/notAuthor/search/basic/v1/getKeyWord")
    fun getBasicLibInfo(): Observable<ResultBean<List<SearchBasicBean>>>

    /**
     * 获取搜索的线路信息
     */
    @POST("/api/realbus/notAuthor/search/v1/line")
    fun searchLine(@Body request: SearchLineReq): Observable<ResultBean<LineBasicInfo>>

    /**
     * 获取搜索的线路信息
     */
    @POST("/api/realbus/notAuthor/search/v1/line")
    suspend fun searchLineV2(@Body request: SearchLineReq): HttpResponse<LineBasicInfo>

    /**
     * 根据站点名称获取线路
     */
    @POST("/api/realbus/notAuthor/line/station/v1/searchLineByStationName")
    fun stationNameLine(@Body request: StationMap): Observable<ResultBean<List<LineBasicInfo>>>

    /**
     * 获取搜索的所有信息
     */
    @POST("/api/realbus/notAuthor/search/v1/keyword")
    fun searchAll(@Body request: SearchAllSeq): Observable<ResultBean<List<SearchAllResult>>>

    /**
     * 获取线路公交车及时间轴信息
     */
    @POST("/api/realbus/notAuthor/line/bus/v1/timetable")
    fun getLineStationBusInfo(@Body request: List<LineStationBusPositionReq>): Observable<ResultBean<List<LineStationBusPositionBean>>>

    /**
     * 扫码获取站点及走向--new
     */
    @POST("/api/realbus/notAuthor/line/bus/v1/timetable")
    suspend fun getLineStationBusInfoV2(@Body request: List<LineStationBusPositionReq>): HttpResponse<List<LineStationBusPositionBean>>

    // 方案2 乘客端获取公交车--------
    @POST("/api/realbus/notAuthor/line/bus/v1/position")
    suspend fun getBusPosition(@Body request: LineBasicInfoReq): HttpResponse<List<BusPositionBean>>

    /**
     * 获取实时公交位置信息
     */
    @POST("/api/realbus/notAuthor/line/bus/v1/fixedLineBus")
    suspend fun getBusPositionFromPlateNumber(@Body request: BusPositionReq): HttpResponse<BusPositionInfo>

    /**
     * 站点名称获取下一站名称
     */
    @POST("api/realbus/notAuthor/line/station/v1/getLineNameByLineStationId")
    suspend fun getLineNameByLineStationId(@Body request: LineStationNameReq): HttpResponse<LineStationNameBean>

    /**
     * 根据线路及位置获取最近公交车
     */
    @POST("api/realbus/notAuthor/line/bus/v1/recentBusByLineAndPosition")
    suspend fun recentBusByLine(@Body bean: List<RecentBusByLineRequest>): HttpResponse<List<RecentBusByLine>>

    /**
     * 获取线路详情基础信息
     */
    @POST("api/realbus/notAuthor/line/basic/v1/lineInfo")
    fun getLineInfoBasic(@Body bean: LineInfoBasic): Observable<ResultBean<LineBasicInfo>>

    /**
     * 根据车辆类型分页返回线路列表
     */
    @POST("line/station/linetype")
    fun searchLineType(@Body bean: SearchLineTypeRequest): Observable<ResultBean<LineType>>

    /**
    * 获取站点照片墙
    */
    @POST("api/realbus/notAuthor/line/basic/v1/getLineStationRemarks")
    suspend fun getLineStationRemarks(@Body request: LineStationRemarksReq): HttpResponse<List<LineStationRemarksResp>>

    //根据线路车辆类型
    @POST("/api/realbus/notAuthor/line/station/v1/farmerLines")
    fun getFarmerLines(@Body bean: FarmerLinesRequest): Observable<ResultBean<ArrayList<LineBasicInfo>>>

    /**
     * NFC优惠码扫码
     */
    @POST("api/realbus/notAuthor/line/station/v1/callBusByScan")
    suspend fun callBusByScan(@Body request: CallBusByScanReq): HttpResponse<Any>

    /**
     * 公交车动态可视化地图----实时公交首页公交车
     */
    @POST("/api/realbus/notAuthor/line/basic/v1/info")
    fun getLineDetailsInfo(@Body request: LineBasicInfoReq): Observable<ResultBean<LineDetailsInfoBean>>

    /**
     * 线路详情信息MD5校验
     */
    @POST("/api/realbus/notAuthor/line/basic/v1/infomd5")
    fun getLineDetailsMD5(@Body request: LineBasicInfoReq): Observable<ResultBean<String>>

    /**
     * 站点详情传输
     */
    @POST("/api/realbus/notAuthor/line/basic/v1/stationInfo")
    fun getLineTraffic(@Body bean: LineBasicInfoReq): Observable<ResultBean<List<LineTrafficBean>>>
}

/**
 * Built once on first access. getRealBusUrl() is read only then, so this client's host stays fixed
 * for the life of the process.
 */
val realTimeBusService: RealTimeBusService by lazy { getDefaultRetrofit(getRealBusUrl()).create(RealTimeBusService::class.java) }
