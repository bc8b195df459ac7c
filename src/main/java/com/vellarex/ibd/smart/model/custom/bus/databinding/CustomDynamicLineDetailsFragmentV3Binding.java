/*
 * Gives typed access to the views of the custom_dynamic_line_details_fragment_v3 layout: an
 * operating-area button, station, area, title and departure-time texts, a frame container, a
 * location permission entry and an image. Either inflate method builds the tree and passes its
 * root to bind, which can also wrap a tree that is already inflated. bind looks up each required
 * child by id in a fixed order and stops at the first one missing with an exception naming it. The
 * root is reachable both through getRoot and through lineDetailsParent.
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

public final class CustomDynamicLineDetailsFragmentV3Binding implements ViewBinding {
  /**
   * Holds the same object as lineDetailsParent, because bind uses the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOperatingArea;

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
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvDepartureTime;

  /**
   * Holds an ImageView despite its prefix; a view of another type under tv_orientation fails with
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final ImageView tvOrientation;

  @NonNull
  public final TextView tvTitle;

  private CustomDynamicLineDetailsFragmentV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOperatingArea, @NonNull FrameLayout container,
      @NonNull TextView edDownBusStation, @NonNull TextView edUpBusStation,
      @NonNull ConstraintLayout lineDetailsParent, @NonNull LinearLayout llInfo,
      @NonNull PermissionEntryView permissionEntryLocation, @NonNull TextView tvAreaName,
      @NonNull TextView tvDepartureTime, @NonNull ImageView tvOrientation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOperatingArea = btnOperatingArea;
    this.container = container;
    this.edDownBusStation = edDownBusStation;
    this.edUpBusStation = edUpBusStation;
    this.lineDetailsParent = lineDetailsParent;
    this.llInfo = llInfo;
    this.permissionEntryLocation = permissionEntryLocation;
    this.tvAreaName = tvAreaName;
    this.tvDepartureTime = tvDepartureTime;
    this.tvOrientation = tvOrientation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root instead of parent, while parent still
    // supplies layout params. If attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.custom_dynamic_line_details_fragment_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicLineDetailsFragmentV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // id is updated before each lookup, so after a break it names the first view missing in this
    // order. For example, if tv_departure_time and tv_title are both absent, the message names
    // tv_departure_time.
    missingId: {
      id = R.id.btn_operating_area;
      MaterialButton btnOperatingArea = ViewBindings.findChildViewById(rootView, id);
      if (btnOperatingArea == null) {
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

      // No lookup is made here and id keeps its last value. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, after four lookups have succeeded.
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

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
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

      // Passes the same root view as both rootView and lineDetailsParent.
      return new CustomDynamicLineDetailsFragmentV3Binding((ConstraintLayout) rootView,
          btnOperatingArea, container, edDownBusStation, edUpBusStation, lineDetailsParent, llInfo,
          permissionEntryLocation, tvAreaName, tvDepartureTime, tvOrientation, tvTitle);
    }
    // getResourceName gives the package:type/entry name for id, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
