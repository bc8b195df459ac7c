/*
 * Stand-in for the Baidu face-platform UI SDK (not served by any registry): screen theme and the
 * will-liveness hint views.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

public class ViewUtils {

    public static void changeTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    /**
     * Puts the hint icon and text at the top of the given layout, hidden until a hint is shown.
     */
    public static void addWillTip(Context context, RelativeLayout layout, ImageView image, TextView text,
                                  FaceDetectRoundView roundView) {
        image.setVisibility(android.view.View.GONE);
        text.setVisibility(android.view.View.GONE);
        layout.addView(image);
        layout.addView(text);
    }
}
