/*
 * Shows a web page inside a fragment, either as a full screen or embedded in a parent fragment.
 * initChildView works out the URL from the arguments and builds a WebHostView from a spec. It
 * attaches a JavaScript bridge whose scan, photo and navigation requests start other screens, and
 * a listener that loads an ad once, reports content height when embedded and forwards file-chooser
 * requests. Results from those screens return through onActivityResult, matched by request code,
 * and reach the page through the callback names saved when each request began. The host is
 * registered with WebBackRegistry between onStart and onStop, and the host and bridge are released
 * in onDestroyView.
 */
package com.vellarex.ibd.base.model.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.base.BaseFragment;
import com.vellarex.ibd.base.model.bean.CallNavigation;
import com.vellarex.ibd.base.model.bean.PoiInfo;
import com.vellarex.ibd.base.model.cache.UserLocationCache;
import com.vellarex.ibd.base.model.config.ConfigKt;
import com.vellarex.ibd.base.model.config.OpenPageAction;
import com.vellarex.ibd.base.model.event.WebViewContentHeightEvent;
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity;
import com.vellarex.ibd.base.model.scanning.bean.ZxingConfig;
import com.vellarex.ibd.base.model.util.BitmapUtilsKt;
import com.vellarex.ibd.base.model.util.FileUtilsKt;
import com.vellarex.ibd.base.model.util.ShareUtils;
import com.vellarex.ibd.base.model.util.StringToHex;
import com.vellarex.ibd.base.model.util.ToastUtil;
import com.vellarex.ibd.base.model.util.UrlUtilsKt;
import com.vellarex.ibd.base.model.weidget.navigation.NavigationPopupWindow;
import com.vellarex.ibd.webview.PageMode;
import com.vellarex.ibd.webview.WebHostListener;
import com.vellarex.ibd.webview.WebHostSpec;
import com.vellarex.ibd.webview.WebHostView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用 webView Fragment 的显示界面
 */
public class WebViewFragment extends BaseFragment {
    /**
     * Request codes that let onActivityResult tell the QR scan, photo pick and file chooser
     * results apart.
     */
    private static final int REQ_QR_CODE = 1000;
    private static final int REQ_PHOTO = 1001;
    private static final int REQ_FILE_CHOOSER = 1002;

    /**
     * Set when the fragment sits inside a parent fragment; it turns off sharing and the ad and
     * turns on height measuring.
     */
    private boolean embedded;
    /**
     * Keeps the ad to one load per view; onDestroyView resets it so a recreated view loads the ad
     * again.
     */
    private boolean adLoaded;
    private VellarexBridge vellarexBridge;
    /**
     * JavaScript callback names saved when the page asks for a scan or photo; a result is
     * delivered only if the matching name is non-empty.
     */
    private String QRCodeCallback = "";
    private String photoCallback = "";
    /**
     * Resolved in initChildView and then used by the spec, the allowed-host list and sharing.
     */
    private String fullUrl = "";
    private View view;

    private WebHostView webHost;
    private String currentTitle = "";
    /**
     * Starts at -1 so the first height of 2 or more is posted; for example 500 gives a gap of 501.
     * A first height of 0 gives a gap of 1 and is not posted.
     */
    private int lastPostedHeight = -1;

