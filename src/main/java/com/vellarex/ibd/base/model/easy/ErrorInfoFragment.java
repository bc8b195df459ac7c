/*
 * Fallback page that builds a single centred text view in code instead of inflating a layout. It
 * ignores the container and saved state, and its no-argument constructor lets it be created
 * directly.
 */
package com.vellarex.ibd.base.model.easy;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellarex.ibd.base.model.R;
import com.vellarex.ibd.base.model.base.BaseFragment;

/**
 * 页面不存在或无法创建时显示的页面。
 */
public class ErrorInfoFragment extends BaseFragment {
    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.base_page_not_found);
        return textView;
    }
}
