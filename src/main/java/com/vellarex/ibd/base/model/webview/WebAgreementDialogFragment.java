/*
 * Shows a non-cancellable dialog with a title, a WebHostView holding an agreement page, and reject
 * and accept buttons, and reports the choice through overridable hooks. The URL and title come
 * from the Bundle built by buildArguments. The URL is joined with the configured base URL and
 * loaded under a spec that limits hosts to the base URL's host plus one fixed host. When a
 * subclass requires scrolling to the bottom, accept starts disabled and is enabled by the scroll
 * event or by a check after the page finishes. The WebHostView is created in onViewCreated and
 * destroyed in onDismiss.
 */
package com.vellarex.ibd.base.model.webview;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.util.UrlUtilsKt;
import com.vellarex.ibd.webview.PageMode;
import com.vellarex.ibd.webview.WebHostListener;
import com.vellarex.ibd.webview.WebHostSpec;
import com.vellarex.ibd.webview.WebHostView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用网页协议对话框。<p/>
 *
 * 页面加载委托给 {@link WebHostView} + {@link WebHostListener}。
 *
 * 参数：
 * - url：加载的 URL（完整或相对路径，经 {@link UrlUtilsKt#getFullPath} 拼接 BaseUrl）
 * - title：标题
 * 子类可重写 {@link #onAgreementConfirmed()} / {@link #onAgreementCancelled()} 获得回调。
 */
public class WebAgreementDialogFragment extends DialogFragment {

    /**
     * Keys shared by buildArguments and the two getters below.
     */
    private static final String ARG_URL = "web_agreement_url";
    private static final String ARG_TITLE = "web_agreement_title";

    protected View rootView;
    private WebHostView webHost;

    /** 构建 url 与标题参数，子类可使用。 */
    public static Bundle buildArguments(String url, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        return args;
    }

    /**
     * No arguments or no URL key yields an empty string, which is still passed to getFullPath.
     */
    protected String getPageUrl() {
        Bundle args = getArguments();
        if (args == null) return "";
        return args.getString(ARG_URL, "");
    }

    /**
     * The default title is used both when there is no Bundle and when the key is absent.
     */
    protected String getPageTitle() {
        Bundle args = getArguments();
        if (args == null) return "隐私协议";
        return args.getString(ARG_TITLE, "隐私协议");
    }

    /** 子类可覆盖底部拒绝按钮文字。 */
    protected String getNegativeText() {
        return "拒绝";
    }

    /** 子类可覆盖是否需滚到底才能同意。 */
    protected boolean requireScrollToBottom() {
        // With the default false, accept is enabled from the start and enablePositive does
        // nothing.
        return false;
    }

    /** 子类可监听同意回调。 */
    protected void onAgreementConfirmed() {
    }

    /** 子类可监听拒绝回调。 */
    protected void onAgreementCancelled() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.base_fragment_webview_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.title);
        Button negative = view.findViewById(R.id.button1);
        Button positive = view.findViewById(R.id.button2);
        title.setText(getPageTitle());
        negative.setText(getNegativeText());

        // 把 WebHostView 塞进容器
        ViewGroup container = view.findViewById(R.id.web_host_container);
        // A new WebHostView is built for each created view and fills the container.
        webHost = new WebHostView(requireContext());
        container.addView(webHost, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The same configured base URL also supplies the first entry of the allowed host list.
        String fullUrl = UrlUtilsKt.getFullPath(getPageUrl(), com.vellarex.ibd.base.model.config.ConfigKt.getConfigBaseUrl());

        // 基础配置：协议页模式 + 小字号 + 显示进度 + 15s 超时重试一次
        webHost.setSpec(new WebHostSpec.Builder(fullUrl)
                .mode(PageMode.Agreement)
                .textZoom(80)
                .showProgress(true)
                .timeoutMs(15_000L)
                .maxAutoRetry(1)
                .allowedHosts(buildAllowedHosts())
                .primaryColor(getResources().getColor(R.color.colorPrimary))
                .debuggable(false)
                .build());

        // 需滚到底才能同意时，先禁用同意按钮
        if (requireScrollToBottom()) {
            // The grey colour matches the disabled state; the click listener also checks
            // isEnabled.
            positive.setEnabled(false);
            positive.setTextColor(getResources().getColor(R.color.textGray));
        }

        webHost.setListener(new WebHostListener() {
            @Override
            public void onScrollToBottom() {
                // enablePositive ignores repeated calls once the button is enabled.
                enablePositive(positive);
            }

            @Override
            public void onPageFinished(String url, String title) {
                // onScrollToBottom 可能在短页面上已经触发；这里再兜底判断一次
                if (requireScrollToBottom() && webHost != null && webHost.reachedBottom()) {
                    enablePositive(positive);
                }
            }
        });

        webHost.load(fullUrl);

        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        negative.setOnClickListener(v -> {
            onAgreementCancelled();
            dismissAllowingStateLoss();
        });
        positive.setOnClickListener(v -> {
            if (!v.isEnabled()) return;
            onAgreementConfirmed();
            dismissAllowingStateLoss();
        });

        // Together with the key listener, which returns true only for BACK, the dialog can be left
        // only through its two buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window there is nothing to size, so the method returns.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes 80% of the screen width and 60% of its height: 1080 x 2340 px gives 864
        // x 1404.
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nulling the field makes the listener's webHost != null check fail for any event that
        // arrives after dismissal.
        if (webHost != null) {
            webHost.onHostDestroy();
            webHost = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * Only acts when scrolling is required and the button is still disabled; it then enables it at
     * 18sp in the primary colour.
     */
    private void enablePositive(Button positive) {
        if (!requireScrollToBottom()) return;
        if (positive.isEnabled()) return;
        positive.setEnabled(true);
        positive.setTextSize(18);
        positive.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * The base URL's host is added first, and only if it parses to a non-empty host; the fixed
     * host is always added.
     */
    private List<String> buildAllowedHosts() {
        List<String> hosts = new ArrayList<>();
        String base = com.vellarex.ibd.base.model.config.ConfigKt.getConfigBaseUrl();
        String host = Uri.parse(base).getHost();
        if (host != null && !host.isEmpty()) hosts.add(host);
        // 额外信任的固定主机
        hosts.add("bus-service.example");
        return hosts;
    }
}
