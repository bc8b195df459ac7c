/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, served by no registry): a plain container; the one layout
 * that holds it only looks it up by id and calls none of its members.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerViewPager extends FrameLayout {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
