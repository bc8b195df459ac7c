/*
 * Keeps a local copy of the search keyword library in KV storage. refresh asks the server for its
 * md5. Only when that md5 is non-empty and differs from the stored one does download fetch the
 * library. getKeyWords reads it back as a list. Failed calls are ignored, which leaves the old
 * copy in place.
 */
package com.vellarex.ibd.smart.model.custom.bus.dao

import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.SearchBasicBean
import com.vellarex.customize.bus.http.config.NetExecute
import com.vellarex.customize.bus.http.http.realTimeBusService
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.jsonToList
import com.vellarex.ibd.base.model.util.putKVString
import com.vellarex.ibd.base.model.util.toJson

/**
 * 搜索基础库（线路、站点关键字），保存在 KV 里。refresh 先比对服务端的 md5，不同才重新下载。
 */
class KeyWordHelper {
    private val netExecute = NetExecute()

    fun refresh() {
        netExecute.execute(realTimeBusService.getBasicLibMd5(), object : NetExecute.Callback<ResultBean<String>>() {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(e: String) {}
            override fun onSuccess(data: ResultBean<String>) {
                val md5 = data.data
                // An unsuccessful answer or an empty md5 keeps the current copy, and an unchanged
                // md5 skips the download.
                if (data.isSuccessful && !md5.isNullOrEmpty() && md5 != KEY_MD5.getKVString()) download(md5)
            }
        })
    }

    private fun download(md5: String) {
        netExecute.execute(realTimeBusService.getBasicLibInfo(), object : NetExecute.Callback<ResultBean<List<SearchBasicBean>>>() {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(e: String) {}
            override fun onSuccess(data: ResultBean<List<SearchBasicBean>>) {
                if (!data.isSuccessful || data.data == null) return
                // The library is stored before its md5, so if the md5 write never happens, the old
                // md5 stays and the next refresh downloads again.
                KEY_LIB.putKVString(data.data.toJson())
                KEY_MD5.putKVString(md5)
            }
        })
    }

    companion object {
        const val KEY_MD5 = "search_basic_lib_md5"
        const val KEY_LIB = "search_basic_lib"

        /** 本地的基础库；还没下载时为空 */
        @JvmStatic
        fun getKeyWords(): List<SearchBasicBean> = KEY_LIB.getKVString().ifEmpty { "[]" }.jsonToList()
    }
}
