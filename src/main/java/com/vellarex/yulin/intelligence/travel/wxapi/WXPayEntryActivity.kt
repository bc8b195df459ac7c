package com.vellarex.yulin.intelligence.travel.wxapi

import com.vellarex.model.pay.WXPayBaseActivity

/** 微信支付结果回调页（微信按 <包名>.wxapi.WXPayEntryActivity 回调） */
class WXPayEntryActivity : WXPayBaseActivity()
