/*
 * Binds one item_permission row, a LinearLayout holding three TextViews for a permission's name,
 * purpose and status, to typed fields. inflate builds a row and hands it to bind. bind looks up
 * the three views in order and either builds the binding or throws, naming the first missing ID.
 */
package com.vellarex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.user.R;

/**
 * 权限列表项 ViewBinding 包装类。
 *
 * <p>对应布局文件 {@code res/layout/item_permission.xml}。
 *
 * <p>根布局为 LinearLayout，包含权限名称、用途说明与授权状态三个 TextView。
 */
public final class ItemPermissionBinding implements ViewBinding {

    /** 根布局 LinearLayout */
    @NonNull
    private final LinearLayout rootView;

    // ─── 控件引用 ───────────────────────────────────────────────────────────────

    /** 权限名称 */
    @NonNull
    public final TextView tvPermissionName;

    /** 权限用途说明 */
    @NonNull
    public final TextView tvPermissionPurpose;

    /** 授权状态文字 */
    @NonNull
    public final TextView tvPermissionStatus;

    // ─── 构造函数 ────────────────────────────────────────────────────────────────

    private ItemPermissionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView     tvPermissionName,
            @NonNull TextView     tvPermissionPurpose,
            @NonNull TextView     tvPermissionStatus) {
        // Called only from bind once all three views were found, so every field is non-null.
        this.rootView              = rootView;
        this.tvPermissionName      = tvPermissionName;
        this.tvPermissionPurpose   = tvPermissionPurpose;
        this.tvPermissionStatus    = tvPermissionStatus;
    }

    // ─── ViewBinding 接口实现 ────────────────────────────────────────────────────

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the row's root LinearLayout that was passed to bind.
        return rootView;
    }

    // ─── 静态工厂方法 ────────────────────────────────────────────────────────────

    /**
     * 从 LayoutInflater 创建 binding，不附加到父容器。
     */
    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams; the overload that
        // takes a parent supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 创建 binding。
     *
     * @param attachToRoot 是否将 inflate 结果附加到 parent
     */
    @NonNull
    public static ItemPermissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup     parent,
            boolean                 attachToRoot) {
        // attach is passed as false so the inflater uses parent only for LayoutParams; the row is
        // added to parent solely by the branch below.
        View root = inflater.inflate(R.layout.item_permission, parent, false);
        if (attachToRoot) {
            // Requires a non-null parent, since addView is called on it when attachToRoot is true;
            // the row is appended as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将已 inflate 的 View 绑定为 {@link ItemPermissionBinding}。
     * 若 View 缺少必要 id 则抛 {@link NullPointerException}。
     */
    @NonNull
    public static ItemPermissionBinding bind(@NonNull View root) {
        int id;
        // Lookup order is name, purpose, status. If purpose and status were both missing, the
        // message would name tv_permission_purpose, because the block is left at the first null.
        missingId: {

            // ── tv_permission_name ────────────────────────────────────────────────
            id = R.id.tv_permission_name;
            // A view under this ID whose type is not TextView fails with ClassCastException here.
            TextView tvPermissionName = ViewBindings.findChildViewById(root, id);
            if (tvPermissionName == null) {
                break missingId;
            }

            // ── tv_permission_purpose ─────────────────────────────────────────────
            id = R.id.tv_permission_purpose;
            TextView tvPermissionPurpose = ViewBindings.findChildViewById(root, id);
            if (tvPermissionPurpose == null) {
                break missingId;
            }

            // ── tv_permission_status ──────────────────────────────────────────────
            id = R.id.tv_permission_status;
            TextView tvPermissionStatus = ViewBindings.findChildViewById(root, id);
            if (tvPermissionStatus == null) {
                break missingId;
            }

            // ── 所有控件均存在，构建 binding 对象 ──────────────────────────────────
            return new ItemPermissionBinding(
                    (LinearLayout) root,
                    tvPermissionName,
                    tvPermissionPurpose,
                    tvPermissionStatus);
        }

        // ── 有控件缺失，抛异常 ────────────────────────────────────────────────
        String missingIdName = root.getResources().getResourceName(id);
        // Nothing is bound when this is thrown. id still holds the failed lookup and has become a
        // resource name such as package:id/tv_permission_status for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
