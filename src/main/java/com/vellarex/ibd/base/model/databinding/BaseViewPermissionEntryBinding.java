/*
 * Inflates the permission entry layout straight into a parent the caller supplies, so that parent
 * becomes the binding's root, and its action text, dot view and entry text are found beneath it.
 * There is no parent-less inflate and no attach flag. bind keeps the root as a plain View with no
 * cast, so any container type can host it.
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
 * ViewBinding for base_view_permission_entry.xml.
 * The layout is inflated directly into the given parent, which becomes the root.
 */
public final class BaseViewPermissionEntryBinding implements ViewBinding {

    private final View rootView;
    public final TextView entryAction;
    public final View entryDot;
    public final TextView entryText;

    private BaseViewPermissionEntryBinding(
            @NonNull View rootView,
            @NonNull TextView entryAction,
            @NonNull View entryDot,
            @NonNull TextView entryText) {
        this.rootView = rootView;
        this.entryAction = entryAction;
        this.entryDot = entryDot;
        this.entryText = entryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewPermissionEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before any inflating, since the @NonNull annotation
        // is not checked at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent. Its return value is not needed
        // because bind is given parent directly.
        inflater.inflate(R.layout.base_view_permission_entry, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseViewPermissionEntryBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if entry_action is found but entry_dot is not, the
        // exception names entry_dot.
        int id = R.id.entry_action;
        TextView entryAction = ViewBindings.findChildViewById(rootView, id);
        if (entryAction != null) {
            id = R.id.entry_dot;
            View entryDot = ViewBindings.findChildViewById(rootView, id);
            if (entryDot != null) {
                id = R.id.entry_text;
                TextView entryText = ViewBindings.findChildViewById(rootView, id);
                if (entryText != null) {
                    return new BaseViewPermissionEntryBinding(rootView, entryAction, entryDot, entryText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
