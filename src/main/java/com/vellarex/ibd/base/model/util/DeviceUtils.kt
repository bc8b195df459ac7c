package com.vellarex.ibd.base.model.util

import android.os.Build

fun getDeviceBrand(): String = Build.BRAND

fun getSystemVersion(): String = Build.VERSION.RELEASE

fun getSystemModel(): String = Build.MODEL
