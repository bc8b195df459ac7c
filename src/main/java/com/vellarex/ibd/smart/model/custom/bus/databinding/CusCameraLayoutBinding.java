/*
 * Gives typed access to the views of the cus_camera_layout resource so callers need no id lookups.
 * Either inflate method builds the tree and hands its root to bind, which can also wrap a tree
 * that is already inflated. bind finds four child views by id and stops at the first one missing
 * with an exception naming it.
 */
package com.vellarex.ibd.smart.model.custom.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.smart.model.custom.bus.R;

public final class CusCameraLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException once all four lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView paizao;

  @NonNull
  public final PermissionEntryView permissionEntryNfcPhoto;

  @NonNull
  public final TextView xiangce;

  private CusCameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView paizao, @NonNull PermissionEntryView permissionEntryNfcPhoto,
      @NonNull TextView xiangce) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.paizao = paizao;
    this.permissionEntryNfcPhoto = permissionEntryNfcPhoto;
    this.xiangce = xiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and the call then returns the inflated
    // view rather than parent, which is what bind needs. If attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.cus_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusCameraLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in this fixed order, so if both paizao and xiangce are absent, the exception
    // names paizao.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.paizao;
      TextView paizao = ViewBindings.findChildViewById(rootView, id);
      if (paizao == null) {
        break missingId;
      }

      id = R.id.permission_entry_nfc_photo;
      PermissionEntryView permissionEntryNfcPhoto = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntryNfcPhoto == null) {
        break missingId;
      }

      id = R.id.xiangce;
      TextView xiangce = ViewBindings.findChildViewById(rootView, id);
      if (xiangce == null) {
        break missingId;
      }

      return new CusCameraLayoutBinding((LinearLayout) rootView, cancel, paizao,
          permissionEntryNfcPhoto, xiangce);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
