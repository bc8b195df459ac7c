/*
 * Binds the hot point layout to twelve typed view fields: a search field, a menu radio group, a
 * map, a list and a detail panel. inflate produces the view tree from the layout resource and
 * passes its root to bind. bind resolves the required children in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first missing id. The layout root
 * appears twice: as the private root that getRoot returns and as the public rootView field.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

public final class CustomFragmentHotPointBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the inflated or passed-in view cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * clRoot is a separate child found by the id cl_root, not the layout root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final MapView lineMapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final LinearLayout pointDetailsRoot;

  @NonNull
  public final RadioGroup rgMenu;

  /**
   * Not a looked-up child but the layout root itself: bind passes the same object for both root
   * and rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvHotAddress;

  @NonNull
  public final TextView tvHotName;

  @NonNull
  public final TextView tvHotTelPhone;

  @NonNull
  public final TextView tvMapLink;

  private CustomFragmentHotPointBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clRoot, @NonNull EditText edtSearch,
      @NonNull MapView lineMapView, @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull LinearLayout pointDetailsRoot, @NonNull RadioGroup rgMenu,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHot,
      @NonNull TextView tvHotAddress, @NonNull TextView tvHotName, @NonNull TextView tvHotTelPhone,
      @NonNull TextView tvMapLink) {
    this.root = root;
    this.clRoot = clRoot;
    this.edtSearch = edtSearch;
    this.lineMapView = lineMapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.pointDetailsRoot = pointDetailsRoot;
    this.rgMenu = rgMenu;
    this.rootView = rootView;
    this.rvHot = rvHot;
    this.tvHotAddress = tvHotAddress;
    this.tvHotName = tvHotName;
    this.tvHotTelPhone = tvHotTelPhone;
    this.tvMapLink = tvMapLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomFragmentHotPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentHotPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the layout's own root comes back;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_fragment_hot_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentHotPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so the code after the block can name whichever view
    // was absent; e.g. a layout lacking rg_menu breaks out with id equal to R.id.rg_menu, and
    // rv_hot onward are never searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.line_map_view;
      MapView lineMapView = ViewBindings.findChildViewById(rootView, id);
      if (lineMapView == null) {
        break missingId;
      }

      id = R.id.permission_entry_location;
      PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryLocation == null) {
        break missingId;
      }

      id = R.id.point_details_root;
      LinearLayout pointDetailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointDetailsRoot == null) {
        break missingId;
      }

      id = R.id.rg_menu;
      RadioGroup rgMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMenu == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, because findChildViewById only searches beneath
      // rootView; the cast throws ClassCastException if the root is not a ConstraintLayout, even
      // when every child before it was found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_address;
      TextView tvHotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.tv_hot_telPhone;
      TextView tvHotTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTelPhone == null) {
        break missingId;
      }

      id = R.id.tv_map_link;
      TextView tvMapLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLink == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so root and rootView always match.
      return new CustomFragmentHotPointBinding((ConstraintLayout) rootView, clRoot, edtSearch,
          lineMapView, permissionEntryLocation, pointDetailsRoot, rgMenu, rootView_, rvHot,
          tvHotAddress, tvHotName, tvHotTelPhone, tvMapLink);
    }
    // getResourceName turns the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
