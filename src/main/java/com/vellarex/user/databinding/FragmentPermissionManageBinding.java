/*
 * Binds the fragment_permission_manage layout, whose root is a ScrollView, to typed fields for its
 * settings button and permission list container. inflate builds the layout and passes it to bind.
 * bind finds both children in order and throws with the missing view's resource name if either one
 * is absent.
 */
package com.vellarex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.user.R;

/**
 * 权限管理页 ViewBinding 包装类。
 *
 * <p>对应布局文件 {@code res/layout/fragment_permission_manage.xml}。
 * 包含「前往设置」按钮和权限列表容器（LinearLayout）。
 *
 * <p>注意：该 binding 的根布局是 {@link ScrollView}，{@link #getRoot()} 返回 ScrollView。
 */
public final class FragmentPermissionManageBinding implements ViewBinding {

    /** 根布局 ScrollView */
    @NonNull
    private final ScrollView rootView;

    // ─── 控件引用 ───────────────────────────────────────────────────────────────

    /** 「前往设置」按钮 */
    @NonNull
    public final Button btnGoSettings;

    /** 权限列表容器 */
    @NonNull
    public final LinearLayout llPermissionList;

    // ─── 构造函数 ────────────────────────────────────────────────────────────────

    private FragmentPermissionManageBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnGoSettings,
            @NonNull LinearLayout llPermissionList) {
        // Only bind calls this, after both lookups returned non-null, so the @NonNull fields hold
        // for every instance.
        this.rootView          = rootView;
        this.btnGoSettings     = btnGoSettings;
        this.llPermissionList  = llPermissionList;
    }

    // ─── ViewBinding 接口实现 ────────────────────────────────────────────────────

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView that was given to bind, not the list container inside it.
        return rootView;
    }

    // ─── 静态工厂方法 ────────────────────────────────────────────────────────────

    /**
     * 从 LayoutInflater 创建 binding，不附加到父容器。
     */
    @NonNull
    public static FragmentPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 创建 binding。
     *
     * @param attachToRoot 是否将 inflate 结果附加到 parent
     */
    @NonNull
    public static FragmentPermissionManageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup     parent,
            boolean                 attachToRoot) {
        // Passing parent with false lets the inflater derive LayoutParams for the ScrollView root
        // without attaching it; attachment is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_permission_manage, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将已 inflate 的 View 绑定为 {@link FragmentPermissionManageBinding}。
     * 若 View 缺少必要 id 则抛 {@link NullPointerException}。
     */
    @NonNull
    public static FragmentPermissionManageBinding bind(@NonNull View root) {
        int id;
        // id is assigned before each lookup, so after a break it names the view that was not
        // found. Because btn_go_settings is checked first, it is the only one reported if both
        // views are missing.
        missingId: {

            // ── btn_go_settings ────────────────────────────────────────────────────
            id = R.id.btn_go_settings;
            // A view of another type under this ID fails with ClassCastException here, before the
            // null check runs.
            Button btnGoSettings = ViewBindings.findChildViewById(root, id);
            if (btnGoSettings == null) {
                break missingId;
            }

            // ── ll_permission_list ────────────────────────────────────────────────
            id = R.id.ll_permission_list;
            LinearLayout llPermissionList = ViewBindings.findChildViewById(root, id);
            if (llPermissionList == null) {
                break missingId;
            }

            // ── 所有控件均存在，构建 binding 对象 ──────────────────────────────────
            return new FragmentPermissionManageBinding(
                    (ScrollView) root,
                    btnGoSettings,
                    llPermissionList);
        }

        // ── 有控件缺失，抛异常 ────────────────────────────────────────────────
        String missingIdName = root.getResources().getResourceName(id);
        // Example: when ll_permission_list is absent, id still holds R.id.ll_permission_list, and
        // the message ends with its full resource name, package:id/ll_permission_list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
