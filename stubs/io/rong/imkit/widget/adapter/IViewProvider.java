/*
 * Stand-in for RongCloud IMKit's IViewProvider, written from this app's callers; not RongCloud code.
 * Draws the list rows of the items it accepts.
 */
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface IViewProvider<T> {

    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T item, int position, List<T> list);
}
