package com.vellarex.ibd.base.model.webview;

/**
 * VellarexBridge 交给宿主页面处理的动作。
 */
public interface BridgeCallback {
    /** 扫码，结果回调给 H5 的 callback。 */
    void openCamera(String callback);

    /** 选择本地图片，结果回调给 H5 的 callback。 */
    void openPhoto(String callback);

    /** 打开导航，参数为 CallNavigation 的 JSON。 */
    void openPlanManager(String json);
}
