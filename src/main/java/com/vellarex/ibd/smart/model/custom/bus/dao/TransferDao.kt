/*
 * Holds the KV key for transfer search history; clearHistory removes that entry in one call.
 */
package com.vellarex.ibd.smart.model.custom.bus.dao

import com.vellarex.ibd.base.model.util.removeKVString

/**
 * 换乘查询历史，保存在 KV 里。
 */
class TransferDao {
    companion object {
        const val KEY_HISTORY = "transfer_search_history"

        @JvmStatic
        fun clearHistory() = KEY_HISTORY.removeKVString()
    }
}
