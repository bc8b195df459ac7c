/*
 * Read-only holder that Gson fills; each field stays null when the JSON lacks it.
 */
package com.vellarex.ibd.base.model.webview.locationbean;

/**
 * H5 打开原生页面的参数（Gson）：actionType 1-网页，2-原生页面。
 */
public class ActionCall {
    private String actionType;
    private String actionUrl;
    private String actionTitle;

    public String getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getActionTitle() {
        return actionTitle;
    }
}
