/*
 * Wraps the privacy document screen so callers reach its retry button, error panel, progress bar,
 * back text, title text and web view through typed fields instead of repeated lookups. An instance
 * comes from one of the inflate overloads or from bind on a view that is already inflated. Both
 * inflate paths end in bind, which checks that every required child exists before the constructor
 * runs. The fields are set once and never reassigned, so a binding stays tied to the view tree it
 * was built from.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for base_activity_privacy_doc.xml.
 */
public final class BaseActivityPrivacyDocBinding implements ViewBinding {

    /**
     * Kept private and handed out only through getRoot, which returns the concrete LinearLayout
     * type rather than a plain View.
     */
    private final LinearLayout rootView;
    public final MaterialButton btnRetry;
    public final LinearLayout errorView;
    public final ProgressBar progress;
    public final TextView tvBack;
    public final TextView tvError;
    public final TextView tvTitle;
    public final WebView webView;

    private BaseActivityPrivacyDocBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnRetry,
            @NonNull LinearLayout errorView,
            @NonNull ProgressBar progress,
            @NonNull TextView tvBack,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorView = errorView;
        this.progress = progress;
        this.tvBack = tvBack;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static BaseActivityPrivacyDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityPrivacyDocBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because with attach set it would return the
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        // Passing the parent still lets the inflater build matching layout params, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.base_activity_privacy_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven children in a fixed order and builds the binding only when all of them
     * are found; otherwise it throws.
     */
    @NonNull
    public static BaseActivityPrivacyDocBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, so when a lookup returns null the
        // exception names the first missing view. For example, if btn_retry is found but
        // error_view is not, id is still R.id.error_view when the nesting falls through.
        int id;
        id = R.id.btn_retry;
        MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
        if (btnRetry != null) {
            id = R.id.error_view;
            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.tv_back;
                    TextView tvBack = ViewBindings.findChildViewById(rootView, id);
                    if (tvBack != null) {
                        id = R.id.tv_error;
                        TextView tvError = ViewBindings.findChildViewById(rootView, id);
                        if (tvError != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.web_view;
                                WebView webView = ViewBindings.findChildViewById(rootView, id);
                                if (webView != null) {
                                    // The cast assumes the layout root is a LinearLayout, so any
                                    // other root type fails here with a ClassCastException.
                                    return new BaseActivityPrivacyDocBinding((LinearLayout) rootView,
                                            btnRetry, errorView, progress, tvBack, tvError, tvTitle, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact layout id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
