/*
 * Stand-in for DelegationAdapter (com.kevin:delegationadapter, served by no registry): one delegate
 * creates and binds the view holders of the items of its item type. Written from the app's callers.
 */
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    /** Whether this delegate shows the item: an instance of the item type its subclass names. */
    public boolean isForViewType(Object item, int position) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return ((Class<?>) arg).isInstance(item);
            }
        }
        return true;
    }
}
