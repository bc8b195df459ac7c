/*
 * Starts WeChat login by sending a SendAuth request with user-info scope through an API instance
 * built with channelA. The method returns nothing.
 */
package com.vellarex.model.pay.auth

import android.content.Context
import com.vellarex.ibd.base.model.config.channelA
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxAuthUtil {
    companion object {
        /**
         * 微信登录-发起授权
         */
        fun openWxAuth(context: Context) {
            //发送授权信息
            val req = SendAuth.Req()
            //授权读取用户信息 固定值
            req.scope = "snsapi_userinfo"
            //请求标识 固定值
            req.state = "wechat_sdk_bus"
            // The third argument, false, turns off the SDK's signature check.
            val wxapi = WXAPIFactory.createWXAPI(context, channelA,false)
            wxapi.sendReq(req)//向微信发送请求
        }
    }
}
