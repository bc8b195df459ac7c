/*
 * Binds the face_fragment_orc_input layout to 15 typed public fields under a LinearLayout root.
 * These cover a next button, name and id text fields with their clear controls, several image
 * views, a PermissionEntryView and two RelativeLayout sections. The inflate overloads create the
 * tree from R.layout.face_fragment_orc_input and pass it to bind, the only place that builds an
 * instance. bind looks up each child by id in a fixed order and throws with the first id it cannot
 * find, so a returned binding has every field set.
 */
package com.vellarex.ibd.lib.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.lib.face.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FaceFragmentOrcInputBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnNext;

   @NonNull
   public final ConstraintLayout consNoPic;

   /**
    * Typed as TextView, so any TextView subclass placed at et_id, such as an EditText, passes
    * bind's cast; callers that need subclass methods must cast themselves.
    */
   @NonNull
   public final TextView etId;

   @NonNull
   public final TextView etName;

   @NonNull
   public final ImageView ivCamera;

   @NonNull
   public final TextView ivClearId;

   @NonNull
   public final ImageView ivClearName;

   /**
    * The view at iv_id_card_font must be a Material ShapeableImageView or subclass, or bind fails
    * with ClassCastException.
    */
   @NonNull
   public final ShapeableImageView ivIdCardFont;

   @NonNull
   public final ImageView ivQuestion;

   @NonNull
   public final ImageView ivStartOcrBg;

   @NonNull
   public final LinearLayout llPic;

   /**
    * The view at permission_entry_ocr must be a PermissionEntryView or subclass for bind's cast to
    * succeed.
    */
   @NonNull
   public final PermissionEntryView permissionEntryOcr;

   @NonNull
   public final RelativeLayout rlFaq;

   @NonNull
   public final RelativeLayout rlRetry;

   @NonNull
   public final TextView tvOcrBottomTip;

   /**
    * Private; bind is the only caller and passes the views in the same order it looks them up.
    */
   private FaceFragmentOrcInputBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext, @NonNull ConstraintLayout consNoPic, @NonNull TextView etId, @NonNull TextView etName, @NonNull ImageView ivCamera, @NonNull TextView ivClearId, @NonNull ImageView ivClearName, @NonNull ShapeableImageView ivIdCardFont, @NonNull ImageView ivQuestion, @NonNull ImageView ivStartOcrBg, @NonNull LinearLayout llPic, @NonNull PermissionEntryView permissionEntryOcr, @NonNull RelativeLayout rlFaq, @NonNull RelativeLayout rlRetry, @NonNull TextView tvOcrBottomTip) {
      this.rootView = rootView;
      this.btnNext = btnNext;
      this.consNoPic = consNoPic;
      this.etId = etId;
      this.etName = etName;
      this.ivCamera = ivCamera;
      this.ivClearId = ivClearId;
      this.ivClearName = ivClearName;
      this.ivIdCardFont = ivIdCardFont;
      this.ivQuestion = ivQuestion;
      this.ivStartOcrBg = ivStartOcrBg;
      this.llPic = llPic;
      this.permissionEntryOcr = permissionEntryOcr;
      this.rlFaq = rlFaq;
      this.rlRetry = rlRetry;
      this.tvOcrBottomTip = tvOcrBottomTip;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FaceFragmentOrcInputBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root gets no parent-specific layout params and stays detached until the
      // caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FaceFragmentOrcInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so the returned view is the layout root and not the
      // parent. Attaching, if asked, happens next with addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.face_fragment_orc_input, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FaceFragmentOrcInputBinding bind(@NonNull View rootView) {
      // Each assignment to id comes before its lookup, so on the first null result id names that
      // view and the throw below reports it. For example, with btn_next and cons_no_pic present
      // but et_id absent, the message names et_id and the later views are never looked up.
      int id = R.id.btn_next;
      // A view that exists under the id but has a different class throws ClassCastException here,
      // not the missing-view exception.
      MaterialButton btnNext = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (btnNext != null) {
         id = R.id.cons_no_pic;
         ConstraintLayout consNoPic = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
         if (consNoPic != null) {
            id = R.id.et_id;
            TextView etId = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (etId != null) {
               id = R.id.et_name;
               TextView etName = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (etName != null) {
                  id = R.id.iv_camera;
                  ImageView ivCamera = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivCamera != null) {
                     id = R.id.iv_clear_id;
                     TextView ivClearId = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (ivClearId != null) {
                        id = R.id.iv_clear_name;
                        ImageView ivClearName = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivClearName != null) {
                           id = R.id.iv_id_card_font;
                           ShapeableImageView ivIdCardFont = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                           if (ivIdCardFont != null) {
                              id = R.id.iv_question;
                              ImageView ivQuestion = (ImageView)ViewBindings.findChildViewById(rootView, id);
                              if (ivQuestion != null) {
                                 id = R.id.iv_start_ocr_bg;
                                 ImageView ivStartOcrBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (ivStartOcrBg != null) {
                                    id = R.id.ll_pic;
                                    LinearLayout llPic = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (llPic != null) {
                                       id = R.id.permission_entry_ocr;
                                       PermissionEntryView permissionEntryOcr = (PermissionEntryView)ViewBindings.findChildViewById(rootView, id);
                                       if (permissionEntryOcr != null) {
                                          id = R.id.rl_faq;
                                          RelativeLayout rlFaq = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (rlFaq != null) {
                                             id = R.id.rl_retry;
                                             RelativeLayout rlRetry = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                             if (rlRetry != null) {
                                                id = R.id.tv_ocr_bottom_tip;
                                                TextView tvOcrBottomTip = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvOcrBottomTip != null) {
                                                   // Reached only after all 15 lookups succeed; the
                                                   // LinearLayout cast of rootView throws
                                                   // ClassCastException if the layout root has another
                                                   // type.
                                                   return new FaceFragmentOrcInputBinding((LinearLayout)rootView, btnNext, consNoPic, etId, etName, ivCamera, ivClearId, ivClearName, ivIdCardFont, ivQuestion, ivStartOcrBg, llPic, permissionEntryOcr, rlFaq, rlRetry, tvOcrBottomTip);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the id as package:type/entry text, so the message names the missing
      // view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
