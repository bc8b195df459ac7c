/*
 * Binds the POI map layout, rooted at a ConstraintLayout, to its map view and its location
 * permission entry view. inflate builds the view tree from the layout resource and passes the root
 * to bind. bind looks up both children by id and returns a binding only when both exist. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;

public final class CustomFragmentPoiMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  private CustomFragmentPoiMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull PermissionEntryView permissionEntryLocation) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentPoiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentPoiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while the layout root is returned; the manual attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_fragment_poi_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentPoiMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mapView is checked first, so when both views are absent the message names mapView rather
    // than permission_entry_location.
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

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new CustomFragmentPoiMapBinding((ConstraintLayout) rootView, mapView,
          permissionEntryLocation);
    }
    // The stored id becomes its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
