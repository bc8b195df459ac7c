/*
 * Binds the real-bus station layout, whose root is a CoordinatorLayout holding a map, a location
 * permission entry, a station line view and a LinearLayout container. inflate builds the layout
 * and hands its root to bind, which looks up four children by id in order and takes the root by
 * cast. The root ends up in two fields, rootView_ for getRoot and the public rootView, both
 * pointing at the same object.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;
import com.vellarex.ibd.smart.model.custom.bus.modular.real.station.StationLineView;

public final class CustomRealBusStationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  /**
   * Same object as rootView_, filled from the same cast in bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StationLineView stationLineView;

  @NonNull
  public final LinearLayout stationLlRoot;

  private CustomRealBusStationBinding(@NonNull CoordinatorLayout rootView_, @NonNull MapView mapView,
      @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull CoordinatorLayout rootView, @NonNull StationLineView stationLineView,
      @NonNull LinearLayout stationLlRoot) {
    this.rootView_ = rootView_;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.rootView = rootView;
    this.stationLineView = stationLineView;
    this.stationLlRoot = stationLlRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the private copy of the root; callers may also use the public rootView, which is
    // identical.
    return rootView_;
  }

  @NonNull
  public static CustomRealBusStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRealBusStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind always receives the layout's own root;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.custom_real_bus_station, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRealBusStationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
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

      // The root is taken by cast instead of a lookup because ViewBindings.findChildViewById
      // searches only below the root; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the last two lookups run.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.stationLineView;
      StationLineView stationLineView = ViewBindings.findChildViewById(rootView, id);
      if (stationLineView == null) {
        break missingId;
      }

      id = R.id.station_ll_root;
      LinearLayout stationLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (stationLlRoot == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root, filling rootView_ and rootView.
      return new CustomRealBusStationBinding((CoordinatorLayout) rootView, mapView,
          permissionEntryLocation, rootView_, stationLineView, stationLlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
