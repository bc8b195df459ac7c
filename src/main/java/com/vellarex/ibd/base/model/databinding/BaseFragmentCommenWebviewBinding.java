/*
 * Binds the common web view fragment layout: a ConstraintLayout root holding a banner frame and a
 * frame that hosts web content. The inflate overloads create the tree and pass it to bind, which
 * returns a binding only when both frames are present.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;

/**
 * ViewBinding for `base_fragment_commen_webview.xml`.
 * <p>
 * The root is a `ConstraintLayout`.
 */
public final class BaseFragmentCommenWebviewBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final FrameLayout flBanner;
    public final FrameLayout webHostContainer;

    private BaseFragmentCommenWebviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBanner,
            @NonNull FrameLayout webHostContainer) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.webHostContainer = webHostContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentCommenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentCommenWebviewBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent, which is what
        // bind needs. The parent is still passed so the root gets its layout params, and addView
        // attaches it when requested.
        View root = inflater.inflate(R.layout.base_fragment_commen_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentCommenWebviewBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so if fl_banner is found but web_host_container is not,
        // the exception names web_host_container.
        int id = R.id.fl_banner;
        FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
        if (flBanner != null) {
            id = R.id.web_host_container;
            FrameLayout webHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (webHostContainer != null) {
                // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
                return new BaseFragmentCommenWebviewBinding((ConstraintLayout) rootView, flBanner, webHostContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
