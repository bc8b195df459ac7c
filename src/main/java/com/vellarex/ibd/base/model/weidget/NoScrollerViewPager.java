/*
 * ViewPager whose touch hooks both return false, so it neither intercepts nor handles swipes, and
 * pages change only from code. The one-argument setCurrentItem forwards with smoothScroll false,
 * so switches jump without animation.
 */
package com.vellarex.ibd.base.model.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换的 ViewPager，页面只由代码切换（无切换动画）。
 */
public class NoScrollerViewPager extends ViewPager {
    public NoScrollerViewPager(Context context) {
        super(context);
    }

    public NoScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
