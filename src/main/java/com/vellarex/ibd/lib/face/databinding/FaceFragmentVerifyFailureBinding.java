/*
 * Binds the face_fragment_verify_failure layout to seven typed public fields under a
 * RelativeLayout root: two Material buttons, an icon, three texts and a plain view. Both inflate
 * overloads inflate R.layout.face_fragment_verify_failure and hand the root to bind. bind finds
 * each child by id in a fixed order and either returns a fully set binding or throws, naming the
 * first id it did not find.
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

public final class FaceFragmentVerifyFailureBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnRecollect;

   @NonNull
   public final MaterialButton btnReturnHome;

   @NonNull
   public final ImageView imageFailureIcon;

   @NonNull
   public final TextView textBottom;

   @NonNull
   public final TextView textErrMessage;

   @NonNull
   public final TextView textErrTips;

   /**
    * Kept as a plain View, so bind does no cast for it and any view type at the id view is
    * accepted.
    */
   @NonNull
   public final View view;

   private FaceFragmentVerifyFailureBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRecollect, @NonNull MaterialButton btnReturnHome, @NonNull ImageView imageFailureIcon, @NonNull TextView textBottom, @NonNull TextView textErrMessage, @NonNull TextView textErrTips, @NonNull View view) {
      this.rootView = rootView;
      this.btnRecollect = btnRecollect;
      this.btnReturnHome = btnReturnHome;
      this.imageFailureIcon = imageFailureIcon;
      this.textBottom = textBottom;
      this.textErrMessage = textErrMessage;
      this.textErrTips = textErrTips;
      this.view = view;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FaceFragmentVerifyFailureBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FaceFragmentVerifyFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params. Attaching is left to the addView below, which
      // requires parent to be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.face_fragment_verify_failure, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FaceFragmentVerifyFailureBinding bind(@NonNull View rootView) {
      // id is updated before every lookup, so when one returns null the exception names that view.
      // For example, if btn_recollect is found but btn_return_home is not, the message names
      // btn_return_home and no later view is looked up.
      int id = R.id.btn_recollect;
      MaterialButton btnRecollect = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (btnRecollect != null) {
         id = R.id.btn_return_home;
         MaterialButton btnReturnHome = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
         if (btnReturnHome != null) {
            id = R.id.image_failure_icon;
            ImageView imageFailureIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageFailureIcon != null) {
               id = R.id.text_bottom;
               TextView textBottom = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (textBottom != null) {
                  id = R.id.text_err_message;
                  TextView textErrMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (textErrMessage != null) {
                     id = R.id.text_err_tips;
                     TextView textErrTips = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (textErrTips != null) {
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                           // The RelativeLayout cast of rootView throws ClassCastException if bind
                           // is given a tree with a different root type, even when all seven
                           // children were found.
                           return new FaceFragmentVerifyFailureBinding((RelativeLayout)rootView, btnRecollect, btnReturnHome, imageFailureIcon, textBottom, textErrMessage, textErrTips, view);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName renders the failing id as package:type/entry text for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
