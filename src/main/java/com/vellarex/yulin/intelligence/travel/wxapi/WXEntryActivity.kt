package com.vellarex.yulin.intelligence.travel.wxapi

import com.vellarex.model.pay.WXPayBaseActivity

/** 微信授权登录回调页（微信按 <包名>.wxapi.WXEntryActivity 回调） */
class WXEntryActivity : WXPayBaseActivity()
