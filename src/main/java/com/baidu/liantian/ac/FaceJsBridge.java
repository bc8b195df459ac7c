/*
 * Wraps one WebView for script calls. getSd forwards its string to
 * A731a43eff096238c3bc14a155e95f80aee01f00d. The static access$000 returns a WebView for a given
 * bridge, so code outside the class can reach the private view.
 */
package com.baidu.liantian.ac;

import android.webkit.WebView;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class FaceJsBridge {

    private final WebView mWebView;

    public FaceJsBridge(WebView webView) {
        this.mWebView = webView;
    }

    // Gives the bridge's callbacks access to the web view
    public static WebView access$000(FaceJsBridge bridge) {
        return (WebView) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15470, null, bridge);
    }

    public void getSd(String str) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15469, this, str);
    }
}
