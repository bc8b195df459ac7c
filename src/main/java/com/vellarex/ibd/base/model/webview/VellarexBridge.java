/*
 * Exposes JavaScript-callable methods to an H5 page shown in a WebHostView and replies by handing
 * a callback name and result to the view's evaluateCallback. Methods that only read cached login,
 * location or version data reply at once on the calling thread. Those that open screens, dialogs,
 * the camera or toasts post that work to a main-thread Handler. Camera, photo and navigation
 * requests go to a replaceable BridgeCallback. orderPay stores the callback name and attach data
 * in fields that the payment-result observer from the constructor reads later, and onDestroy
 * closes that observer and releases the payment proxy.
 */
package com.vellarex.ibd.base.model.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.amap.api.location.AMapLocation;
import com.vellarex.ibd.base.model.bean.CallNavigation;
import com.vellarex.ibd.base.model.cache.UserLocationCache;
import com.vellarex.ibd.base.model.cache.UserLoginCache;
import com.vellarex.ibd.base.model.pay.PayResultObservers;
import com.vellarex.ibd.base.model.router.RouterForwardUtils;
import com.vellarex.ibd.base.model.util.AppUtilsKt;
import com.vellarex.ibd.base.model.util.LogUtil;
import com.vellarex.ibd.base.model.util.OpenActiveUtilsKt;
import com.vellarex.ibd.base.model.util.ProxyHelper;
import com.vellarex.ibd.base.model.util.ToastUtil;
import com.vellarex.ibd.base.model.webview.locationbean.ActionCall;
import com.vellarex.ibd.webview.WebHostView;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 暴露给 H5 页面的 js 交互接口。
 * 接口方法运行在 WebView 的 JavaBridge 线程，涉及界面的操作都转到主线程执行。
 */
public class VellarexBridge {

    private WebHostView webView;
    private BridgeCallback bridgeCallback;
    private ProxyHelper proxyHelper;

