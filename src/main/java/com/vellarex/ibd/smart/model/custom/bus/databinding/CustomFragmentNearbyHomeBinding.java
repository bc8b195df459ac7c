/*
 * Binds the nearby home layout, whose root is a SwipeRefreshLayout, to nine typed view fields.
 * inflate creates the view tree from the layout resource and hands its root to bind. bind finds
 * the required children by id in a fixed order. It either returns the finished binding or throws a
 * NullPointerException naming the first id it could not find. The root is reachable both through
 * getRoot and through the public swipeRefreshLayout field.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;

public final class CustomFragmentNearbyHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout itemStationLl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llStation;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  /**
   * Holds the same SwipeRefreshLayout object as the private root, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvHintRefresh;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as plain View, so any view with the id view satisfies the binding.
   */
  @NonNull
  public final View view;

  private CustomFragmentNearbyHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout itemStationLl, @NonNull ImageView iv, @NonNull LinearLayout llStation,
      @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFirstName,
      @NonNull TextView tvHintRefresh, @NonNull TextView tvMore, @NonNull View view) {
    this.rootView = rootView;
    this.itemStationLl = itemStationLl;
    this.iv = iv;
    this.llStation = llStation;
    this.permissionEntryLocation = permissionEntryLocation;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFirstName = tvFirstName;
    this.tvHintRefresh = tvHintRefresh;
    this.tvMore = tvMore;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentNearbyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentNearbyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_fragment_nearby_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentNearbyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; e.g. if item_station_ll and iv are present but llStation is
    // absent, id still equals R.id.llStation when the message is built, and the remaining views
    // are not searched.
    missingId: {
      id = R.id.item_station_ll;
      LinearLayout itemStationLl = ViewBindings.findChildViewById(rootView, id);
      if (itemStationLl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llStation;
      LinearLayout llStation = ViewBindings.findChildViewById(rootView, id);
      if (llStation == null) {
        break missingId;
      }

      id = R.id.permission_entry_location;
      PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryLocation == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException whatever the later children are.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_hint_refresh;
      TextView tvHintRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvHintRefresh == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CustomFragmentNearbyHomeBinding((SwipeRefreshLayout) rootView, itemStationLl, iv,
          llStation, permissionEntryLocation, swipeRefreshLayout, tvFirstName, tvHintRefresh,
          tvMore, view);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
