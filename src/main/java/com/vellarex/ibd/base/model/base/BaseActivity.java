/*
 * Base activity that runs two overridable setup hooks right after creation, offers a transparent
 * system-bar mode and a long toast, and answers cached view lookups from its own per-activity
 * cache.
 */
package com.vellarex.ibd.base.model.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.kanyun.kace.AndroidExtensionsBase;
import com.kanyun.kace.AndroidExtensionsImpl;
import com.vellarex.ibd.base.model.util.ToastUtil;

/**
 * 所有Activity的基类：onCreate 之后依次调用 initView()、initListener()。
 * It implements AndroidExtensionsBase, so the synthetic view accessors work on every page.
 */
public class BaseActivity extends AppCompatActivity implements AndroidExtensionsBase {
    private final AndroidExtensionsImpl viewCache = new AndroidExtensionsImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks run after super.onCreate, with initView first, so listeners can attach to
        // views set up in initView.
        initView();
        initListener();
    }

    public void initView() {
    }

    public void initListener() {
    }

    /** 透明状态栏和导航栏，内容绘制到状态栏下面。 */
    public void setTransparentStatusBarAndNavigation() {
        Window window = getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or the transparent
        // colours below have no effect; the layout flags let content draw behind the bars while
        // keeping the insets stable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public void showLongToast(String msg) {
        ToastUtil.showLongToast(this, msg);
    }

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        return viewCache.findViewByIdCached(owner, id, viewClass);
    }
}
