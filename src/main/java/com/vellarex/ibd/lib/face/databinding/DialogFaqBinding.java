/*
 * Holds typed references to the views of the dialog_faq layout, which are a confirm button, an
 * image and a title text under a RelativeLayout root. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up the three children by id and throws, naming the first one
 * missing. Callers reach the tree through getRoot and the public fields.
 */
package com.vellarex.ibd.lib.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.lib.face.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFaqBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnConfirm;

   @NonNull
   public final ImageView ivFaq;

   @NonNull
   public final TextView tvTitle;

   private DialogFaqBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull ImageView ivFaq, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.ivFaq = ivFaq;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root gets layout params that fit that parent type.
      // Attaching happens separately below, so a null parent works when attachToParent is false.
      View root = inflater.inflate(R.layout.dialog_faq, parent, false);
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogFaqBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when one returns null the message names exactly
      // that view. For example, if btn_confirm is found but iv_faq is not, the exception names
      // iv_faq and tv_title is never looked up.
      int id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm != null) {
         id = R.id.iv_faq;
         ImageView ivFaq = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivFaq != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
               return new DialogFaqBinding((RelativeLayout)rootView, btnConfirm, ivFaq, tvTitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
