/*
 * Keeps a list row's root view and looks up its child views by id for binding.
 */
package com.vellarex.ibd.base.model.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的 ViewHolder：contentView 为列表项的 view，getSubView 按 id 取其中的子 view。
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final View contentView;

    public BaseRecyclerViewHolder(View view) {
        super(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The cast is unchecked: the caller's expected type decides it, a mismatch throws where the
     * result is assigned, and a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getSubView(int id) {
        return (T) contentView.findViewById(id);
    }
}
