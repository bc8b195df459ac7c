package com.vellarex.ibd.smart.model.custom.bus.modular.home.trip

import android.content.Context
import android.os.Bundle
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.util.toJson
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.LineDetailsFragment

/** 打开实时公交线路详情页（标题为线路名） */
fun Context.openLineDetailsPage(info: LineBasicInfo) = openFragment(
    LineDetailsFragment::class.java.name,
    info.lineName,
    Bundle().apply { putString(LineDetailsFragment.KEY_LINE_INFO, info.toJson()) }
)
