/*
 * Gives the station-selection screen typed, non-null access to its views: a map view, a
 * RecyclerView, buttons and several text and image views. inflate builds the layout's view tree
 * and passes its root to bind. bind resolves each required child by id in a fixed order and, only
 * if all of them resolve, stores them through the private constructor. Any absent child ends bind
 * with a NullPointerException naming that id, so a caller gets either a complete binding or none.
 * The root must be a ConstraintLayout and is what getRoot returns.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;
import com.google.android.material.button.MaterialButton;

public final class CustomFragmentSelectStationBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it was given and stores it here, so getRoot hands
   * back exactly the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final ConstraintLayout clHotStation;

  @NonNull
  public final ConstraintLayout clHotStationList;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llHot;

  /**
   * This class makes no calls on the map view; the binding only keeps the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  /**
   * Stored as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvHotStation;

  @NonNull
  public final TextView stationNameTv;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  /**
   * Declared as Button, so the lookup in bind requires the view with this id to be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button tvCommit;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStationName;

  /**
   * Receives views that bind has already checked for null; it only assigns them, so no field is
   * null after construction.
   */
  private CustomFragmentSelectStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnMore,
      @NonNull ConstraintLayout clHotStation, @NonNull ConstraintLayout clHotStationList,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivCenter,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llHot, @NonNull MapView mapView,
      @NonNull PermissionEntryView permissionEntryLocation, @NonNull RecyclerView rvHotStation,
      @NonNull TextView stationNameTv, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull Button tvCommit,
      @NonNull TextView tvSearch, @NonNull TextView tvStation, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.clHotStation = clHotStation;
    this.clHotStationList = clHotStationList;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCenter = ivCenter;
    this.linearLayout6 = linearLayout6;
    this.llHot = llHot;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.rvHotStation = rvHotStation;
    this.stationNameTv = stationNameTv;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tvCommit = tvCommit;
    this.tvSearch = tvSearch;
    this.tvStation = tvStation;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentSelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root then has no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches on its own; passing
    // parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.custom_fragment_select_station, parent, false);
    // Attaching is done here by hand when asked; a null parent with attachToParent true fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentSelectStationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found, which
    // the message below relies on.
    int id;
    // Every lookup must succeed for the return to be reached; breaking out skips straight to the
    // exception after the block.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView, and the assignment casts to MaterialButton, so
      // a view with the same id but another class throws ClassCastException instead of the
      // missing-view error.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cl_hot_station;
      ConstraintLayout clHotStation = ViewBindings.findChildViewById(rootView, id);
      if (clHotStation == null) {
        break missingId;
      }

      id = R.id.cl_hot_station_list;
      ConstraintLayout clHotStationList = ViewBindings.findChildViewById(rootView, id);
      if (clHotStationList == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.permission_entry_location;
      PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryLocation == null) {
        break missingId;
      }

      id = R.id.rv_hot_station;
      RecyclerView rvHotStation = ViewBindings.findChildViewById(rootView, id);
      if (rvHotStation == null) {
        break missingId;
      }

      id = R.id.station_name_tv;
      TextView stationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTv == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      Button tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout;
      // that can only surface after every child was found.
      return new CustomFragmentSelectStationBinding((ConstraintLayout) rootView, btnClose, btnMore,
          clHotStation, clHotStationList, iv1, iv2, ivCenter, linearLayout6, llHot, mapView,
          permissionEntryLocation, rvHotStation, stationNameTv, tv10, tv11, tv12, tv13, tvCommit,
          tvSearch, tvStation, tvStationName);
    }
    // For example, if tv10 and tv11 exist but tv12 does not, id still holds R.id.tv12, and that
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return value, so no partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
