/*
 * Backend stand-in: the real-time bus endpoints (RealTimeBusService) and the customised-line endpoints
 * (CustomBusApiService "dynamic"). Seed data: real_bus_lines.json (lines, stations with coordinates, timetable,
 * buses) and dynamic_lines.json (customised lines, stations, departures, dispatch areas, buses). Direction "1"
 * runs through the stations in order, "2" back; a stop's lineStationId is "<lineCode>-<direction>-<seq>".
 * Buses run along their line at the line's speed: each poll of a line's positions moves them on by one poll
 * interval. Arrival times come from those positions; a scan call is refused for 60 s per stop and caller.
 */
package com.vellarex.stub.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.vellarex.stub.backend.BackendStandIn.Call
import com.vellarex.stub.backend.BackendStandIn.fail
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route
import java.security.MessageDigest
import java.time.LocalTime
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object RealBusEndpoints {
    private class SeedStation(
        val stationName: String = "", val lat: Double = 0.0, val lng: Double = 0.0,
        val stationUuid: String = "", val stationType: String = "",
    )

    private class SeedBus(val plateNumber: String = "", val distance: Double = 0.0)

    private class SeedLine(
        val lineCode: String = "", val lineUuid: String = "", val lineName: String = "",
        val businessType: String = "", val lineType: String = "",
        val firstTime: String = "", val lastTime: String = "", val interval: Int = 0, val speed: Double = 0.0,
        val stations: List<SeedStation> = emptyList(), val buses: Map<String, List<SeedBus>> = emptyMap(),
        val departureTimes: Map<String, String> = emptyMap(), val dispatchAreas: List<Map<String, Any>> = emptyList(),
    ) {
        val id get() = lineCode.ifEmpty { lineUuid }
    }

    private class Bus(val plateNumber: String, var distance: Double)

    private class Stop(val line: SeedLine, val direction: String, val seq: Int)

    private const val POLL_SECONDS = 6
    private const val CALL_INTERVAL_MS = 60_000L
    private const val NEARBY_METRES = 1500.0

    private val lines: List<SeedLine> by lazy {
        BackendStandIn.seed("real_bus_lines.json", object : TypeToken<List<SeedLine>>() {}.type)
    }
    private val dynamicLines: List<SeedLine> by lazy {
        BackendStandIn.seed("dynamic_lines.json", object : TypeToken<List<SeedLine>>() {}.type)
    }
    private val keyWords by lazy {
        lines.map { mapOf("keyWord" to it.lineName, "type" to "1") } +
            lines.flatMap { it.stations }.map { it.stationName }.distinct().map { mapOf("keyWord" to it, "type" to "2") }
    }

    /** Buses by "line/direction"; lines not polled yet start from the seed. */
    private val buses = HashMap<String, List<Bus>>()

    /** Time of the last accepted scan call by "lineStationId/caller". */
    private val lastCalls = HashMap<String, Long>()

    /** Riders waiting, by lineStationId. */
    val waiting = HashMap<String, Int>()

    /** Back to the seed: buses at their start, no calls, nobody waiting. */
    fun reset() = synchronized(BackendStandIn) {
        buses.clear()
        lastCalls.clear()
        waiting.clear()
    }

    fun register() {
        route("api/realbus/notAuthor/line/station/v1/getLineNameByLineStationId") { call ->
            val stop = stop(call.str("lineStationId")) ?: return@route fail("二维码信息无效")
            ok(
                mapOf(
                    "lineCode" to stop.line.lineCode, "lineName" to stop.line.lineName,
                    "businessType" to stop.line.businessType, "directionType" to stop.direction,
                    "stationSeq" to "${stop.seq}", "stationName" to path(stop.line, stop.direction)[stop.seq - 1].stationName,
                )
            )
        }
        route("api/realbus/notAuthor/line/bus/v1/timetable") { call ->
            val requests = runCatching { JsonParser.parseString(String(call.raw)).asJsonArray }.getOrNull()
                ?: return@route fail("参数错误")
            ok(requests.map { it.asJsonObject.get("lineStationId")?.asString.orEmpty() }.map { id ->
                val stop = stop(id)
                mapOf("lineStationId" to id, "busPosition" to (stop?.let { arrivals(it.line, it.direction, it.seq) } ?: emptyList()))
            })
        }
        route("api/realbus/notAuthor/line/station/v1/callBusByScan") { call ->
            val id = call.str("lineStationId")
            val stop = stop(id)
            if (stop == null || stop.line.lineCode != call.str("lineCode") || stop.direction != call.str("directionType")) {
                return@route fail("站点信息有误")
            }
            val key = "$id/${call.token.ifEmpty { call.header("deviceId") }}"
            val since = System.currentTimeMillis() - (lastCalls[key] ?: 0L)
            if (since < CALL_INTERVAL_MS) return@route fail("您已呼叫，请${(CALL_INTERVAL_MS - since + 999) / 1000}秒后再试")
            lastCalls[key] = System.currentTimeMillis()
            ok(mapOf("waitingCount" to waiting.merge(id, 1) { a, b -> a + b }))
        }
        route("api/realbus/notAuthor/line/bus/v1/position") { call ->
            val line = lines.firstOrNull { it.lineCode == call.str("lineCode") } ?: return@route fail("未找到线路")
            val direction = direction(call.str("directionType"))
            advance(line, direction)
            ok(busesOf(line, direction).map { position(line, direction, it) })
        }
        route("api/realbus/notAuthor/line/basic/v1/info") { call ->
            val line = lines.firstOrNull { it.lineCode == call.str("lineCode") } ?: return@route fail("未找到线路")
            val direction = direction(call.str("directionType"))
            val path = path(line, direction)
            ok(
                mapOf(
                    "lineCode" to line.lineCode, "lineName" to line.lineName, "directionType" to direction,
                    "lineStationList" to path.mapIndexed { i, s ->
                        mapOf(
                            "seq" to "${i + 1}", "stationName" to s.stationName, "lat" to "${s.lat}", "lng" to "${s.lng}",
                            "lineStationId" to "${line.lineCode}-$direction-${i + 1}",
                        )
                    },
                    "lineMapList" to path.map { mapOf("lat" to "${it.lat}", "lng" to "${it.lng}") },
                )
            )
        }
        route("api/realbus/notAuthor/line/station/v1/nearby") { call ->
            val lat = call.str("lat").toDoubleOrNull() ?: return@route fail("参数错误")
            val lng = call.str("lng").toDoubleOrNull() ?: return@route fail("参数错误")
            val stops = lines.flatMap { line ->
                listOf("1", "2").flatMap { d -> path(line, d).indices.map { Stop(line, d, it + 1) } }
            }
            ok(stops.groupBy { path(it.line, it.direction)[it.seq - 1].stationName }.map { (name, at) ->
                val station = path(at[0].line, at[0].direction)[at[0].seq - 1]
                val metres = metres(lat, lng, station.lat, station.lng)
                metres to mapOf(
                    "stationName" to name, "distance" to "${metres.roundToInt()}", "lat" to "${station.lat}", "lng" to "${station.lng}",
                    "lineList" to at.map { lineInfo(it.line, it.direction, it.seq) },
                )
            }.filter { it.first <= NEARBY_METRES }.sortedBy { it.first }.map { it.second })
        }
        route("api/realbus/notAuthor/search/basic/v1/keyWordMd5") {
            ok(MessageDigest.getInstance("MD5").digest(Gson().toJson(keyWords).toByteArray()).joinToString("") { "%02x".format(it) })
        }
        route("api/realbus/notAuthor/search/basic/v1/getKeyWord") { ok(keyWords) }
        route("api/realbus/notAuthor/search/v1/line") { call ->
            val line = lines.firstOrNull { it.lineName == call.str("lineName") || it.lineCode == call.str("lineName") }
                ?: return@route fail("未找到线路")
            ok(lineInfo(line, "1"))
        }
        route("api/realbus/notAuthor/line/station/v1/searchLineByStationName") { call ->
            ok(lines.flatMap { line ->
                listOf("1", "2").mapNotNull { d ->
                    val seq = path(line, d).indexOfFirst { it.stationName == call.str("stationName") } + 1
                    if (seq > 0) lineInfo(line, d, seq) else null
                }
            })
        }
        route("api/appClient/noAuth/dynamic/v1/lineStation") { call ->
            val line = dynamicLine(call) ?: return@route fail("未找到线路")
            ok(stations(line, direction(call.str("direction"))))
        }
        route("api/appClient/noAuth/dynamic/v1/departureStation") { call ->
            val line = dynamicLine(call) ?: return@route fail("未找到线路")
            val direction = line.departureTimes[call.str("departureTimeUuid")] ?: return@route fail("未找到班次")
            ok(stations(line, direction))
        }
        route("api/appClient/noAuth/dynamic/v1/busPosition") { call ->
            val line = dynamicLine(call) ?: return@route fail("未找到线路")
            ok(listOf("1", "2").flatMap { d ->
                advance(line, d)
                busesOf(line, d).map { position(line, d, it) }
            })
        }
        route("api/appClient/noAuth/dynamic/v1/dispatchArea") { call ->
            ok((dynamicLine(call) ?: return@route fail("未找到线路")).dispatchAreas)
        }
    }

    private fun direction(value: String) = if (value == "2") "2" else "1"

    private fun dynamicLine(call: Call) = dynamicLines.firstOrNull { it.lineUuid == call.str("lineUuid") }

    private fun stop(lineStationId: String): Stop? {
        val parts = lineStationId.split("-")
        val line = lines.firstOrNull { it.lineCode == parts.getOrNull(0) } ?: return null
        val direction = parts.getOrNull(1)?.takeIf { it == "1" || it == "2" } ?: return null
        val seq = parts.getOrNull(2)?.toIntOrNull()?.takeIf { it in 1..line.stations.size } ?: return null
        return Stop(line, direction, seq)
    }

    private fun path(line: SeedLine, direction: String) = if (direction == "2") line.stations.reversed() else line.stations

    private fun metres(aLat: Double, aLng: Double, bLat: Double, bLng: Double): Double {
        val h = sin(Math.toRadians(bLat - aLat) / 2).pow(2) +
            cos(Math.toRadians(aLat)) * cos(Math.toRadians(bLat)) * sin(Math.toRadians(bLng - aLng) / 2).pow(2)
        return 2 * 6378137.0 * asin(sqrt(h))
    }

    /** Metres along the path to each of its stations. */
    private fun along(path: List<SeedStation>) =
        path.indices.map { i -> (1..i).sumOf { metres(path[it - 1].lat, path[it - 1].lng, path[it].lat, path[it].lng) } }

    private fun busesOf(line: SeedLine, direction: String) = buses.getOrPut("${line.id}/$direction") {
        line.buses[direction].orEmpty().map { Bus(it.plateNumber, it.distance) }
    }

    /** One poll interval on; a bus past the terminal starts again from the first station. */
    private fun advance(line: SeedLine, direction: String) {
        val length = along(path(line, direction)).last()
        busesOf(line, direction).forEach { it.distance = (it.distance + line.speed * POLL_SECONDS) % length }
    }

    private fun position(line: SeedLine, direction: String, bus: Bus): Map<String, String> {
        val path = path(line, direction)
        val at = along(path)
        val i = at.indexOfLast { it <= bus.distance }.coerceIn(0, path.size - 2)
        val f = ((bus.distance - at[i]) / (at[i + 1] - at[i])).coerceIn(0.0, 1.0)
        return mapOf(
            "plateNumber" to bus.plateNumber, "seq" to "${i + 1}",
            "lat" to String.format(Locale.US, "%.6f", path[i].lat + (path[i + 1].lat - path[i].lat) * f),
            "lng" to String.format(Locale.US, "%.6f", path[i].lng + (path[i + 1].lng - path[i].lng) * f),
        )
    }

    /** The buses not yet past stop [seq], nearest first; none: the next departure from the first station. */
    private fun arrivals(line: SeedLine, direction: String, seq: Int): List<Map<String, String>> {
        val at = along(path(line, direction))
        val coming = busesOf(line, direction).filter { it.distance <= at[seq - 1] }.sortedByDescending { it.distance }
        if (coming.isEmpty()) return listOf(mapOf("status" to "0", "departureTime" to nextDeparture(line)))
        return coming.map { bus ->
            val metres = at[seq - 1] - bus.distance
            mapOf(
                "seq" to "${at.indexOfLast { it <= bus.distance } + 1}", "distance" to "${metres.roundToInt()}",
                "runTime" to "${(metres / line.speed).roundToInt()}", "status" to "2",
            )
        }
    }

    private fun nextDeparture(line: SeedLine): String {
        val last = LocalTime.parse(line.lastTime)
        val now = LocalTime.now()
        return generateSequence(LocalTime.parse(line.firstTime)) { it.plusMinutes(line.interval.toLong()) }
            .takeWhile { !it.isAfter(last) }.firstOrNull { it.isAfter(now) }?.toString() ?: line.firstTime
    }

    private fun lineInfo(line: SeedLine, direction: String, seq: Int? = null): Map<String, String> {
        val path = path(line, direction)
        val info = mapOf(
            "lineId" to line.lineCode, "lineCode" to line.lineCode, "lineName" to line.lineName,
            "businessType" to line.businessType, "lineType" to line.lineType, "directionType" to direction,
            "startStationName" to path.first().stationName, "endStationName" to path.last().stationName,
            "firstTime" to line.firstTime, "lastTime" to line.lastTime, "departureInterval" to "${line.interval}",
            "stationCount" to "${path.size}",
        )
        if (seq == null) return info
        return info + mapOf(
            "stationSeq" to "$seq", "stationName" to path[seq - 1].stationName, "lineStationId" to "${line.lineCode}-$direction-$seq",
        )
    }

    private fun stations(line: SeedLine, direction: String) = path(line, direction).map {
        mapOf(
            "stationUuid" to it.stationUuid, "stationName" to it.stationName, "stationType" to it.stationType,
            "lat" to "${it.lat}", "lng" to "${it.lng}",
        )
    }
}
