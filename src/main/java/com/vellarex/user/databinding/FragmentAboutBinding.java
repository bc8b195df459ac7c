/*
 * Holds typed references to the views of the fragment_about layout, so callers reach them without
 * their own lookups. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up each required child by ID in a fixed order and calls the private constructor only once every
 * lookup has succeeded. The first absent view stops the lookups and is reported by resource name
 * in a NullPointerException, so a built instance never holds a null view reference.
 */
package com.vellarex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.weidget.IconButton;
import com.vellarex.user.R;

/**
 * Every view reference is final and set once by the constructor, so an instance stays tied to the
 * one view tree it was bound from.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Top view of the bound layout, returned by getRoot; it is only set when bind's cast to
   * LinearLayout succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutFgTestBtn;

  @NonNull
  public final LinearLayout llAboutFooter;

  @NonNull
  public final LinearLayout llAppRecord;

  @NonNull
  public final IconButton permissionManageBtn;

  @NonNull
  public final IconButton personalInfoListBtn;

  @NonNull
  public final IconButton privacyRevokeBtn;

  @NonNull
  public final IconButton privacySummaryBtn;

  @NonNull
  public final RelativeLayout rlPersonalAd;

  @NonNull
  public final RelativeLayout rlPersonalContent;

  @NonNull
  public final SwitchCompat switchPersonalAd;

  @NonNull
  public final SwitchCompat switchPersonalContent;

  @NonNull
  public final TextView testInfo;

  @NonNull
  public final IconButton thirdPartyListBtn;

  @NonNull
  public final TextView tvAppRecord;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final IconButton userBookBtn;

  @NonNull
  public final IconButton userPrivateBtn;

  @NonNull
  public final RelativeLayout versionBtn;

  @NonNull
  public final ImageView viewIconBtnRightIv;

  @NonNull
  public final TextView viewIconBtnTitleTv;

  /**
   * Reached only from bind, which passes views it has already found and null-checked; each
   * argument is stored as given.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutFgTestBtn,
      @NonNull LinearLayout llAboutFooter, @NonNull LinearLayout llAppRecord,
      @NonNull IconButton permissionManageBtn, @NonNull IconButton personalInfoListBtn,
      @NonNull IconButton privacyRevokeBtn, @NonNull IconButton privacySummaryBtn,
      @NonNull RelativeLayout rlPersonalAd, @NonNull RelativeLayout rlPersonalContent,
      @NonNull SwitchCompat switchPersonalAd, @NonNull SwitchCompat switchPersonalContent,
      @NonNull TextView testInfo, @NonNull IconButton thirdPartyListBtn,
      @NonNull TextView tvAppRecord, @NonNull TextView tvCompanyName, @NonNull TextView tvNew,
      @NonNull TextView tvVersionName, @NonNull IconButton userBookBtn,
      @NonNull IconButton userPrivateBtn, @NonNull RelativeLayout versionBtn,
      @NonNull ImageView viewIconBtnRightIv, @NonNull TextView viewIconBtnTitleTv) {
    this.rootView = rootView;
    this.aboutFgTestBtn = aboutFgTestBtn;
    this.llAboutFooter = llAboutFooter;
    this.llAppRecord = llAppRecord;
    this.permissionManageBtn = permissionManageBtn;
    this.personalInfoListBtn = personalInfoListBtn;
    this.privacyRevokeBtn = privacyRevokeBtn;
    this.privacySummaryBtn = privacySummaryBtn;
    this.rlPersonalAd = rlPersonalAd;
    this.rlPersonalContent = rlPersonalContent;
    this.switchPersonalAd = switchPersonalAd;
    this.switchPersonalContent = switchPersonalContent;
    this.testInfo = testInfo;
    this.thirdPartyListBtn = thirdPartyListBtn;
    this.tvAppRecord = tvAppRecord;
    this.tvCompanyName = tvCompanyName;
    this.tvNew = tvNew;
    this.tvVersionName = tvVersionName;
    this.userBookBtn = userBookBtn;
    this.userPrivateBtn = userPrivateBtn;
    this.versionBtn = versionBtn;
    this.viewIconBtnRightIv = viewIconBtnRightIv;
    this.viewIconBtnTitleTv = viewIconBtnTitleTv;
  }

  /**
   * Returns the exact view that was passed to bind, typed as LinearLayout; no new lookup is made.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no LayoutParams from a parent, and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create matching LayoutParams for the root
    // without attaching it, so attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failed lookup is still readable
    // after a break.
    int id;
    // Each lookup below assigns id first and leaves this block on a null result; the return at the
    // block's end is reached only if no lookup broke out.
    missingId: {
      // The first missing ID wins: if both ll_app_record and tv_new were absent, the message would
      // name only ll_app_record.
      id = R.id.about_fg_test_btn;
      // findChildViewById yields null rather than throwing when no view under rootView carries the
      // ID. A view of another type under this ID fails with ClassCastException at this assignment
      // instead.
      TextView aboutFgTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutFgTestBtn == null) {
        break missingId;
      }

      id = R.id.ll_about_footer;
      LinearLayout llAboutFooter = ViewBindings.findChildViewById(rootView, id);
      if (llAboutFooter == null) {
        break missingId;
      }

      id = R.id.ll_app_record;
      LinearLayout llAppRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAppRecord == null) {
        break missingId;
      }

      id = R.id.permission_manage_btn;
      IconButton permissionManageBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionManageBtn == null) {
        break missingId;
      }

      id = R.id.personal_info_list_btn;
      IconButton personalInfoListBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoListBtn == null) {
        break missingId;
      }

      id = R.id.privacy_revoke_btn;
      IconButton privacyRevokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyRevokeBtn == null) {
        break missingId;
      }

      id = R.id.privacy_summary_btn;
      IconButton privacySummaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacySummaryBtn == null) {
        break missingId;
      }

      id = R.id.rl_personal_ad;
      RelativeLayout rlPersonalAd = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAd == null) {
        break missingId;
      }

      id = R.id.rl_personal_content;
      RelativeLayout rlPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalContent == null) {
        break missingId;
      }

      id = R.id.switch_personal_ad;
      SwitchCompat switchPersonalAd = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalAd == null) {
        break missingId;
      }

      id = R.id.switch_personal_content;
      SwitchCompat switchPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalContent == null) {
        break missingId;
      }

      id = R.id.test_info;
      TextView testInfo = ViewBindings.findChildViewById(rootView, id);
      if (testInfo == null) {
        break missingId;
      }

      id = R.id.third_party_list_btn;
      IconButton thirdPartyListBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyListBtn == null) {
        break missingId;
      }

      id = R.id.tv_app_record;
      TextView tvAppRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRecord == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.user_book_btn;
      IconButton userBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (userBookBtn == null) {
        break missingId;
      }

      id = R.id.user_private_btn;
      IconButton userPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (userPrivateBtn == null) {
        break missingId;
      }

      id = R.id.version_btn;
      RelativeLayout versionBtn = ViewBindings.findChildViewById(rootView, id);
      if (versionBtn == null) {
        break missingId;
      }

      id = R.id.view_icon_btn_right_iv;
      ImageView viewIconBtnRightIv = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBtnRightIv == null) {
        break missingId;
      }

      id = R.id.view_icon_btn_title_tv;
      TextView viewIconBtnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBtnTitleTv == null) {
        break missingId;
      }

      // The (LinearLayout) cast throws ClassCastException if the root is another kind of view;
      // reaching here means all lookups returned non-null views.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutFgTestBtn, llAboutFooter,
          llAppRecord, permissionManageBtn, personalInfoListBtn, privacyRevokeBtn,
          privacySummaryBtn, rlPersonalAd, rlPersonalContent, switchPersonalAd,
          switchPersonalContent, testInfo, thirdPartyListBtn, tvAppRecord, tvCompanyName, tvNew,
          tvVersionName, userBookBtn, userPrivateBtn, versionBtn, viewIconBtnRightIv,
          viewIconBtnTitleTv);
    }
    // Example: if ll_app_record is missing, id still holds R.id.ll_app_record here, and
    // getResourceName turns it into a full name of the form package:id/ll_app_record.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
