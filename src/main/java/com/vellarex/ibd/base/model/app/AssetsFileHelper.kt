/*
 * Both paths are rebuilt from rootPath on every read, so they always follow its current value.
 */
package com.vellarex.ibd.base.model.app

import com.vellarex.ibd.base.model.util.rootPath

/**
 * 自定义地图样式文件的位置（由地图 SDK 读取）。
 */
object AssetsFileHelper {
    val STYLE_FILE_PATH: String get() = "$rootPath/map_style/style.data"
    val EXTRA_FILE_PATH: String get() = "$rootPath/map_style/style_extra.data"
}
