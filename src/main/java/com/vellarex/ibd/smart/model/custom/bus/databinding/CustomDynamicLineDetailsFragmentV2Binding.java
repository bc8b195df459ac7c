/*
 * Gives typed access to the views of the custom_dynamic_line_details_fragment_v2 layout: two
 * buttons, the station and title texts, a tab strip, a frame container, a location permission
 * entry and an image. Either inflate method builds the tree and passes its root to bind, which can
 * also wrap a tree that is already inflated. bind looks up each required child by id in a fixed
 * order and stops at the first one missing with an exception naming it. The root itself is exposed
 * twice, as getRoot and as lineDetailsParent.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class CustomDynamicLineDetailsFragmentV2Binding implements ViewBinding {
  /**
   * Holds the same object as lineDetailsParent, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOperatingArea;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView edDownBusStation;

  @NonNull
  public final TextView edUpBusStation;

  @NonNull
  public final ConstraintLayout lineDetailsParent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAreaName;

  /**
   * Holds an ImageView despite its prefix; findChildViewById returns whatever view carries
   * tv_orientation, and a view of another type fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final ImageView tvOrientation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private CustomDynamicLineDetailsFragmentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOperatingArea, @NonNull MaterialButton btnTransfer,
      @NonNull FrameLayout container, @NonNull TextView edDownBusStation,
      @NonNull TextView edUpBusStation, @NonNull ConstraintLayout lineDetailsParent,
      @NonNull LinearLayout llInfo, @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAreaName, @NonNull ImageView tvOrientation,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnOperatingArea = btnOperatingArea;
    this.btnTransfer = btnTransfer;
    this.container = container;
    this.edDownBusStation = edDownBusStation;
    this.edUpBusStation = edUpBusStation;
    this.lineDetailsParent = lineDetailsParent;
    this.llInfo = llInfo;
    this.permissionEntryLocation = permissionEntryLocation;
    this.tabLayout = tabLayout;
    this.tvAreaName = tvAreaName;
    this.tvOrientation = tvOrientation;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the inflated root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_dynamic_line_details_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each lookup first stores its id, so if the break is taken, id holds the first missing view
    // in this order. For example, with tabLayout and tvTitle2 both absent, the exception names
    // tabLayout.
    missingId: {
      id = R.id.btn_operating_area;
      MaterialButton btnOperatingArea = ViewBindings.findChildViewById(rootView, id);
      if (btnOperatingArea == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ed_down_bus_station;
      TextView edDownBusStation = ViewBindings.findChildViewById(rootView, id);
      if (edDownBusStation == null) {
        break missingId;
      }

      id = R.id.ed_up_bus_station;
      TextView edUpBusStation = ViewBindings.findChildViewById(rootView, id);
      if (edUpBusStation == null) {
        break missingId;
      }

      // The root is taken as-is with no lookup, so id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first five lookups have passed
      // and before ll_info is searched.
      ConstraintLayout lineDetailsParent = (ConstraintLayout) rootView;

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.permission_entry_location;
      PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryLocation == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      ImageView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is passed both as rootView and as lineDetailsParent, so the two fields hold the
      // same view.
      return new CustomDynamicLineDetailsFragmentV2Binding((ConstraintLayout) rootView,
          btnOperatingArea, btnTransfer, container, edDownBusStation, edUpBusStation,
          lineDetailsParent, llInfo, permissionEntryLocation, tabLayout, tvAreaName, tvOrientation,
          tvTitle, tvTitle2);
    }
    // getResourceName gives the package:type/entry name for id, so the message shows which layout
    // id is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
