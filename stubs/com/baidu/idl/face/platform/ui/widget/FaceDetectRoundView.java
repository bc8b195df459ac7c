/*
 * Stand-in for the Baidu face-platform UI SDK (not served by any registry): the round face frame
 * over the camera preview (a renderer: plain). It keeps the top tip text and places the circle in
 * the middle of the view.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectRoundView extends View {
    private boolean activeLive;
    private boolean showShade;
    private String tipTopText;

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsActiveLive(boolean activeLive) {
        this.activeLive = activeLive;
    }

    public void setIsShowShade(boolean showShade) {
        this.showShade = showShade;
    }

    public void setTipTopText(String text) {
        tipTopText = text;
        invalidate();
    }

    public float getCircleCenterY() {
        return getHeight() / 2f;
    }
}
