/*
 * Recent line keywords are kept as a JSON list in KV; an empty store reads as an empty list.
 */
package com.vellarex.ibd.smart.model.custom.bus.dao

import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.jsonToList
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.base.model.util.removeKVString
import com.vellarex.ibd.base.model.util.toJson

/**
 * 线路搜索历史，保存在 KV 里（最近的在前，最多 10 条）。
 */
class SearchHistoryDao {
    companion object {
        const val KEY_HISTORY = "line_search_history"
        private const val MAX_COUNT = 10

        @JvmStatic
        fun getHistory(): List<String> = KEY_HISTORY.getKVString().ifEmpty { "[]" }.jsonToList()

        /**
         * Moves a repeated keyword to the front: with ["b","a"], adding "a" stores ["a","b"]. Past
         * ten entries, the oldest fall off.
         */
        @JvmStatic
        fun addHistory(keyWord: String) =
            KEY_HISTORY.putKVString((listOf(keyWord) + getHistory().filter { it != keyWord }).take(MAX_COUNT).toJson())

        @JvmStatic
        fun clearHistory() = KEY_HISTORY.removeKVString()
    }
}
