/*
 * Binds the call-bus confirmation layout, giving typed references to its track area,
 * estimated-arrival texts, status and hint texts and a scroll container. Either inflate overload
 * creates the tree from the layout resource and passes the root to bind. bind checks the required
 * children one by one and builds the instance through the private constructor only when none is
 * missing. The fields are final and set once, so a binding describes one inflated tree for its
 * whole life; inflating again gives a new binding with new views.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.smart.model.custom.bus.R;

public final class CustomFragmentStationCallBusConfirmBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTrack;

  @NonNull
  public final ImageView ivTrackBus;

  @NonNull
  public final LinearLayout llEtaNums;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Declared as a plain View, so bind accepts a view of any class for this id and checks only that
   * it is present.
   */
  @NonNull
  public final View trackFill;

  @NonNull
  public final TextView tvConfirmCall;

  @NonNull
  public final TextView tvDirectionValue;

  @NonNull
  public final TextView tvEtaDistance;

  @NonNull
  public final TextView tvEtaDistanceUnit;

  @NonNull
  public final TextView tvEtaMinutes;

  @NonNull
  public final TextView tvEtaMinutesUnit;

  @NonNull
  public final TextView tvEtaStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLineValue;

  @NonNull
  public final TextView tvRemainStations;

  @NonNull
  public final TextView tvStationValue;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private CustomFragmentStationCallBusConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTrack, @NonNull ImageView ivTrackBus, @NonNull LinearLayout llEtaNums,
      @NonNull ScrollView scrollContent, @NonNull View trackFill, @NonNull TextView tvConfirmCall,
      @NonNull TextView tvDirectionValue, @NonNull TextView tvEtaDistance,
      @NonNull TextView tvEtaDistanceUnit, @NonNull TextView tvEtaMinutes,
      @NonNull TextView tvEtaMinutesUnit, @NonNull TextView tvEtaStatus, @NonNull TextView tvHint,
      @NonNull TextView tvLineValue, @NonNull TextView tvRemainStations,
      @NonNull TextView tvStationValue) {
    this.rootView = rootView;
    this.flTrack = flTrack;
    this.ivTrackBus = ivTrackBus;
    this.llEtaNums = llEtaNums;
    this.scrollContent = scrollContent;
    this.trackFill = trackFill;
    this.tvConfirmCall = tvConfirmCall;
    this.tvDirectionValue = tvDirectionValue;
    this.tvEtaDistance = tvEtaDistance;
    this.tvEtaDistanceUnit = tvEtaDistanceUnit;
    this.tvEtaMinutes = tvEtaMinutes;
    this.tvEtaMinutesUnit = tvEtaMinutesUnit;
    this.tvEtaStatus = tvEtaStatus;
    this.tvHint = tvHint;
    this.tvLineValue = tvLineValue;
    this.tvRemainStations = tvRemainStations;
    this.tvStationValue = tvStationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentStationCallBusConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentStationCallBusConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added by addView
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_fragment_station_call_bus_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the root that was just inflated, so each lookup searches that layout's own children.
    return bind(root);
  }

  @NonNull
  public static CustomFragmentStationCallBusConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the id of the first absent view.
    int id;
    missingId: {
      id = R.id.fl_track;
      // Cast to FrameLayout on assignment; a view with this id but another class throws
      // ClassCastException, not the missing-view exception.
      FrameLayout flTrack = ViewBindings.findChildViewById(rootView, id);
      if (flTrack == null) {
        break missingId;
      }

      id = R.id.iv_track_bus;
      ImageView ivTrackBus = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackBus == null) {
        break missingId;
      }

      id = R.id.ll_eta_nums;
      LinearLayout llEtaNums = ViewBindings.findChildViewById(rootView, id);
      if (llEtaNums == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.track_fill;
      View trackFill = ViewBindings.findChildViewById(rootView, id);
      if (trackFill == null) {
        break missingId;
      }

      id = R.id.tv_confirm_call;
      TextView tvConfirmCall = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCall == null) {
        break missingId;
      }

      id = R.id.tv_direction_value;
      TextView tvDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionValue == null) {
        break missingId;
      }

      id = R.id.tv_eta_distance;
      TextView tvEtaDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaDistance == null) {
        break missingId;
      }

      id = R.id.tv_eta_distance_unit;
      TextView tvEtaDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_eta_minutes;
      TextView tvEtaMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaMinutes == null) {
        break missingId;
      }

      id = R.id.tv_eta_minutes_unit;
      TextView tvEtaMinutesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaMinutesUnit == null) {
        break missingId;
      }

      id = R.id.tv_eta_status;
      TextView tvEtaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_line_value;
      TextView tvLineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineValue == null) {
        break missingId;
      }

      id = R.id.tv_remain_stations;
      TextView tvRemainStations = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainStations == null) {
        break missingId;
      }

      id = R.id.tv_station_value;
      TextView tvStationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStationValue == null) {
        break missingId;
      }

      // Reached only when every check above passed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CustomFragmentStationCallBusConfirmBinding((ConstraintLayout) rootView, flTrack,
          ivTrackBus, llEtaNums, scrollContent, trackFill, tvConfirmCall, tvDirectionValue,
          tvEtaDistance, tvEtaDistanceUnit, tvEtaMinutes, tvEtaMinutesUnit, tvEtaStatus, tvHint,
          tvLineValue, tvRemainStations, tvStationValue);
    }
    // For example, with fl_track through tv_hint present but tv_line_value absent, id still holds
    // R.id.tv_line_value here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and the caller receives no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
