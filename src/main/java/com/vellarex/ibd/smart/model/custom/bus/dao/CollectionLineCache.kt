/*
 * Only the KV key for saved lines lives here; clearCollection deletes that whole entry at once.
 */
package com.vellarex.ibd.smart.model.custom.bus.dao

import com.vellarex.ibd.base.model.util.removeKVString

/**
 * 收藏的线路，保存在 KV 里。
 */
class CollectionLineCache {
    companion object {
        const val KEY_COLLECTION = "collection_line"

        @JvmStatic
        fun clearCollection() = KEY_COLLECTION.removeKVString()
    }
}
