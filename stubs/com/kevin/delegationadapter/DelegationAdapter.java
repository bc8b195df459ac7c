/*
 * Stand-in for DelegationAdapter (com.kevin:delegationadapter, served by no registry): a RecyclerView
 * adapter whose items are shown by the first added delegate that takes them. Written from the app's
 * callers.
 */
package com.kevin.delegationadapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<AdapterDelegate> delegates = new ArrayList<>();
    private final List<Object> dataItems = new ArrayList<>();

    public void addDelegate(AdapterDelegate<?, ?> delegate) {
        delegates.add(delegate);
    }

    /** Replaces the items and redraws the list. */
    @SuppressLint("NotifyDataSetChanged")
    public void setDataItems(List<?> items) {
        dataItems.clear();
        dataItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<Object> getDataItems() {
        return dataItems;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(dataItems.get(position), position)) return i;
        }
        throw new IllegalStateException("No delegate for item at " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdapterDelegate delegate = delegates.get(holder.getItemViewType());
        Object item = dataItems.get(position);
        if (delegate instanceof ClickableAdapterDelegate) {
            ClickableAdapterDelegate clickable = (ClickableAdapterDelegate) delegate;
            holder.itemView.setOnClickListener(v -> clickable.onItemClick(v, item, holder.getBindingAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> clickable.onItemLongClick(v, item, holder.getBindingAdapterPosition()));
        }
        delegate.onBindViewHolder(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }
}
