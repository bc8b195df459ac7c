/*
 * Binds the web view dialog layout: a title, two buttons, a divider view and a frame that hosts
 * web content, under a ConstraintLayout root. Each inflate overload builds the tree and hands its
 * root to bind. bind looks up all five children and throws before construction if any one is
 * missing. The final fields keep references to the views found at bind time, and getRoot returns
 * the same ConstraintLayout that bind cast.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;

/**
 * ViewBinding for base_fragment_webview_dialog.xml.
 */
public final class BaseFragmentWebviewDialogBinding implements ViewBinding {

    /**
     * Private so the root is reached only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final Button button1;
    public final Button button2;
    public final View divider2;
    public final TextView title;
    public final FrameLayout webHostContainer;

    private BaseFragmentWebviewDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull View divider2,
            @NonNull TextView title,
            @NonNull FrameLayout webHostContainer) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.divider2 = divider2;
        this.title = title;
        this.webHostContainer = webHostContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root is inflated detached and without container layout params.
     */
    @NonNull
    public static BaseFragmentWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentWebviewDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater returns the new root, which bind expects. A true
        // value would return the parent and make bind search and cast the wrong view. addView
        // attaches the root afterwards when asked.
        View root = inflater.inflate(R.layout.base_fragment_webview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentWebviewDialogBinding bind(@NonNull View rootView) {
        // The lookups run as button1, button2, divider2, title, web_host_container. id is updated
        // before each one, so when, say, button1 and button2 are found but divider2 is not, id
        // still holds R.id.divider2 for the message.
        int id = R.id.button1;
        Button button1 = ViewBindings.findChildViewById(rootView, id);
        if (button1 != null) {
            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 != null) {
                id = R.id.divider2;
                View divider2 = ViewBindings.findChildViewById(rootView, id);
                if (divider2 != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.web_host_container;
                        FrameLayout webHostContainer = ViewBindings.findChildViewById(rootView, id);
                        if (webHostContainer != null) {
                            // Construction is reached only when all five lookups succeed, and the
                            // root must be a ConstraintLayout or the cast throws.
                            return new BaseFragmentWebviewDialogBinding(
                                    (ConstraintLayout) rootView,
                                    button1,
                                    button2,
                                    divider2,
                                    title,
                                    webHostContainer);
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the first id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