    /**
     * Stores only "cardName" and "url". Keys read later, such as openPageAction, openUrl, arg1,
     * showCloseIcon and imageUrl, must be added to the arguments by the caller.
     */
    public static WebViewFragment newInstance(String tabName, String pagePath) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("cardName", tabName);
        args.putString("url", pagePath);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String tabName, String pagePath, String isShowAD) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("cardName", tabName);
        args.putString("url", pagePath);
        args.putString("isShowAD", isShowAD);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTabName() {
        // Returns an empty string when the fragment has no arguments.
        return (getArguments() != null) ? getArguments().getString("cardName", "") : "";
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because initChildView looks up the host container in it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.base_fragment_commen_webview, container, false);
        return view;
    }

    @Override
    public void initChildView() {
        Bundle args = getArguments();
        // With no arguments nothing is built and webHost stays null, which is why the lifecycle
        // methods check it.
        if (args == null) return;

        embedded = (getParentFragment() != null);

        // For H5_ACTION the page comes from the hex-encoded "openUrl" argument; otherwise it comes
        // from "url". Either path is then resolved against the configured base URL.
        int openPageAction = args.getInt("openPageAction", OpenPageAction.DEFAULT.getModel());
        String pagePath = args.getString("url", "");
        String path = openPageAction == OpenPageAction.H5_ACTION.getModel()
                ? StringToHex.hexStringToString(args.getString("openUrl", ""))
                : pagePath;
        fullUrl = UrlUtilsKt.getFullPath(path, ConfigKt.getConfigBaseUrl());

        // Must run after both embedded and fullUrl are set, because shouldShowShare reads them.
        boolean showShare = shouldShowShare(args);

        ViewGroup container = view.findViewById(R.id.web_host_container);
        webHost = new WebHostView(requireContext());
        container.addView(webHost, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Height measuring is on only when embedded; loads time out after 15 s with one automatic
        // retry, and navigation is limited to buildAllowedHosts.
        WebHostSpec spec = new WebHostSpec.Builder(fullUrl)
                .mode(PageMode.Display)
                .textZoom(100)
                .shareEnabled(showShare)
                .showCloseIcon(isShowCloseIcon())
                .measureHeight(embedded)
                .timeoutMs(15000L)
                .maxAutoRetry(1)
                .allowedHosts(buildAllowedHosts())
                .primaryColor(getResources().getColor(R.color.colorPrimary))
                .debuggable(false)
                .build();
        webHost.setSpec(spec);

        // Each callback saves the page's callback name before starting the other screen, so
        // onActivityResult can reply to the right function.
        vellarexBridge = new VellarexBridge(webHost, new BridgeCallback() {
            @Override
            public void openCamera(String data) {
                QRCodeCallback = data;
                openCameraActivity();
            }

            @Override
            public void openPhoto(String data) {
                photoCallback = data;
                openPhotoActivity();
            }

            @Override
            public void openPlanManager(String data) {
                // The start point is the cached user location. Latitude and longitude arrive as
                // strings, and a non-numeric value makes Double.parseDouble throw. A missing
                // navigation type defaults to "0".
                CallNavigation callNavigation = new Gson().fromJson(data, CallNavigation.class);
                PoiInfo poiInfo = UserLocationCache.getLocationPoiInfo();
                double[] startPoint = new double[]{poiInfo.getLat(), poiInfo.getLng()};
                double[] endPoint = new double[]{
                        Double.parseDouble(callNavigation.getLat()),
                        Double.parseDouble(callNavigation.getLng())
                };
                String navigationType = TextUtils.isEmpty(callNavigation.getNavigationType()) ? "0" : callNavigation.getNavigationType();
                NavigationPopupWindow popup = new NavigationPopupWindow(getContext(), startPoint, endPoint, navigationType);
                popup.show();
            }
        });
        // Pages reach the bridge under the name "vellarexBridge".
        webHost.addBridge("vellarexBridge", vellarexBridge);

        webHost.setListener(new WebHostListener() {
            @Override
            public void onPageFinished(String url, String title) {
                // Only a standalone fragment loads the ad, and only on the first finished page of
                // this view.
                if (!embedded && !adLoaded) {
                    adLoaded = true;
                    loadAD(R.id.fl_banner);
                }
            }

            @Override
            public void onTitleChanged(String title) {
                // Empty titles are ignored, so the last real title, or the tab name when there is
                // none, is shared.
                if (!TextUtils.isEmpty(title)) currentTitle = title;
            }

            @Override
            public void onContentHeight(int height) {
                // Changes of 2 px or less are dropped; from 500, a height of 502 is ignored and
                // 503 is posted.
                if (embedded && Math.abs(height - lastPostedHeight) > 2) {
                    lastPostedHeight = height;
                    EventBus.getDefault().post(new WebViewContentHeightEvent(height));
                }
            }

            @Override
            public void onFileChooser(String[] acceptTypes, boolean multiple) {
                openFileChooser(acceptTypes, multiple);
            }

            @Override
            public void onCloseRequested() {
                finishThis();
            }
        });

        // Loads only after the spec, bridge and listener are in place, so early page events are
        // not missed.
        webHost.load(fullUrl);

        if (showShare) setupShareMenu(args);
    }

    @Override
    public void initListener() {
        // The toolbar belongs to the host activity; in close-icon mode its navigation icon becomes
        // a close icon, and a tap always goes through backClose.
        Toolbar toolbar = getActivity() == null ? null : getActivity().findViewById(R.id.toolbar);
        if (toolbar == null) return;
        if (isShowCloseIcon()) {
            toolbar.setNavigationIcon(R.drawable.base_icon_close_white);
        }
        toolbar.setNavigationOnClickListener(v -> backClose());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webHost != null) {
            // The host stays registered only while the fragment is started; onStop unregisters it
            // before calling super.
            WebBackRegistry.register(webHost);
            webHost.onHostResume();
        }
    }

    @Override
    public void onStop() {
        if (webHost != null) {
            WebBackRegistry.unregister(webHost);
            webHost.onHostPause();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (webHost != null) {
            // Unregistered again because a destroy may not follow a stop. Nulling the field makes
            // later callbacks, such as onActivityResult, skip the host.
            WebBackRegistry.unregister(webHost);
            webHost.onHostDestroy();
            webHost = null;
        }
        adLoaded = false;
        if (vellarexBridge != null) {
            vellarexBridge.onDestroy();
            vellarexBridge = null;
        }
        super.onDestroyView();
    }

    protected void loadAD(int viewId) {
        // No-op hook; subclasses may load an ad into the given container.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host handles file-chooser results first; a true return means the result was consumed
        // and nothing else runs.
        if (requestCode == REQ_FILE_CHOOSER && webHost != null
                && webHost.setFileChooserResult(requestCode, resultCode, data)) {
            return;
        }
        // The scanner returns its text in the "codedContent" extra; an empty result shows an
        // invalid-QR-code toast.
        if (requestCode == REQ_QR_CODE && data != null && !TextUtils.isEmpty(QRCodeCallback)) {
            String result = data.getStringExtra("codedContent");
            if (!TextUtils.isEmpty(result)) {
                if (vellarexBridge != null) vellarexBridge.callbackJs(QRCodeCallback, result);
            } else {
                showLongToast("无效二维码");
            }
        }
        if (requestCode == REQ_PHOTO && data != null && !TextUtils.isEmpty(photoCallback)) {
            // The picked image is copied into the cache and sent to the page as Base64; a failed
            // copy or a released bridge shows a failure toast.
            String copy = FileUtilsKt.copyUriToCache(getContext(), data.getData());
            if (!TextUtils.isEmpty(copy)) {
                if (vellarexBridge != null) {
                    vellarexBridge.callbackJs(photoCallback, BitmapUtilsKt.imageToBase64(copy));
                } else {
                    showLongToast("获取失败");
                }
            } else {
                showLongToast("获取失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sharing needs all of these: not embedded, a non-zero "arg1", both channel values set, and no
     * cicAllowShareOut=0 in the URL. A missing parameter gives null, which still allows sharing.
     */
    private boolean shouldShowShare(Bundle args) {
        if (embedded) return false;
        if (args.getInt("arg1", 0) == 0) return false;
        if (TextUtils.isEmpty(ConfigKt.getChannelA()) || TextUtils.isEmpty(ConfigKt.getChannelB())) {
            return false;
        }
        String allowShare = Uri.parse(fullUrl).getQueryParameter("cicAllowShareOut");
        return !"0".equals(allowShare);
    }

    private void setupShareMenu(Bundle args) {
        if (getActivity() == null) return;
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        if (toolbar == null) return;
        toolbar.inflateMenu(R.menu.menu_webview_share);
        // Only the share item is handled; other items return false so the toolbar can process
        // them.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_action_location) {
                if (getActivity() != null) {
                    String image = args.getString("imageUrl", "");
                    ShareUtils.Companion.initShare(getActivity(), fullUrl,
                            TextUtils.isEmpty(currentTitle) ? getTabName() : currentTitle,
                            image, "");
                }
                return true;
            }
            return false;
        });
    }

    private boolean isShowCloseIcon() {
        if (getArguments() == null) return false;
        return getArguments().getBoolean("showCloseIcon", false);
    }

    /**
     * In close-icon mode back always closes; otherwise it steps back through the page history and
     * closes only when the host cannot go back.
     */
    private void backClose() {
        if (isShowCloseIcon()) {
            finishThis();
            return;
        }
        if (webHost != null && webHost.goBack()) return;
        finishThis();
    }

    /**
     * Holds the base-URL host, the page host if it is different, and a fixed transit host. A page
     * on the base host gives [base host, transit-host.example].
     */
    private List<String> buildAllowedHosts() {
        List<String> hosts = new ArrayList<>();
        String configHost = Uri.parse(ConfigKt.getConfigBaseUrl()).getHost();
        if (!TextUtils.isEmpty(configHost)) hosts.add(configHost);
        String pageHost = Uri.parse(fullUrl).getHost();
        if (!TextUtils.isEmpty(pageHost) && !hosts.contains(pageHost)) hosts.add(pageHost);
        hosts.add("transit-host.example");
        return hosts;
    }

    private void openFileChooser(String[] acceptTypes, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A single accept type becomes the MIME type; none or several fall back to any type.
        intent.setType(acceptTypes != null && acceptTypes.length == 1 ? acceptTypes[0] : "*/*");
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQ_FILE_CHOOSER);
        } catch (Exception e) {
            // If no chooser can start, the host gets result code 0 with null data, so the page's
            // file request still gets an answer.
            if (webHost != null) {
                webHost.setFileChooserResult(REQ_FILE_CHOOSER, 0, null);
            }
            ToastUtil.showLongToast(requireContext(), "未找到文件选择器");
        }
    }

    private void openCamera() {
        // Uses webHost's context, so it needs a live host. Bar-code decoding is off, so only QR
        // codes are scanned.
        Intent intent = new Intent(webHost.getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(false);
        config.setShowbottomLayout(false);
        config.setShake(true);
        config.setPlayBeep(true);
        config.setFrameLineColor(R.color.colorAccent);
        config.setReactColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQ_QR_CODE);
    }

    private void openCameraActivity() {
        openCamera();
    }

    private void openPhotoActivity() {
        // Picks one image from external media storage; the result arrives under REQ_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_PHOTO);
    }
}
