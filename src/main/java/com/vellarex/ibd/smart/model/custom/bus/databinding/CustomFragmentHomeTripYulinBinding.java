/*
 * Maps the home trip layout, rooted at a LinearLayout, onto ten typed view fields. inflate builds
 * the view tree from the layout resource and delegates to bind. bind looks up each child by id in
 * field order. It either returns a fully filled binding or throws a NullPointerException naming
 * the first absent id. Callers reach the root through getRoot.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.smart.model.custom.bus.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are public and final but only the root stays private, so code outside gets the root
 * through getRoot and the children directly.
 */
public final class CustomFragmentHomeTripYulinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout flInfo;

  @NonNull
  public final MaterialButton fragmentHomeSearchText;

  @NonNull
  public final FrameLayout rvMenu;

  @NonNull
  public final FrameLayout rvMenuTop;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final FrameLayout spreadInformation;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final FrameLayout vpInformation;

  @NonNull
  public final FrameLayout vpUserNotice;

  private CustomFragmentHomeTripYulinBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout flInfo,
      @NonNull MaterialButton fragmentHomeSearchText, @NonNull FrameLayout rvMenu,
      @NonNull FrameLayout rvMenuTop, @NonNull AppCompatImageView scanIcon,
      @NonNull FrameLayout spreadInformation, @NonNull TextView tv1,
      @NonNull FrameLayout vpInformation, @NonNull FrameLayout vpUserNotice) {
    this.rootView = rootView;
    this.button = button;
    this.flInfo = flInfo;
    this.fragmentHomeSearchText = fragmentHomeSearchText;
    this.rvMenu = rvMenu;
    this.rvMenuTop = rvMenuTop;
    this.scanIcon = scanIcon;
    this.spreadInformation = spreadInformation;
    this.tv1 = tv1;
    this.vpInformation = vpInformation;
    this.vpUserNotice = vpUserNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentHomeTripYulinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root from a container; they come
    // only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentHomeTripYulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, which is what bind must
    // receive; the addView below then attaches it and throws if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.custom_fragment_home_trip_yulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentHomeTripYulinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order and the first null breaks out with id still set; e.g.
    // with button and fl_info present but fragment_home_search_text absent, the exception names
    // fragment_home_search_text and the later ids are never checked.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fl_info;
      // findChildViewById casts to whatever type the variable declares, so the view with id
      // fl_info must be a LinearLayout or this assignment throws ClassCastException.
      LinearLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.fragment_home_search_text;
      MaterialButton fragmentHomeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSearchText == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      FrameLayout rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_menu_top;
      FrameLayout rvMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuTop == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      AppCompatImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.spread_information;
      FrameLayout spreadInformation = ViewBindings.findChildViewById(rootView, id);
      if (spreadInformation == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.vp_information;
      FrameLayout vpInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpInformation == null) {
        break missingId;
      }

      id = R.id.vp_user_notice;
      FrameLayout vpUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (vpUserNotice == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; a layout rooted at another type throws
      // ClassCastException.
      return new CustomFragmentHomeTripYulinBinding((LinearLayout) rootView, button, flInfo,
          fragmentHomeSearchText, rvMenu, rvMenuTop, scanIcon, spreadInformation, tv1,
          vpInformation, vpUserNotice);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
