/*
 * Holds the business type, direction, line code and line-station id for a scan call.
 */
package com.vellarex.ibd.base.domain.request

data class CallBusByScanReq(
      val businessType: Int,
    val directionType: Int,
    val lineCode: String,
    val lineStationId: String
)
