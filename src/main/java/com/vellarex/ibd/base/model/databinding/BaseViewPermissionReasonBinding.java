/*
 * Inflates the permission reason layout directly into a parent the caller supplies, making that
 * parent the root, and binds the purpose and title texts found under it. The only inflate path
 * requires a parent and ends in bind, which needs both texts to be present. The root stays a plain
 * View with no cast.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;

/**
 * ViewBinding for base_view_permission_reason.xml.
 * The layout is inflated directly into the given parent, which becomes the root.
 */
public final class BaseViewPermissionReasonBinding implements ViewBinding {

    private final View rootView;
    public final TextView reasonPurpose;
    public final TextView reasonTitle;

    private BaseViewPermissionReasonBinding(
            @NonNull View rootView,
            @NonNull TextView reasonPurpose,
            @NonNull TextView reasonTitle) {
        this.rootView = rootView;
        this.reasonPurpose = reasonPurpose;
        this.reasonTitle = reasonTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewPermissionReasonBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message "parent" before inflating, because the @NonNull annotation does
        // not stop a null at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent here, so bind receives parent as the root.
        inflater.inflate(R.layout.base_view_permission_reason, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseViewPermissionReasonBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so if reason_purpose is found but reason_title is not, the
        // exception names reason_title.
        int id = R.id.reason_purpose;
        TextView reasonPurpose = ViewBindings.findChildViewById(rootView, id);
        if (reasonPurpose != null) {
            id = R.id.reason_title;
            TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (reasonTitle != null) {
                return new BaseViewPermissionReasonBinding(rootView, reasonPurpose, reasonTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
