/*
 * Typed view holder for layout widget_activity_basic_function_intro. inflate creates the view
 * tree, and the private constructor resolves the back icon, the title, the intro title and content
 * texts, and the next button by id once. Callers then use those fields directly.
 */
package com.vellarex.ibd.model.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellarex.ibd.model.widget.R;

/** Binding of layout widget_activity_basic_function_intro. */
public final class WidgetActivityBasicFunctionIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final Button btnNext;

  private WidgetActivityBasicFunctionIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvIntroTitle = rootView.findViewById(R.id.tv_intro_title);
    this.tvIntroContent = rootView.findViewById(R.id.tv_intro_content);
    this.btnNext = rootView.findViewById(R.id.btn_next);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityBasicFunctionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityBasicFunctionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root the parent's layout params.
    // Adding it is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_activity_basic_function_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException unless the layout root is a LinearLayout.
    return new WidgetActivityBasicFunctionIntroBinding((LinearLayout) root);
  }
}
