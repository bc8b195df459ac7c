/*
 * Holds typed references to the views of the custom_dynamic_line_home layout so callers can reach
 * them without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up every required child by ID in a fixed order and passes them all to the
 * private constructor; it can also be called on a root that was inflated elsewhere. Once built,
 * every field is final and non-null, and getRoot returns the same ConstraintLayout that bind
 * received. If any one view is absent, no object is made and bind throws, naming the first missing
 * ID.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class CustomDynamicLineHomeBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which is not drawn itself but places its edge from the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAppointment;

  @NonNull
  public final MaterialButton btnCommutation;

  @NonNull
  public final MaterialButton btnNavigation;

  /**
   * Typed as a ConstraintLayout, not a button class, so button-specific APIs are not available on
   * this field.
   */
  @NonNull
  public final ConstraintLayout btnOperatingArea;

  @NonNull
  public final Button btnView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clAppointment;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clOrder;

  /**
   * Typed as TextView, not EditText, so this field and the one below expose plain text views.
   */
  @NonNull
  public final TextView edDownBusStation;

  @NonNull
  public final TextView edUpBusStation;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * toggling it shows or hides that set together.
   */
  @NonNull
  public final Group groupLineMode;

  @NonNull
  public final Group groupNearStation;

  @NonNull
  public final HorizontalScrollView hv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv33;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tvLastStationName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * Despite its name this field is an ImageView, so it carries a drawable rather than text.
   */
  @NonNull
  public final ImageView tvOrientation;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Only bind calls this, and it stores each reference as given with no checks, relying on bind to
   * have found every view first.
   */
  private CustomDynamicLineHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton btnAppointment,
      @NonNull MaterialButton btnCommutation, @NonNull MaterialButton btnNavigation,
      @NonNull ConstraintLayout btnOperatingArea, @NonNull Button btnView,
      @NonNull LinearLayout buttons, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clAppointment, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clOrder, @NonNull TextView edDownBusStation,
      @NonNull TextView edUpBusStation, @NonNull Group groupLineMode, @NonNull Group groupNearStation,
      @NonNull HorizontalScrollView hv, @NonNull ImageView iv, @NonNull ImageView iv33,
      @NonNull FrameLayout mapView, @NonNull PermissionEntryView permissionEntryLocation,
      @NonNull TabLayout tabLayout, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv20, @NonNull TextView tv3, @NonNull TextView tv41,
      @NonNull TextView tvLastStationName, @NonNull TextView tvName, @NonNull TextView tvOrderCount,
      @NonNull ImageView tvOrientation, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAppointment = btnAppointment;
    this.btnCommutation = btnCommutation;
    this.btnNavigation = btnNavigation;
    this.btnOperatingArea = btnOperatingArea;
    this.btnView = btnView;
    this.buttons = buttons;
    this.cl = cl;
    this.cl2 = cl2;
    this.clAppointment = clAppointment;
    this.clInfo = clInfo;
    this.clOrder = clOrder;
    this.edDownBusStation = edDownBusStation;
    this.edUpBusStation = edUpBusStation;
    this.groupLineMode = groupLineMode;
    this.groupNearStation = groupNearStation;
    this.hv = hv;
    this.iv = iv;
    this.iv33 = iv33;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv3 = tv3;
    this.tv41 = tv41;
    this.tvLastStationName = tvLastStationName;
    this.tvName = tvName;
    this.tvOrderCount = tvOrderCount;
    this.tvOrientation = tvOrientation;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomDynamicLineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicLineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent, when given, only shapes the root's layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_dynamic_line_home, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches the children
   * of rootView and their descendants rather than rootView itself. rootView must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static CustomDynamicLineHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below; id always
    // holds the last ID tried, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so only the first absent
      // view is reported even when several are missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // For example, if barrier is found but this lookup returns null, id stays
      // R.id.btn_appointment and the exception message ends with id/btn_appointment.
      id = R.id.btn_appointment;
      MaterialButton btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btn_commutation;
      MaterialButton btnCommutation = ViewBindings.findChildViewById(rootView, id);
      if (btnCommutation == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      MaterialButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_operating_area;
      ConstraintLayout btnOperatingArea = ViewBindings.findChildViewById(rootView, id);
      if (btnOperatingArea == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_appointment;
      ConstraintLayout clAppointment = ViewBindings.findChildViewById(rootView, id);
      if (clAppointment == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_order;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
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

      // Group and Barrier helpers are looked up like any other view, so the layout must declare
      // them with these IDs too.
      id = R.id.group_line_mode;
      Group groupLineMode = ViewBindings.findChildViewById(rootView, id);
      if (groupLineMode == null) {
        break missingId;
      }

      id = R.id.group_near_station;
      Group groupNearStation = ViewBindings.findChildViewById(rootView, id);
      if (groupNearStation == null) {
        break missingId;
      }

      id = R.id.hv;
      HorizontalScrollView hv = ViewBindings.findChildViewById(rootView, id);
      if (hv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv33;
      ImageView iv33 = ViewBindings.findChildViewById(rootView, id);
      if (iv33 == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The result of each lookup is cast to the declared local type, so a layout element of
      // another class at this ID fails with ClassCastException here rather than the missing-view
      // exception.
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_last_station_name;
      TextView tvLastStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStationName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      ImageView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views; the arguments follow the
      // constructor's parameter order exactly.
      return new CustomDynamicLineHomeBinding((ConstraintLayout) rootView, barrier, btnAppointment,
          btnCommutation, btnNavigation, btnOperatingArea, btnView, buttons, cl, cl2, clAppointment,
          clInfo, clOrder, edDownBusStation, edUpBusStation, groupLineMode, groupNearStation, hv,
          iv, iv33, mapView, permissionEntryLocation, tabLayout, tv, tv2, tv20, tv3, tv41,
          tvLastStationName, tvName, tvOrderCount, tvOrientation, tvSubTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry, so the message is readable; it throws Resources.NotFoundException if the
    // ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with
    // absent views; being unchecked, it does not have to be declared or caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
