/*
 * Receives WeChat SDK callbacks for payment and login in an activity with a translucent status
 * bar. onCreate builds the IWXAPI with channelA and hands it the launching intent, and onNewIntent
 * hands later intents to the same api, so onCreate must have run first. onResp turns a pay
 * response into a toast and a numeric code sent through PayResultFlow. It turns a successful auth
 * response into a WxAuthResult EventBus post, then finishes the activity whatever the response
 * type.
 */
package com.vellarex.model.pay

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.config.channelA
import com.vellarex.ibd.base.model.event.WxAuthResult
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 微信支付统一入口
 */
open class WXPayBaseActivity : BaseActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("wxpay", "WXPayBaseActivity ")
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(R.layout.pay_activity_result)
        api = WXAPIFactory.createWXAPI(this, channelA)
        // Passing this activity as the handler routes the SDK's callbacks to onReq and onResp
        // below.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent before it is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    //微信发送请求到第三方应用后的回调
    override fun onReq(req: BaseReq) {
        Log.d("wxpay", "onReq: ")
    }

    //第三方应用发送到微信的请求的回调
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> showLongToast("支付完成")
                BaseResp.ErrCode.ERR_USER_CANCEL -> showLongToast("支付取消")
                else -> showLongToast("支付失败")
            }
            // The codes are 0 for success, -2 for cancel and -1 for anything else, the same values
            // AlipayClient.pay returns.
            val code =
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> 0
                    BaseResp.ErrCode.ERR_USER_CANCEL -> -2
                    else -> -1
                }
            val msg =
                when (code) {
                    0 -> "已支付"
                    // This branch catches the cancel code, since ERR_USER_CANCEL is -2 in the
                    // WeChat SDK.
                    BaseResp.ErrCode.ERR_USER_CANCEL -> "支付取消"
                    else -> "支付失败"
                }
            PayResultFlow.emit(code, msg)
            Log.d("wxpay", "resp.errCode = " + resp.errCode)
        }

        //微信授权登录回调，成功时把授权 code 通过 EventBus 发出
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // Auth error codes other than the three listed here show no toast and post no event.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    showLongToast("授权成功")
                    // The cast relies on a SENDAUTH response being a SendAuth.Resp.
                    val authResp = resp as SendAuth.Resp
                    EventBus.getDefault().post(WxAuthResult(authResp.code))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> showLongToast("取消授权")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> showLongToast("拒绝授权")
            }
        }
        // This runs for every response, including types that are neither pay nor auth, so the
        // activity closes after each callback.
        finish()
    }
}
