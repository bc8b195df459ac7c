/*
 * Holds the KV key for place search history; clearHistory deletes that one entry.
 */
package com.vellarex.ibd.smart.model.custom.bus.dao

import com.vellarex.ibd.base.model.util.removeKVString

/**
 * 地点（POI）搜索历史，保存在 KV 里。
 */
class PoiDao {
    companion object {
        private const val KEY_HISTORY = "poi_search_history"

        @JvmStatic
        fun clearHistory() = KEY_HISTORY.removeKVString()
    }
}
