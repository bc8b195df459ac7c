/*
 * Binds the face_fragment_home layout to 24 typed public fields plus a RelativeLayout root, so
 * screen code can reach its buttons, texts, images, check box and PermissionEntryView without
 * doing its own lookups. Both inflate overloads create the view tree from
 * R.layout.face_fragment_home and pass it to bind. bind is the only method that builds an
 * instance. It finds every child by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.vellarex.ibd.lib.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView;
import com.vellarex.ibd.lib.face.R;

/**
 * Every field is final and set once by the private constructor. Only bind calls that constructor,
 * after checking each lookup, so no field of a built instance is ever null.
 */
public final class FaceFragmentHomeBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final LinearLayout bottomArea;

   @NonNull
   public final Button butStartGather;

   @NonNull
   public final TextView faceAgreement;

   @NonNull
   public final ImageView handsetImage;

   @NonNull
   public final RelativeLayout handsetLayout;

   @NonNull
   public final TextView handsetTxt;

   @NonNull
   public final TextView homeGreetSdkTxt;

   @NonNull
   public final TextView homeGreetTxt;

   @NonNull
   public final ImageView imageBottomBg;

   @NonNull
   public final CheckBox isCheckBox;

   @NonNull
   public final TextView isTongyi;

   @NonNull
   public final ImageView lightImage;

   @NonNull
   public final RelativeLayout lightLayout;

   @NonNull
   public final TextView lightTxt;

   @NonNull
   public final ImageView maskImage;

   @NonNull
   public final RelativeLayout maskLayout;

   @NonNull
   public final TextView maskTxt;

   /**
    * Its type comes from the base permission package. The view at permission_entry_face must be a
    * PermissionEntryView or a subclass, or bind throws ClassCastException instead of the
    * missing-view error.
    */
   @NonNull
   public final PermissionEntryView permissionEntryFace;

   @NonNull
   public final RelativeLayout relativeAgreement;

   @NonNull
   public final RelativeLayout relativeCenter;

   @NonNull
   public final RelativeLayout relativeHomeTitle;

   @NonNull
   public final TextView textHomeLogo;

   @NonNull
   public final TextView textView;

   @NonNull
   public final RelativeLayout titlebarLayout;

   /**
    * Private, so instances come only from bind; the parameters follow the same order as the
    * lookups there.
    */
   private FaceFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomArea, @NonNull Button butStartGather, @NonNull TextView faceAgreement, @NonNull ImageView handsetImage, @NonNull RelativeLayout handsetLayout, @NonNull TextView handsetTxt, @NonNull TextView homeGreetSdkTxt, @NonNull TextView homeGreetTxt, @NonNull ImageView imageBottomBg, @NonNull CheckBox isCheckBox, @NonNull TextView isTongyi, @NonNull ImageView lightImage, @NonNull RelativeLayout lightLayout, @NonNull TextView lightTxt, @NonNull ImageView maskImage, @NonNull RelativeLayout maskLayout, @NonNull TextView maskTxt, @NonNull PermissionEntryView permissionEntryFace, @NonNull RelativeLayout relativeAgreement, @NonNull RelativeLayout relativeCenter, @NonNull RelativeLayout relativeHomeTitle, @NonNull TextView textHomeLogo, @NonNull TextView textView, @NonNull RelativeLayout titlebarLayout) {
      this.rootView = rootView;
      this.bottomArea = bottomArea;
      this.butStartGather = butStartGather;
      this.faceAgreement = faceAgreement;
      this.handsetImage = handsetImage;
      this.handsetLayout = handsetLayout;
      this.handsetTxt = handsetTxt;
      this.homeGreetSdkTxt = homeGreetSdkTxt;
      this.homeGreetTxt = homeGreetTxt;
      this.imageBottomBg = imageBottomBg;
      this.isCheckBox = isCheckBox;
      this.isTongyi = isTongyi;
      this.lightImage = lightImage;
      this.lightLayout = lightLayout;
      this.lightTxt = lightTxt;
      this.maskImage = maskImage;
      this.maskLayout = maskLayout;
      this.maskTxt = maskTxt;
      this.permissionEntryFace = permissionEntryFace;
      this.relativeAgreement = relativeAgreement;
      this.relativeCenter = relativeCenter;
      this.relativeHomeTitle = relativeHomeTitle;
      this.textHomeLogo = textHomeLogo;
      this.textView = textView;
      this.titlebarLayout = titlebarLayout;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FaceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no parent-specific layout params and stays detached; the
      // caller must add getRoot to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FaceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but attachToParent false lets the inflater create layout params
      // for that parent type while leaving the tree detached. This way the returned view is always
      // the layout's own root, which bind needs, rather than the parent.
      View root = inflater.inflate(R.layout.face_fragment_home, parent, false);
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly; with false, a null parent is fine.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FaceFragmentHomeBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so when a check fails it holds the id of the first
      // view that came back null, and views after that one are never looked up. For example, if
      // bottom_area and but_start_gather are found but face_agreement is not, id equals
      // R.id.face_agreement when control reaches the throw.
      int id = R.id.bottom_area;
      // findChildViewById searches under rootView and returns null when no view carries the id. A
      // view that exists but has another class fails the cast with ClassCastException rather than
      // reaching the missing-view message.
      LinearLayout bottomArea = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (bottomArea != null) {
         id = R.id.but_start_gather;
         Button butStartGather = (Button)ViewBindings.findChildViewById(rootView, id);
         if (butStartGather != null) {
            id = R.id.face_agreement;
            TextView faceAgreement = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (faceAgreement != null) {
               id = R.id.handset_image;
               ImageView handsetImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (handsetImage != null) {
                  id = R.id.handset_layout;
                  RelativeLayout handsetLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                  if (handsetLayout != null) {
                     id = R.id.handset_txt;
                     TextView handsetTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (handsetTxt != null) {
                        id = R.id.home_greet_sdk_txt;
                        TextView homeGreetSdkTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (homeGreetSdkTxt != null) {
                           id = R.id.home_greet_txt;
                           TextView homeGreetTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (homeGreetTxt != null) {
                              id = R.id.image_bottom_bg;
                              ImageView imageBottomBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                              if (imageBottomBg != null) {
                                 id = R.id.is_check_box;
                                 // The view at is_check_box must be a CheckBox or subclass for
                                 // this cast to succeed.
                                 CheckBox isCheckBox = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                 if (isCheckBox != null) {
                                    id = R.id.is_tongyi;
                                    TextView isTongyi = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (isTongyi != null) {
                                       id = R.id.light_image;
                                       ImageView lightImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (lightImage != null) {
                                          id = R.id.light_layout;
                                          RelativeLayout lightLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (lightLayout != null) {
                                             id = R.id.light_txt;
                                             TextView lightTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (lightTxt != null) {
                                                id = R.id.mask_image;
                                                ImageView maskImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (maskImage != null) {
                                                   id = R.id.mask_layout;
                                                   RelativeLayout maskLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (maskLayout != null) {
                                                      id = R.id.mask_txt;
                                                      TextView maskTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (maskTxt != null) {
                                                         id = R.id.permission_entry_face;
                                                         PermissionEntryView permissionEntryFace = (PermissionEntryView)ViewBindings.findChildViewById(rootView, id);
                                                         if (permissionEntryFace != null) {
                                                            id = R.id.relative_agreement;
                                                            RelativeLayout relativeAgreement = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeAgreement != null) {
                                                               id = R.id.relative_center;
                                                               RelativeLayout relativeCenter = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                               if (relativeCenter != null) {
                                                                  id = R.id.relative_home_title;
                                                                  RelativeLayout relativeHomeTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                  if (relativeHomeTitle != null) {
                                                                     id = R.id.text_home_logo;
                                                                     TextView textHomeLogo = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (textHomeLogo != null) {
                                                                        id = R.id.textView;
                                                                        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView != null) {
                                                                           id = R.id.titlebar_layout;
                                                                           RelativeLayout titlebarLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                           if (titlebarLayout != null) {
                                                                              // Reached only when all 24 lookups succeed. Casting
                                                                              // rootView here throws ClassCastException if the
                                                                              // layout root is not a RelativeLayout, and that
                                                                              // check happens only after every child was found.
                                                                              return new FaceFragmentHomeBinding((RelativeLayout)rootView, bottomArea, butStartGather, faceAgreement, handsetImage, handsetLayout, handsetTxt, homeGreetSdkTxt, homeGreetTxt, imageBottomBg, isCheckBox, isTongyi, lightImage, lightLayout, lightTxt, maskImage, maskLayout, maskTxt, permissionEntryFace, relativeAgreement, relativeCenter, relativeHomeTitle, textHomeLogo, textView, titlebarLayout);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the int id into readable text in package:type/entry form, such as
      // one ending in id/face_agreement, so the message names the view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing rather than returning null means callers never receive a partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
