/*
 * View binding for the activity_capture layout, giving typed access to the scanning screen's
 * views. inflate builds the layout and, if asked, adds it to the parent itself, then hands the
 * root to bind. bind looks up each of the eleven required child views by id and returns them with
 * the root in one object whose fields never change. If any view is absent, bind throws a
 * NullPointerException naming that view's resource; the root must also be a RelativeLayout for its
 * cast to succeed.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.base.model.scanning.view.ViewfinderView;

/**
 * com.vellarex.ibd.base.model.databinding 的 ViewBinding 类。
 */
@SuppressWarnings("all")
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed RelativeLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView flashLightIv;

  @NonNull
  public final LinearLayout flashLightLayout;

  @NonNull
  public final TextView flashLightTv;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final PermissionEntryView permissionEntryScan;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumIv,
      @NonNull LinearLayout albumLayout, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView flashLightIv,
      @NonNull LinearLayout flashLightLayout, @NonNull TextView flashLightTv,
      @NonNull RelativeLayout headerLayout, @NonNull PermissionEntryView permissionEntryScan,
      @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.albumIv = albumIv;
    this.albumLayout = albumLayout;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.flashLightIv = flashLightIv;
    this.flashLightLayout = flashLightLayout;
    this.flashLightTv = flashLightTv;
    this.headerLayout = headerLayout;
    this.permissionEntryScan = permissionEntryScan;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and the caller
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become LayoutParams for it, while false
    // keeps inflate returning the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before its lookup. When a lookup returns null and breaks out of the
    // block, id still names the view that was not found.
    missingId: {
      id = R.id.albumIv;
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flashLightIv;
      ImageView flashLightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIv == null) {
        break missingId;
      }

      id = R.id.flashLightLayout;
      LinearLayout flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.flashLightTv;
      TextView flashLightTv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightTv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.permission_entry_scan;
      // The lookup is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of being reported as missing.
      PermissionEntryView permissionEntryScan = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryScan == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, albumIv, albumLayout, backIv,
          bottomLayout, flashLightIv, flashLightLayout, flashLightTv, headerLayout,
          permissionEntryScan, previewView, viewfinderView);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into a readable qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
