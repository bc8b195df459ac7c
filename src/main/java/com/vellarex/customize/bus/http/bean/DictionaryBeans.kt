package com.vellarex.customize.bus.http.bean

/** 数据字典请求：code 为字典编号（YDDV 应用配置，HCL001 换乘线路，APC001 支付渠道） */
data class DataDictionaryRequest(val code: String)

/** 数据字典项 */
data class DictionaryInfo(val key: String, val value: String, val remark: String?)
