/*
 * Binds the views of the custom_fragment_car_explanation layout to final fields, following an
 * inflate-then-bind path: inflate builds the tree, and bind finds each of the eleven required
 * children by ID before constructing the object. A missing child stops bind at that lookup and
 * raises an exception naming it, so a returned binding always has every field set.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.smart.model.custom.bus.R;
import com.vellarex.ibd.webview.WebHostView;
import com.google.android.material.button.MaterialButton;
import com.zhpan.bannerview.BannerViewPager;

public final class CustomFragmentCarExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Its content is user-editable text; the binding does no parsing or validation of what is
   * entered.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAddNum;

  @NonNull
  public final ImageView reduceNum;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tv;

  /**
   * BannerViewPager and WebHostView come from outside the Android SDK but are bound like platform
   * views; a layout declaring a different class at these IDs fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final BannerViewPager vpInformation;

  @NonNull
  public final WebHostView webView;

  private CustomFragmentCarExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout cl, @NonNull EditText etCount,
      @NonNull Group group, @NonNull ImageView ivAddNum, @NonNull ImageView reduceNum,
      @NonNull RadioGroup rg, @NonNull TextView textView7, @NonNull TextView tv,
      @NonNull BannerViewPager vpInformation, @NonNull WebHostView webView) {
    this.rootView = rootView;
    this.button = button;
    this.cl = cl;
    this.etCount = etCount;
    this.group = group;
    this.ivAddNum = ivAddNum;
    this.reduceNum = reduceNum;
    this.rg = rg;
    this.textView7 = textView7;
    this.tv = tv;
    this.vpInformation = vpInformation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentCarExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, because false is passed to the inflater; attaching
   * happens through addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CustomFragmentCarExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_fragment_car_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentCarExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a null result breaks out of the block with id still set to
    // that view's ID.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_add_num;
      ImageView ivAddNum = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNum == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but reduce_num is absent, the block is left here and the
      // message reports id/reduce_num, not any later missing view.
      id = R.id.reduce_num;
      ImageView reduceNum = ViewBindings.findChildViewById(rootView, id);
      if (reduceNum == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vp_information;
      BannerViewPager vpInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpInformation == null) {
        break missingId;
      }

      id = R.id.webView;
      WebHostView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new CustomFragmentCarExplanationBinding((ConstraintLayout) rootView, button, cl,
          etCount, group, ivAddNum, reduceNum, rg, textView7, tv, vpInformation, webView);
    }
    // Turns the numeric ID into its resource name so the error identifies which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