    /**
     * Written by orderPay and read by the pay-result observer; they start empty and keep the last
     * order's values until the next orderPay overwrites them.
     */
    private String orderPayCallback = "";
    private String orderAttach = "";
    private long openTime;
    private DialogFragment bottomSheetDialogFragment;
    /**
     * Handle from observeScoped; closing it in onDestroy stops pay results from reaching this
     * bridge.
     */
    private final Closeable payResultHandle;
    /**
     * Bound to the main Looper, so every lambda posted here runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VellarexBridge(WebHostView webView, BridgeCallback bridgeCallback) {
        this.webView = webView;
        this.bridgeCallback = bridgeCallback;
        this.payResultHandle = PayResultObservers.observeScoped(response -> {
            // Only type "2", the type orderPay puts in the dialog arguments, with code 0 replies
            // to the page, passing "1" and the stored attach data.
            if ("2".equals(response.getType()) && response.getCode() == 0) {
                callbackJs(orderPayCallback,"1",orderAttach);
            }
        });
    }


    //获取用户token
    @JavascriptInterface
    public void getUserToken(String callback) {
        if(UserLoginCache.isLogin()){
            callbackJs(callback, UserLoginCache.getToken());
            return;
        }
        // When not logged in, the login screen opens and this request gets no JS reply.
        mainHandler.post(() -> UserLoginCache.openLogin(webView.getContext()));
    }

    //获取用户手机号
    @JavascriptInterface
    public void getUserPhone(String callback) {
        if(UserLoginCache.isLogin()){
            callbackJs(callback, UserLoginCache.getUserInfo().getPhone());
            return;
        }
        // A logged-out user gets an empty string rather than no reply.
        callbackJs(callback, "");
    }

    // 调用相机
    @JavascriptInterface
    public void scanQrCode(String callback) {
        mainHandler.post(() -> bridgeCallback.openCamera(callback));
    }

    //获取本地图片
    @JavascriptInterface
    public void getLocalImgData(String callback) {
        mainHandler.post(() -> bridgeCallback.openPhoto(callback));
    }

    //拨打电话
    @JavascriptInterface
    public void callPhone(String phone) {
        mainHandler.post(() -> OpenActiveUtilsKt.callPhone(webView.getContext(), phone));
    }
    //获取当前地址信息
    @JavascriptInterface
    public void getUserLocation(String callback) {
        Map<String,String> param=new HashMap<>();
        AMapLocation location= null;
        // On success the JSON carries locationCode "0" plus coordinates, city, city code and
        // address; otherwise it holds only locationCode "1".
        if(UserLocationCache.isLocationSuccess()) {
            location=UserLocationCache.getLocation();
            param.put("locationCode","0");
            param.put("latitude",String.valueOf(location.getLatitude()));
            param.put("longitude",String.valueOf(location.getLongitude()));
            param.put("city",location.getCity());
            param.put("cityCode",location.getCityCode());
            param.put("address",location.getAddress());
        }else{
            param.put("locationCode","1");
        }
        callbackJs(callback, new Gson().toJson(param));
    }


    @JavascriptInterface
    public void openWebContainer(String url) {
         // The Uri and Intent are built on the bridge thread; only startActivity is posted to the
         // main thread.
         Uri uriUrl = Uri.parse(url);
         Intent intent = new Intent(Intent.ACTION_VIEW,uriUrl);
         mainHandler.post(() -> webView.getContext().startActivity(intent));
    }

    @JavascriptInterface
    public void getAppVersion(String callback) {
        callbackJs(callback, String.valueOf(AppUtilsKt.getVersionCode(webView.getContext())));
    }

    //支付平台统一支付功能
    @JavascriptInterface
    public void orderPay(String totalFee, String orderNumber, String orderAttachData, String callback) {
        // Both amount and order number must be non-empty, otherwise only a toast is shown and no
        // dialog opens.
        if (!totalFee.isEmpty() && !orderNumber.isEmpty()) {
            // Stored before the dialog opens so the observer can answer the right JS callback when
            // the result arrives.
            this.orderPayCallback = callback;
            this.orderAttach = orderAttachData;
            mainHandler.post(() -> {
                // The pay fragment is created by class name through ProxyHelper, and the helper is
                // kept so onDestroy can release it.
                proxyHelper = ProxyHelper.newInstance("com.vellarex.model.pay.home.PayFragment");
                bottomSheetDialogFragment = (DialogFragment)proxyHelper.getProxyObject();
                bottomSheetDialogFragment.setCancelable(false);
                Bundle bundle = new Bundle();
                // totalFee is in cents: "1990" becomes 1990 / 100.0 = 19.9, sent as "19.9".
                bundle.putString("amount", String.valueOf(Double.parseDouble(totalFee) / 100.0d));
                bundle.putString("orderId", orderNumber);
                bundle.putString("type", "2");
                bottomSheetDialogFragment.setArguments(bundle);
                // openPayDialog is invoked through the proxy and needs the parent view's context
                // to be an AppCompatActivity.
                proxyHelper.invoke("openPayDialog", new Object[]{
                        (AppCompatActivity)((View)webView.getParent()).getContext(),
                        bottomSheetDialogFragment
                });
            });
        } else {
            mainHandler.post(() -> ToastUtil.showLongToast(webView.getContext(),"订单异常,请稍后在试"));
        }
    }

    /**
     * 打开原生页面（支持网页和原生页面），actionType（1-网页，2-原生页面）。actionUrl 为跳转地址，在actionType=1时候，是网址，在actionType=2时为原生页面key。actionTitle 展示标题
     */
    @JavascriptInterface
    public void openNativePage(String args){
        // Gson returns null for null or empty JSON, so such requests are dropped without any
        // reply.
        ActionCall actionCall=new Gson().fromJson(args,ActionCall.class);
        if(actionCall==null){
            return;
        }
        mainHandler.post(() -> {
            // Type "1" opens the URL with an external VIEW intent; any other type, including null,
            // goes through the router with arg1 set to 2.
            if("1".equals(actionCall.getActionType())){
                Uri uriUrl = Uri.parse(actionCall.getActionUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW,uriUrl);
                webView.getContext().startActivity(intent);

            }else {
                Bundle bundle=new Bundle();
                bundle.putInt("arg1",2);
                RouterForwardUtils.Companion.openWebOrNativeAction(webView.getContext(),actionCall.getActionUrl(),actionCall.getActionTitle(),"",bundle);
            }
        });
    }

    /**
     * 开启导航
     */
    @JavascriptInterface
    public void callNavigation(String args){
        if(TextUtils.isEmpty(args)){
            mainHandler.post(() -> ToastUtil.showLongToast(webView.getContext(),"获取位置失败"));
            return;
        }
        CallNavigation callNavigation=new Gson().fromJson(args,CallNavigation.class);
        // Both lat and lng must be non-empty; the raw JSON string, not the parsed object, is
        // passed to openPlanManager.
        if(!TextUtils.isEmpty(callNavigation.getLat()) && !TextUtils.isEmpty(callNavigation.getLng())){
            mainHandler.post(() -> bridgeCallback.openPlanManager(args));
        }else {
            mainHandler.post(() -> ToastUtil.showLongToast(webView.getContext(),"获取位置失败"));
        }
    }

    /**
     * Three-argument form used only by the pay-result observer to send the attach data back.
     */
    private void callbackJs(String callback, String param,String attachParam) {
        LogUtil.i("callbackJs:" + callback);
        webView.evaluateCallback(callback, param,attachParam);
    }


    public void callbackJs(String callback, String param) {
        LogUtil.i("callbackJs:" + callback);
        webView.evaluateCallback(callback, param);
    }


    /**
     * Posted lambdas read this field when they run, so a replacement also affects requests already
     * queued.
     */
    public void setBridgeCallback(BridgeCallback bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }



    /**
     * proxyHelper exists only if orderPay ran at least once; a failing close is ignored.
     */
    public void onDestroy(){
        if(proxyHelper != null){
            proxyHelper.release();
        }
        try {
            payResultHandle.close();
        } catch (IOException ignored) {
        }
    }

}
