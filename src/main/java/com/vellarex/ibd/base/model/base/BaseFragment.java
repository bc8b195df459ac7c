/*
 * Base fragment that splits view creation into a required root-view step and two optional setup
 * hooks. It also manages per-page helpers: one loading dialog at a time, delayed tasks on the main
 * thread and cached view lookups. Subclasses can override small query hooks for the tab name, key
 * handling and location need. onDestroy clears pending tasks and closes the dialog before the base
 * teardown.
 */
package com.vellarex.ibd.base.model.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kanyun.kace.AndroidExtensionsBase;
import com.kanyun.kace.AndroidExtensionsImpl;
import com.vellarex.ibd.base.model.util.CustomExtensionKt;
import com.vellarex.ibd.base.model.util.ToastUtil;

/**
 * 所有页面Fragment的基类，由 EasyMainActivity 按类名创建（需要无参构造）。
 * onCreateView 调用 initRootView，onViewCreated 依次调用 initChildView、initListener。
 */
public abstract class BaseFragment extends Fragment implements AndroidExtensionsBase {
    private final AndroidExtensionsImpl viewCache = new AndroidExtensionsImpl();
    /**
     * Tied to the main looper, so posted tasks run on the UI thread even when they are posted from
     * another thread.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    private AlertDialog loadingDialog;

    public BaseFragment() {
    }

    public abstract View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the root view exists, so requireView and view lookups work in both hooks;
        // initChildView comes first.
        initChildView();
        initListener();
    }

    public void initChildView() {
    }

    public void initListener() {
    }

    /** 标签页上显示的名称。 */
    public String getTabName() {
        return "";
    }

    /** 返回 true 表示页面已处理该按键（EasyMainActivity 转发）。 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** 是否需要定位。 */
    public boolean needLocation() {
        return false;
    }

    /** 把子页面放进本页面的容器 id。 */
    public void onAddChildFragment(@IdRes int containerId, Fragment fragment) {
        // Replaces whatever is in the container; commitAllowingStateLoss does not throw after
        // state is saved, but such a change may not be restored.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void finishThis() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLongToast(String msg) {
        if (getContext() != null) {
            ToastUtil.showLongToast(getContext(), msg);
        }
    }

    /** 显示加载对话框 */
    public void buildDialog() {
        buildDialog("", "加载中...");
    }

    public void buildDialog(String title, String msg) {
        // Closing first keeps a single dialog; without a context nothing new is shown, and the old
        // dialog is still gone.
        closedDialog();
        if (getContext() != null) {
            loadingDialog = CustomExtensionKt.loadingDialog(getContext(), title, msg, true);
        }
    }

    public void closedDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** 延时 delayMs 毫秒在主线程执行；页面销毁时取消 */
    public void postPoll(Runnable runnable, int delayMs) {
        pollHandler.postDelayed(runnable, delayMs);
    }

    public void removePoll(Runnable runnable) {
        pollHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        // Only tasks posted through this handler are dropped; the null token removes all of them.
        pollHandler.removeCallbacksAndMessages(null);
        closedDialog();
        super.onDestroy();
    }

    /** 本页面的 view，按 id 查找并缓存 */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdCached(int id) {
        // Passes View.class on every call, so T is set only by the caller's assignment, and a
        // wrong type throws there.
        return viewCache.findViewByIdCached(this, id, (Class<T>) View.class);
    }

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        return viewCache.findViewByIdCached(owner, id, viewClass);
    }
}
