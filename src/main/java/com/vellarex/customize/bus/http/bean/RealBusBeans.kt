/*
 * Data holders for real-time bus queries: lines, stations, vehicle positions, arrivals, traffic,
 * search and custom-line stations and areas. Coordinates are kept as strings, and four extension
 * functions turn them into map LatLng values. Classes whose fields all have defaults can be built
 * with no arguments, while the request classes take their values as required parameters.
 */
package com.vellarex.customize.bus.http.bean

import com.amap.api.maps.model.LatLng
import com.vellarex.ibd.base.model.util.toDoubleSafely

/** 线路基础信息：搜索结果、站点所在线路、线路详情页入参 */
data class LineBasicInfo(
    val lineId: String = "",
    val businessType: String = "",
    val directionType: String? = "",
    val startStationName: String = "",
    val endStationName: String = "",
    val firstTime: String = "",
    val lastTime: String = "",
    val ticketPrice: String = "",
    val departureInterval: String = "",
    val lineCode: String = "",
    val lineName: String = "",
    val lineAlias: String = "",
    val stationCount: String = "",
    val companyName: String = "",
    val lineType: String = "",
    val stationSeq: String = "",
    val stationName: String = "",
    val lineStationId: String = "",
    val distance: String = "",
)

/** 按线路及走向请求（线路详情、车辆位置、路况） */
data class LineBasicInfoReq(
    val lineCode: String,
    val directionType: String,
    val businessType: String = "",
    val lineType: String = "1",
)

/** 线路详情：站点（按站序）与线路轨迹 */
data class LineDetailsInfoBean(
    val lineCode: String = "",
    val lineName: String = "",
    val directionType: String = "",
    val lineStationList: List<BusStation>? = null,
    val lineMapList: List<LineMapBean> = emptyList(),
)

/** 线路上的站点 */
data class BusStation(
    val seq: String = "",
    val stationName: String = "",
    val lat: String = "",
    val lng: String = "",
    val lineStationId: String = "",
)

/** 线路轨迹点 */
data class LineMapBean(val lat: String = "", val lng: String = "")

/** 车辆位置：seq 为车辆最近经过的站序 */
data class BusPositionBean(
    val plateNumber: String = "",
    val seq: String = "",
    val lat: String = "",
    val lng: String = "",
)

/** 站点的实时到站请求 */
data class LineStationBusPositionReq(
    val businessType: String,
    val directionType: String,
    val lineCode: String,
    val lineStationId: String,
    val lineType: String,
)

/** 站点的到站车辆（最近的在前） */
data class LineStationBusPositionBean(
    val lineStationId: String = "",
    val busPosition: List<BusPosition>? = null,
)

/**
 * 到站车辆：seq 车辆所在站序，distance 距本站米数，runTime 到站秒数；
 * status "0" 未发车（departureTime 为发车时间），"2" 运行中，"3"/"4"/"5" 见 statusMsg。
 */
data class BusPosition(
    val seq: String = "",
    val distance: String = "",
    val runTime: String = "",
    val status: String = "",
    val departureTime: String = "",
    val statusMsg: String = "",
)

/** 站点路况 */
data class LineTrafficBean(val seq: String = "", val trafficStatus: String = "")

/**
 * Keyed by line code plus direction, the same pair that LineInfoBasic carries.
 */
data class BusDepartureTimeRequest(val lineCode: String, val directionType: String)

/**
 * A single departure time string, empty by default.
 */
data class BusDepartureTime(val departureTime: String = "")

/**
 * Looks up one vehicle by its plate number.
 */
data class BusPositionReq(val plateNumber: String)

/**
 * Vehicle coordinates as strings; unlike BusPositionBean, it has no station sequence and no LatLng
 * helper.
 */
data class BusPositionInfo(val plateNumber: String = "", val lat: String = "", val lng: String = "")

/**
 * Request carrying only a line type string.
 */
data class FarmerLinesRequest(val lineType: String)

/**
 * One line type with its lines as LineBasicInfo, an empty list by default.
 */
data class LineType(val lineType: String = "", val lineList: List<LineBasicInfo> = emptyList())

/**
 * Minimal line key: code and direction, both required.
 */
data class LineInfoBasic(val lineCode: String, val directionType: String)

/**
 * Coordinates as strings, in the same form as the lat and lng fields of the response classes.
 */
data class LocationReq(val lat: String, val lng: String)

/** 站点（按站名查线路的入参，周边占位点） */
data class StationMap(val stationName: String = "", val lat: String = "", val lng: String = "")

/** 周边站点：distance 为距请求位置的米数，lineList 为经过该站的线路 */
data class StationLine(
    val stationName: String = "",
    val distance: String = "",
    val lat: String = "",
    val lng: String = "",
    val lineList: List<LineBasicInfo> = emptyList(),
)

/**
 * Combines a line key with a location, all as strings.
 */
data class RecentBusByLineRequest(val lineCode: String, val directionType: String, val lat: String, val lng: String)

/**
 * busPosition defaults to null here, not to an empty list, so readers must handle null.
 */
data class RecentBusByLine(val lineCode: String = "", val busPosition: List<BusPosition>? = null)

/**
 * Request carrying a single free-text keyword.
 */
data class SearchAllSeq(val keyWord: String)

/**
 * A search hit with a name and a type string.
 */
data class SearchAllResult(val name: String = "", val type: String = "")

/** 搜索基础库的关键字：type "1" 线路，"2" 站点 */
data class SearchBasicBean(val keyWord: String = "", val type: String = "")

/**
 * Looks lines up by name rather than by line code.
 */
data class SearchLineReq(val lineName: String)

/**
 * A line type plus a page number, with the number passed as a string.
 */
data class SearchLineTypeRequest(val lineType: String, val pageNum: String)

/** 定制线路站点：stationType "0" 途经站，"1" 调度点，"2" 上车站，"3" 下车站 */
data class Station(
    val stationUuid: String = "",
    val stationName: String = "",
    val stationType: String = "",
    val lat: String = "",
    val lng: String = "",
)

/** 调度区域（电子围栏）：dispatchAreaType "1" 上车区，"2" 下车区，"3" 上下车区 */
data class DispatchArea(
    val dispatchAreaType: String = "",
    val areaName: String = "",
    val areaPoints: List<LineMapBean> = emptyList(),
)

/**
 * Line key by UUID plus direction, unlike the lineCode keys above.
 */
data class LineDirectionRequest(val lineUuid: String, val direction: String)

/**
 * Line key by UUID alone.
 */
data class LineUuidRequest(val lineUuid: String)

fun Station.getLatLng() = LatLng(lat.toDoubleSafely(), lng.toDoubleSafely())

/**
 * Same conversion for a station on a line.
 */
fun BusStation.getLatLng() = LatLng(lat.toDoubleSafely(), lng.toDoubleSafely())

/**
 * Same conversion for a track point of the line.
 */
fun LineMapBean.getLatLng() = LatLng(lat.toDoubleSafely(), lng.toDoubleSafely())

/**
 * Same conversion for a vehicle position.
 */
fun BusPositionBean.getLatLng() = LatLng(lat.toDoubleSafely(), lng.toDoubleSafely())
