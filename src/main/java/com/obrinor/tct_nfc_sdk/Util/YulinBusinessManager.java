/*
 * Sends the card business requests (recharge order queries, order placement, recharge amount
 * query, yearly inspection check and order) and routes each result to the caller's
 * NanJingCardCallback. Each public method builds the request text through AppJsonUtil, takes its
 * URL from Config, and sends it with a new HttpHelper whose Handler comes from bindCallback.
 * HttpHelper's codes 100, 101 and 102 become onSuccess(body), onFail(-1, ...) and onFail(-3, ...),
 * each with a message naming the operation; other codes are ignored. All Handlers use the main
 * Looper, so the callback is invoked on the main thread.
 */
package com.obrinor.tct_nfc_sdk.Util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrinor.tct_nfc_sdk.Interface.NanJingCardCallback;
import com.obrinor.tct_nfc_sdk.constants.Config;

public class YulinBusinessManager {
    protected static final String TAG = YulinBusinessManager.class.getSimpleName();
    private static Object sLock = new Object();

    /**
     * Shared by all requests: bindCallback's wrapper sets it just before each delegated
     * handleMessage, and the five handlers read it.
     */
    private NanJingCardCallback operatorCallback;
    private static YulinBusinessManager sInstance;

    /**
     * Both the method lock and the sLock block guard creation; the single instance is built on the
     * first call and returned on every later one.
     */
    public static synchronized YulinBusinessManager getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new YulinBusinessManager();
                }
            }
        }
        return sInstance;
    }

    /* 查询充值订单 */
    private android.os.Handler handlerQueryRechargeOrder = new android.os.Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // msg.obj holds the response body for 100, the failure reason for 101 and the status
            // code text for 102; only the body is passed on, and the other two are replaced by
            // fixed messages.
            String data = (String) msg.obj;
            switch (msg.what) {
                case 100:
                    operatorCallback.onSuccess(data);
                    break;
                case 101:
                    operatorCallback.onFail(-1, new Exception("网络连接失败，充值订单查询失败！"));
                    break;

                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，充值订单查询失败！"));
                    break;
            }
        }

    };

    /* 查询未充值已支付订单 */
    private android.os.Handler handlerQueryUnRechargePayOrder = new android.os.Handler(Looper.getMainLooper()) {
        // Same code mapping as handlerQueryRechargeOrder, with messages naming the
        // paid-but-not-recharged order query.
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 100:
                    operatorCallback.onSuccess(data);
                    break;
                case 101:
                    operatorCallback.onFail(-1, new Exception("网络连接失败，未充值已支付订单查询失败！"));
                    break;

                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，未充值已支付订单查询失败！"));
                    break;
            }
        }

    };

    /* 提交订单 */
    private android.os.Handler handlerReqAlipayOrderInfo = new android.os.Handler(Looper.getMainLooper()) {
        // Used by nfcSdkOrderPlace; its messages name the order submission.
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 100:
                    operatorCallback.onSuccess(data);
                    break;
                case 101:
                    operatorCallback.onFail(-1, new Exception("网络连接失败，支付订单提交失败！"));
                    break;

                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，支付订单提交失败！"));
                    break;
            }
        }
    };

    /* 查询应充金额 */
    private android.os.Handler handlerReqRechargeAmt = new android.os.Handler(Looper.getMainLooper()) {
        // Used by reqRechargeAmt; its messages name the recharge amount query.
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 100:
                    operatorCallback.onSuccess(data);
                    break;
                case 101:
                    operatorCallback.onFail(-1, new Exception("网络连接失败，充值金额查询失败！"));
                    break;

                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，充值金额查询失败！"));
                    break;
            }
        }
    };

    /* 通用handler，用于年检校验和年检订单提交 */
    private android.os.Handler handlerCommon = new android.os.Handler(Looper.getMainLooper()) {
        // Shared by checkYearlyInspection and yearlyInspcetOrderPlace, so its messages name no
        // particular operation.
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 100:
                    operatorCallback.onSuccess(data);
                    break;
                case 101:
                    operatorCallback.onFail(-1, new Exception("网络连接失败，请稍候再试！"));
                    break;

                case 102:
                    operatorCallback.onFail(-3, new Exception("服务器返回失败，请稍候再试！"));
                    break;
            }
        }
    };

    /* 为单次请求绑定回调，避免并发请求互相覆盖 */
    private Handler bindCallback(final Handler target, final NanJingCardCallback callback) {
        // The wrapper runs on the main Looper and calls target.handleMessage directly rather than
        // sending a message, so setting operatorCallback and reading it in target happen back to
        // back on one thread. Each response therefore reaches the callback of the request that
        // created this wrapper, even with several requests in flight.
        return new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                operatorCallback = callback;
                target.handleMessage(msg);
            }
        };
    }

    /**
     * 查询充值订单
     *
     * @param operatorCallback
     */
    public void queryRechargeOrder(String cardNo, int firstIndex, int pageSize, NanJingCardCallback operatorCallback) {
        // A new HttpHelper per call gives each request its own Handler and its own RequestParams.
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerQueryRechargeOrder, operatorCallback));
        String url = Config.YL_RECHARGE_QUERY_URL;
        String queryRechargeOrderReqInfo = AppJsonUtil.getYuLinQueryRechargOrderReqInfo(cardNo, firstIndex, pageSize);
        httpHelper.doRequestByUrl(queryRechargeOrderReqInfo, url);
    }

    /**
     * 查询已支付未充值订单
     *
     * @param operatorCallback
     */
    public void queryUnRechargePayOrder(String cardNo, NanJingCardCallback operatorCallback) {
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerQueryUnRechargePayOrder, operatorCallback));
        String url = Config.YL_UNRECHARGE_PAYORDER_QUERY_URL;
        // Reuses the recharge-order request builder with firstIndex and pageSize of 0; only the
        // URL and the handler differ from queryRechargeOrder.
        String queryUnRechargePayOrder = AppJsonUtil.getYuLinQueryRechargOrderReqInfo(cardNo, 0, 0);
        httpHelper.doRequestByUrl(queryUnRechargePayOrder, url);
    }

    /**
     * 订单提交接口
     *
     * @param deviceId
     * @param remark
     * @param operatorCallback
     */
    public void nfcSdkOrderPlace(String cardNo, String cardVer, String money, String orderChannel, String orderNo, String bizOrderNo, String payFinishTime,
            String clientCode, String deviceId, String remark, NanJingCardCallback operatorCallback) {
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerReqAlipayOrderInfo, operatorCallback));
        String path = Config.YL_ORDERPLACE_URL;
        // The builder takes money after bizOrderNo, a different position from the one in this
        // method's own parameter list.
        String yuLinOrderPlaceReqInfo = AppJsonUtil.getYuLinOrderPlaceReqInfo(cardNo, cardVer, orderChannel, orderNo, bizOrderNo, money, payFinishTime,
                clientCode, deviceId, remark);
        httpHelper.doRequestByUrl(yuLinOrderPlaceReqInfo, path);
    }

    /**
     * 查询应充金额接口
     *
     * @param cardVer
     * @param money
     * @param operatorCallback
     */
    public void reqRechargeAmt(String cardNo, String cardVer, String money, NanJingCardCallback operatorCallback) {
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerReqRechargeAmt, operatorCallback));
        String path = Config.YL_REQAMT_URL;
        String yuLinPayAmtReqInfo = AppJsonUtil.getYuLinPayAmtReqInfo(cardNo, cardVer, money);
        httpHelper.doRequestByUrl(yuLinPayAmtReqInfo, path);
    }

    /**
     * 年检校验
     *
     * @param cardVer
     * @param money
     * @param cardRandomNumber
     * @param operatorCallback
     */
    public void checkYearlyInspection(String cardNo, String cardVer, String money, String cardRandomNumber, NanJingCardCallback operatorCallback) {
        // Both yearly inspection calls share handlerCommon, and bindCallback keeps their callbacks
        // apart.
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerCommon, operatorCallback));
        String path = Config.YL_CHECK_YEARLY_INSPECT_URL;
        String yulinYearlyinspectReqInfo = AppJsonUtil.getYulinYearlyinspectReqInfo(cardNo, cardVer, money, cardRandomNumber);
        httpHelper.doRequestByUrl(yulinYearlyinspectReqInfo, path);
    }

    /**
     * 年检订单提交
     *
     * @param cardNo
     * @param orderNo
     * @param operatorCallback
     */
    public void yearlyInspcetOrderPlace(String cardNo, String orderNo, NanJingCardCallback operatorCallback) {
        HttpHelper httpHelper = new HttpHelper(bindCallback(handlerCommon, operatorCallback));
        String path = Config.YL_YEARLY_INSPECT_ORDER_URL;
        String yulinYearlyInspectOrderPlaceReqInfo = AppJsonUtil.getYulinYearlyInspectOrderPlaceReqInfo(cardNo, orderNo);
        httpHelper.doRequestByUrl(yulinYearlyInspectOrderPlaceReqInfo, path);
    }

}
