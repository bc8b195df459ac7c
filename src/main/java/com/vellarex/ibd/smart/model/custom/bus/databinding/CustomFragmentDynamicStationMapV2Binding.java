/*
 * Binds the views of the dynamic station map layout to typed final fields, so callers never repeat
 * id lookups. The inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind finds four required children in a fixed order and builds the instance. A missing
 * child stops it with a NullPointerException naming that id, so a partly filled binding is never
 * returned. The root itself is reached only through getRoot.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;

/**
 * Every public field is final and set once in the private constructor, so an instance comes only
 * from inflate or bind.
 */
public final class CustomFragmentDynamicStationMapV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final TextView stationNameTv;

  private CustomFragmentDynamicStationMapV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenter, @NonNull MapView mapView,
      @NonNull PermissionEntryView permissionEntryLocation, @NonNull TextView stationNameTv) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.stationNameTv = stationNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentDynamicStationMapV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentDynamicStationMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the layout's own root, which bind needs; attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_fragment_dynamic_station_map_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentDynamicStationMapV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view in
    // this order; e.g. if iv_center is found but mapView is not, id still holds R.id.mapView and
    // the message names that entry.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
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

      id = R.id.station_name_tv;
      TextView stationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new CustomFragmentDynamicStationMapV2Binding((ConstraintLayout) rootView, ivCenter,
          mapView, permissionEntryLocation, stationNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
