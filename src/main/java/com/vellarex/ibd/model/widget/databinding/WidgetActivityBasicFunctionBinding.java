/*
 * Typed view holder for layout widget_activity_basic_function. The static inflate builds the
 * layout and can add it to a parent. The private constructor looks up the title, the three buttons
 * and the information container once by id, so screens reach them as fields.
 */
package com.vellarex.ibd.model.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellarex.ibd.model.widget.R;

/** Binding of layout widget_activity_basic_function. */
public final class WidgetActivityBasicFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final Button btnRealTimeBus;

  @NonNull
  public final Button btnCustomBus;

  @NonNull
  public final Button btnCharterBus;

  @NonNull
  public final LinearLayout llInformation;

  private WidgetActivityBasicFunctionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvAppName = rootView.findViewById(R.id.tv_app_name);
    this.btnRealTimeBus = rootView.findViewById(R.id.btn_real_time_bus);
    this.btnCustomBus = rootView.findViewById(R.id.btn_custom_bus);
    this.btnCharterBus = rootView.findViewById(R.id.btn_charter_bus);
    this.llInformation = rootView.findViewById(R.id.ll_information);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityBasicFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityBasicFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params. The
    // view is added only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_activity_basic_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new WidgetActivityBasicFunctionBinding((LinearLayout) root);
  }
}
