/*
 * View binding for the base_activity_privacy_consent layout, giving typed access to its nine
 * views. inflate builds the layout and, when asked, adds it to the parent itself before passing
 * the root to bind. bind looks up each required child view by id and wraps them with the root in
 * one object whose fields never change. A missing view makes bind throw a NullPointerException
 * naming that resource, and the root must be a LinearLayout.
 */
package com.vellarex.ibd.base.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.R;
import com.google.android.material.button.MaterialButton;

/**
 * com.vellarex.ibd.base.model.databinding 的 ViewBinding 类。
 */
@SuppressWarnings("all")
public final class BaseActivityPrivacyConsentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed LinearLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final TextView btnDocAgreement;

  @NonNull
  public final TextView btnDocPersonal;

  @NonNull
  public final TextView btnDocPolicy;

  @NonNull
  public final TextView btnDocThirdParty;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvWelcome;

  private BaseActivityPrivacyConsentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull TextView btnDocAgreement,
      @NonNull TextView btnDocPersonal, @NonNull TextView btnDocPolicy,
      @NonNull TextView btnDocThirdParty, @NonNull TextView btnReject, @NonNull ImageView ivLogo,
      @NonNull TextView tvIntro, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDocAgreement = btnDocAgreement;
    this.btnDocPersonal = btnDocPersonal;
    this.btnDocPolicy = btnDocPolicy;
    this.btnDocThirdParty = btnDocThirdParty;
    this.btnReject = btnReject;
    this.ivLogo = ivLogo;
    this.tvIntro = tvIntro;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout attributes resolve against it. Attaching is done by hand
    // below, so inflate returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.base_activity_privacy_consent, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityPrivacyConsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.btn_agree;
      // The result is cast to MaterialButton, so if btn_agree is some other view class this throws
      // ClassCastException rather than counting as missing.
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_doc_agreement;
      TextView btnDocAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnDocAgreement == null) {
        break missingId;
      }

      id = R.id.btn_doc_personal;
      TextView btnDocPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnDocPersonal == null) {
        break missingId;
      }

      id = R.id.btn_doc_policy;
      TextView btnDocPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnDocPolicy == null) {
        break missingId;
      }

      id = R.id.btn_doc_third_party;
      TextView btnDocThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (btnDocThirdParty == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; a root that is not a LinearLayout fails
      // this cast.
      return new BaseActivityPrivacyConsentBinding((LinearLayout) rootView, btnAgree,
          btnDocAgreement, btnDocPersonal, btnDocPolicy, btnDocThirdParty, btnReject, ivLogo,
          tvIntro, tvWelcome);
    }
    // Reached only via break, with id set to the absent view, whose qualified resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
