/*
 * Binds the views of the station call-bus success layout to typed fields so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up ten child views by id in a fixed order and
 * stops at the first one that is absent, so a built binding holds every view non-null. The root is
 * kept in its own private field and returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.smart.model.custom.bus.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * set of views is fixed once the binding exists.
 */
public final class CustomFragmentStationCallBusSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeroIcon;

  @NonNull
  public final LinearLayout llEtaStrip;

  @NonNull
  public final LinearLayout llSummaryCard;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvEtaSummary;

  @NonNull
  public final TextView tvLineDirection;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvSuccessSubtitle;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvViewRealbus;

  private CustomFragmentStationCallBusSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeroIcon, @NonNull LinearLayout llEtaStrip,
      @NonNull LinearLayout llSummaryCard, @NonNull TextView tvBackHome,
      @NonNull TextView tvEtaSummary, @NonNull TextView tvLineDirection,
      @NonNull TextView tvStationName, @NonNull TextView tvSuccessSubtitle,
      @NonNull TextView tvSuccessTitle, @NonNull TextView tvViewRealbus) {
    this.rootView = rootView;
    this.flHeroIcon = flHeroIcon;
    this.llEtaStrip = llEtaStrip;
    this.llSummaryCard = llSummaryCard;
    this.tvBackHome = tvBackHome;
    this.tvEtaSummary = tvEtaSummary;
    this.tvLineDirection = tvLineDirection;
    this.tvStationName = tvStationName;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvViewRealbus = tvViewRealbus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentStationCallBusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentStationCallBusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.custom_fragment_station_call_bus_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentStationCallBusSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_hero_icon;
      FrameLayout flHeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (flHeroIcon == null) {
        break missingId;
      }

      id = R.id.ll_eta_strip;
      LinearLayout llEtaStrip = ViewBindings.findChildViewById(rootView, id);
      if (llEtaStrip == null) {
        break missingId;
      }

      id = R.id.ll_summary_card;
      LinearLayout llSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryCard == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_eta_summary;
      TextView tvEtaSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaSummary == null) {
        break missingId;
      }

      id = R.id.tv_line_direction;
      TextView tvLineDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDirection == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_success_subtitle;
      TextView tvSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_realbus;
      TextView tvViewRealbus = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRealbus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new CustomFragmentStationCallBusSuccessBinding((ConstraintLayout) rootView,
          flHeroIcon, llEtaStrip, llSummaryCard, tvBackHome, tvEtaSummary, tvLineDirection,
          tvStationName, tvSuccessSubtitle, tvSuccessTitle, tvViewRealbus);
    }
    // Runs only after a break; getResourceName turns the last assigned id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
