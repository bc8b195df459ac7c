/*
 * Holds typed references to the views of the real-time bus line details layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id, checks that it is present, and only then
 * calls the private constructor, which stores the views in final fields. A caller inflates once,
 * uses getRoot() as the content view and then reads the public fields. The object keeps no other
 * state, and its references never change after construction.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView;
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView;
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView;

public final class CustomFragmentRealBusLineDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind fills it from the same object as
   * the public rootView field, so both name one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomBanner;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final LinearLayout lineDetailsRoot;

  @NonNull
  public final LineForecastView lineForecastView;

  @NonNull
  public final LineInfoMapView lineMapView;

  @NonNull
  public final FrameLayout lineNoticeContainer;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final PermissionEntryView permissionEntryLocation;

  /**
   * Not found by id: bind casts the root it was given to LinearLayout and passes it here, so this
   * is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDropDown;

  @NonNull
  public final View viewDropDown;

  @NonNull
  public final LinearLayout vpInformation;

  private CustomFragmentRealBusLineDetailsBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout bottomBanner, @NonNull Group group, @NonNull AppCompatImageView ivDropDown,
      @NonNull LineChartView lineChartView, @NonNull LinearLayout lineDetailsRoot,
      @NonNull LineForecastView lineForecastView, @NonNull LineInfoMapView lineMapView,
      @NonNull FrameLayout lineNoticeContainer, @NonNull LinearLayout llBottomMenu,
      @NonNull PermissionEntryView permissionEntryLocation, @NonNull LinearLayout rootView,
      @NonNull TextView tvDropDown, @NonNull View viewDropDown, @NonNull LinearLayout vpInformation) {
    this.rootView_ = rootView_;
    this.bottomBanner = bottomBanner;
    this.group = group;
    this.ivDropDown = ivDropDown;
    this.lineChartView = lineChartView;
    this.lineDetailsRoot = lineDetailsRoot;
    this.lineForecastView = lineForecastView;
    this.lineMapView = lineMapView;
    this.lineNoticeContainer = lineNoticeContainer;
    this.llBottomMenu = llBottomMenu;
    this.permissionEntryLocation = permissionEntryLocation;
    this.rootView = rootView;
    this.tvDropDown = tvDropDown;
    this.viewDropDown = viewDropDown;
    this.vpInformation = vpInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomFragmentRealBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout params are not resolved against any parent;
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentRealBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent still
    // supplies layout params but the root is added by hand below. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.custom_fragment_real_bus_line_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so no binding is returned, even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomFragmentRealBusLineDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so when a check breaks out
    // it still holds the id of the view that was absent.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both group and
    // ivDropDown were absent, only group's name would be reported.
    missingId: {
      id = R.id.bottom_banner;
      // The result is cast to the declared type on assignment, so a view with the right id but
      // another class throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.line_details_root;
      LinearLayout lineDetailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailsRoot == null) {
        break missingId;
      }

      id = R.id.line_forecast_view;
      LineForecastView lineForecastView = ViewBindings.findChildViewById(rootView, id);
      if (lineForecastView == null) {
        break missingId;
      }

      id = R.id.line_map_view;
      LineInfoMapView lineMapView = ViewBindings.findChildViewById(rootView, id);
      if (lineMapView == null) {
        break missingId;
      }

      id = R.id.line_notice_container;
      FrameLayout lineNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineNoticeContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.permission_entry_location;
      PermissionEntryView permissionEntryLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryLocation == null) {
        break missingId;
      }

      // The root is used as it is for the rootView field, with no lookup or null check; the cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvDropDown;
      TextView tvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDown == null) {
        break missingId;
      }

      id = R.id.viewDropDown;
      View viewDropDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDropDown == null) {
        break missingId;
      }

      id = R.id.vp_information;
      LinearLayout vpInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpInformation == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView_ and
      // as rootView1.
      return new CustomFragmentRealBusLineDetailsBinding((LinearLayout) rootView, bottomBanner,
          group, ivDropDown, lineChartView, lineDetailsRoot, lineForecastView, lineMapView,
          lineNoticeContainer, llBottomMenu, permissionEntryLocation, rootView1, tvDropDown,
          viewDropDown, vpInformation);
    }
    // Turns the numeric id left by the break into its full resource name for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
