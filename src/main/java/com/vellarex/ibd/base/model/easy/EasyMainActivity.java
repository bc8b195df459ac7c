/*
 * Hosts one BaseFragment chosen at runtime from the launching Intent's "className" extra, inside a
 * shared layout with an optional toolbar and an optional transparent status bar. initView sets the
 * layout, applies status-bar padding, then either sets up the toolbar or hides it and stretches
 * the container, and finally creates and attaches the fragment. The fragment field is then shared
 * by key and result handling: back presses go to WebBackRegistry, then to the fragment, then close
 * the activity with a custom animation.
 */
package com.vellarex.ibd.base.model.easy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.base.BaseActivity;
import com.vellarex.ibd.base.model.base.BaseFragment;
import com.vellarex.ibd.base.model.util.AppUtilsKt;
import com.vellarex.ibd.base.model.webview.WebBackRegistry;

/**
 * @Description: 所有页面的入口Activity
 * 启动这个activity时可传入参数
 * "className"(BaseFragment子类的类名), "showTitle", "title", "showTransparentStatusBar"
 */
public class EasyMainActivity extends BaseActivity {
    /**
     * Assigned only by initFragment; onKeyDown and onActivityResult dereference it directly, so it
     * must be set before they run.
     */
    private BaseFragment fragment = null;
    private FrameLayout root = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content view is set, so this call comes
        // before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.base_activity_common);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        boolean showTransStatusBar = getIntent().getBooleanExtra("showTransparentStatusBar", false);
        if(showTransStatusBar){
            View root=findViewById(R.id.root_coor);
            // Pads the coordinator root by the status bar height so the content starts below the
            // now transparent bar.
            root.setPadding(0,AppUtilsKt.getStatusBarHeight(this),0,0);
            setTransparentStatusBarAndNavigation();
        }
        if (showTitle) {
            initToolbar(showTransStatusBar);
        } else {
            Toolbar mToolBar = findViewById(R.id.toolbar);
            mToolBar.setVisibility(View.GONE);
            // Without a toolbar, the container gets explicit pixel sizes from the display metrics,
            // for example 1080 by 2340 on such a display, replacing its XML layout params.
            root = (FrameLayout) findViewById(R.id.container);
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
            root.setLayoutParams(params);
        }
        initFragment();
    }

    @Override
    public void initListener() {
    }

    private void initToolbar(Boolean showTransimg) {
        Toolbar mToolBar = findViewById(R.id.toolbar);
        String bar_title = getIntent().getStringExtra("title");
        // A missing or empty title becomes "", so the toolbar shows a blank title.
        if (TextUtils.isEmpty(bar_title)) {
            bar_title = "";
        }
        // The toolbar turns transparent only together with the transparent status bar.
        if(showTransimg)mToolBar.setBackgroundColor(Color.TRANSPARENT);
        mToolBar.setTitle(bar_title);
        mToolBar.setNavigationOnClickListener(view -> {
            //监听返回按钮
            finishThis();
        });
    }

    private void initFragment() {
        Bundle arguments = getIntent().getExtras();
        try {
            // A missing "className" defaults to ErrorInfoFragment. Any exception, such as an
            // unknown class, a class that is not a BaseFragment, or one without an accessible
            // no-argument constructor, is caught and falls back to ErrorInfoFragment.
            if (arguments != null) {
                fragment = (BaseFragment) Class.forName(
                        arguments.getString(
                                "className",
                                ErrorInfoFragment.class.getName()
                        ))
                        .newInstance();
            } else {
                fragment = new ErrorInfoFragment();
            }
        } catch (Exception e) {
            fragment = new ErrorInfoFragment();
        }
        // The whole extras bundle, which is null when the Intent has no extras, becomes the
        // fragment's arguments.
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finishThis();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // WebBackRegistry gets the back key first, and a true result means it consumed the press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WebBackRegistry.dispatch()) {
                return true;
            }
        }
        // Every key, not only back, reaches the fragment before the activity's own handling.
        if (fragment.onKeyDown(keyCode, event)) {//Fragment处理
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//activity处理
            finishThis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishThis() {
        finish();
        // Called right after finish so the closing animations replace the default transition.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment mWxpay = getSupportFragmentManager().findFragmentByTag("pay_fragment");
        // A fragment tagged "pay_fragment" takes precedence for activity results over the hosted
        // fragment.
        if (mWxpay == null) {//没有支付Fragment时交给当前Fragment处理
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            mWxpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void statusBarColor(int color, boolean light) {
        final Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        final View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(visibility);
        // The light branch replaces the flags with light-status-bar plus layout-fullscreen,
        // dropping LAYOUT_STABLE, so dark icons show over a light color.
        if (light) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
