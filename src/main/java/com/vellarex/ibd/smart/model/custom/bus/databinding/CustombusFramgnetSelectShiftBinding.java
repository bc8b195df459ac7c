/*
 * Binds the shift selection layout, which puts a map, a location permission entry, a date field,
 * boarding bus and station fields, a radio group and two action buttons under one ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind fetches ten children by id in
 * a fixed order, stops at the first absent one and otherwise returns a binding whose fields are
 * all non-null. tvRealPrice is not a child but the root itself, so it and getRoot return the same
 * object.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Instances come only from bind through the private constructor, so the fields always reflect one
 * successful pass of lookups.
 */
public final class CustombusFramgnetSelectShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuyTicketNext;

  @NonNull
  public final TextView btnRoundTripTicket;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider23;

  @NonNull
  public final TextView edUpBus;

  @NonNull
  public final TextView edUpBusStation;

  /**
   * Bound on its own, apart from radioGroup, so this button can be reached without searching the
   * group.
   */
  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout stationLl;

  @NonNull
  public final TextView tvDate;

  /**
   * Holds the root ConstraintLayout, not a child; changes made through it apply to the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout tvRealPrice;

  private CustombusFramgnetSelectShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuyTicketNext, @NonNull TextView btnRoundTripTicket,
      @NonNull View divider23, @NonNull TextView edUpBus, @NonNull TextView edUpBusStation,
      @NonNull RadioButton leftRb, @NonNull MapView mapView,
      @NonNull PermissionEntryView permissionEntryLocation, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout stationLl, @NonNull TextView tvDate,
      @NonNull ConstraintLayout tvRealPrice) {
    this.rootView = rootView;
    this.btnBuyTicketNext = btnBuyTicketNext;
    this.btnRoundTripTicket = btnRoundTripTicket;
    this.divider23 = divider23;
    this.edUpBus = edUpBus;
    this.edUpBusStation = edUpBusStation;
    this.leftRb = leftRb;
    this.mapView = mapView;
    this.permissionEntryLocation = permissionEntryLocation;
    this.radioGroup = radioGroup;
    this.stationLl = stationLl;
    this.tvDate = tvDate;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustombusFramgnetSelectShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustombusFramgnetSelectShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.custombus_framgnet_select_shift, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustombusFramgnetSelectShiftBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_buy_ticket_next;
      TextView btnBuyTicketNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicketNext == null) {
        break missingId;
      }

      id = R.id.btn_roundTripTicket;
      TextView btnRoundTripTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundTripTicket == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.ed_up_bus;
      TextView edUpBus = ViewBindings.findChildViewById(rootView, id);
      if (edUpBus == null) {
        break missingId;
      }

      id = R.id.ed_up_bus_station;
      TextView edUpBusStation = ViewBindings.findChildViewById(rootView, id);
      if (edUpBusStation == null) {
        break missingId;
      }

      id = R.id.left_rb;
      RadioButton leftRb = ViewBindings.findChildViewById(rootView, id);
      if (leftRb == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.station_ll;
      LinearLayout stationLl = ViewBindings.findChildViewById(rootView, id);
      if (stationLl == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because ViewBindings.findChildViewById never returns the
      // root itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout tvRealPrice = (ConstraintLayout) rootView;

      return new CustombusFramgnetSelectShiftBinding((ConstraintLayout) rootView, btnBuyTicketNext,
          btnRoundTripTicket, divider23, edUpBus, edUpBusStation, leftRb, mapView,
          permissionEntryLocation, radioGroup, stationLl, tvDate, tvRealPrice);
    }
    // Reached only through a break, never after the return above; getResourceName turns the last
    // assigned id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
