/*
 * Binds the custom_fragment_dynamic_line_v2 layout's nine required child views to final fields.
 * inflate creates the tree and passes the root to bind; bind resolves each child in order and
 * stores them through the private constructor, and getRoot later returns that root. The first
 * child not found ends bind with an exception naming its ID, so no partly filled binding is ever
 * returned.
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

public final class CustomFragmentDynamicLineV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here btn_operating_area binds a MaterialButton, whereas the same ID in the dynamic line home
   * binding is a ConstraintLayout; each binding uses its own layout's type.
   */
  @NonNull
  public final MaterialButton btnOperatingArea;

  /**
   * A FrameLayout exposed as is; the binding adds no children to it and sets nothing on it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView edDownBusStation;

  @NonNull
  public final TextView edUpBusStation;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final TextView tvAreaName;

  /**
   * An ImageView despite its name, typed the same way as the field for this ID in the home
   * binding.
   */
  @NonNull
  public final ImageView tvOrientation;

  @NonNull
  public final TextView tvTitle;

  private CustomFragmentDynamicLineV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOperatingArea, @NonNull FrameLayout container,
      @NonNull TextView edDownBusStation, @NonNull TextView edUpBusStation,
      @NonNull LinearLayout llInfo, @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull TextView tvAreaName, @NonNull ImageView tvOrientation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOperatingArea = btnOperatingArea;
    this.container = container;
    this.edDownBusStation = edDownBusStation;
    this.edUpBusStation = edUpBusStation;
    this.llInfo = llInfo;
    this.permissionEntryLocation = permissionEntryLocation;
    this.tvAreaName = tvAreaName;
    this.tvOrientation = tvOrientation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentDynamicLineV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentDynamicLineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false even when a parent is given, so the parent only shapes layout
    // parameters, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.custom_fragment_dynamic_line_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentDynamicLineV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so when a search returns null and breaks out, id
    // identifies exactly that view.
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

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // PermissionEntryView comes from a separate base package, but it is found and null-checked
      // exactly like the platform widgets around it.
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

      // Runs only when all nine lookups found a view; the cast to ConstraintLayout throws
      // ClassCastException if the root is some other type.
      return new CustomFragmentDynamicLineV2Binding((ConstraintLayout) rootView, btnOperatingArea,
          container, edDownBusStation, edUpBusStation, llInfo, permissionEntryLocation, tvAreaName,
          tvOrientation, tvTitle);
    }
    // Resolves the failing numeric ID to its resource name, such as one ending in id/tv_title, so
    // the error message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
