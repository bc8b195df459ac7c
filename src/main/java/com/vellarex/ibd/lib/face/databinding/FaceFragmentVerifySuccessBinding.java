/*
 * Binds the views of the verify-success layout to typed fields. Callers use inflate, which
 * inflates the layout without attaching it and then calls bind. bind looks up each required child
 * by ID in a fixed order and throws on the first one it cannot find. The fields are set once in
 * the private constructor, and getRoot returns the RelativeLayout root.
 */
package com.vellarex.ibd.lib.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.lib.face.R;
import com.google.android.material.button.MaterialButton;

public final class FaceFragmentVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnReturnHome;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View view;

  private FaceFragmentVerifySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReturnHome, @NonNull ConstraintLayout clProgressBar,
      @NonNull ImageView imageSuccess, @NonNull ProgressBar pb, @NonNull TextView textBottom,
      @NonNull TextView tv, @NonNull View view) {
    this.rootView = rootView;
    this.btnReturnHome = btnReturnHome;
    this.clProgressBar = clProgressBar;
    this.imageSuccess = imageSuccess;
    this.pb = pb;
    this.textBottom = textBottom;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceFragmentVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceFragmentVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.face_fragment_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceFragmentVerifySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding the missing
    // view's ID. The code after the block turns that ID into a resource name for the exception
    // message.
    missingId: {
      id = R.id.btn_return_home;
      MaterialButton btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FaceFragmentVerifySuccessBinding((RelativeLayout) rootView, btnReturnHome,
          clProgressBar, imageSuccess, pb, textBottom, tv, view);
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
