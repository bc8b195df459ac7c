/*
 * View binding for the progress dialog layout: it inflates the layout, casts its root to
 * LinearLayout, and looks up the progress bar and the two text views once, exposing them as
 * fields.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellarex.ibd.base.model.R;

/** Binding of layout base_dialog_progress. */
public final class BaseDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBaseProgressTitle;

  @NonNull
  public final TextView tvBaseProgressMsg;

  /**
   * All three ids must exist in the layout, because the lookups happen only once, here, and are
   * never repeated.
   */
  private BaseDialogProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.progress = rootView.findViewById(R.id.progress);
    this.tvBaseProgressTitle = rootView.findViewById(R.id.tv_base_progress_title);
    this.tvBaseProgressMsg = rootView.findViewById(R.id.tv_base_progress_msg);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get its layout parameters but not attached, then added by
    // hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.base_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BaseDialogProgressBinding((LinearLayout) root);
  }
}
