/*
 * Stand-in for RongCloud IMKit's BaseAdapter, written from this app's callers; not RongCloud code.
 * A RecyclerView adapter: header views, then the data rows drawn by the providers of its
 * ProviderManager (or the empty view while there is no data), then footer views. Click positions
 * given to the OnItemClickListener are data positions (getItem(position)).
 */
package io.rong.imkit.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;
    private static final int TYPE_EMPTY = 300000;

    protected List<T> mDataList = new ArrayList<>();
    protected ProviderManager<T> mProviderManager = new ProviderManager<>();
    protected OnItemClickListener mOnItemClickListener;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private View mEmptyView;
    private int mEmptyLayoutId;

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        mEmptyLayoutId = 0;
        notifyDataSetChanged();
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        mEmptyLayoutId = layoutId;
        mEmptyView = null;
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    private boolean showEmpty() {
        return mDataList.isEmpty() && (mEmptyView != null || mEmptyLayoutId != 0);
    }

    private int bodyCount() {
        return showEmpty() ? 1 : mDataList.size();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + bodyCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        int index = position - mHeaders.size();
        if (index >= bodyCount()) {
            return TYPE_FOOTER + index - bodyCount();
        }
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return mProviderManager.getItemViewType(mDataList.get(index));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_EMPTY) {
            if (mEmptyView != null) {
                return wrap(parent, mEmptyView);
            }
            return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(mEmptyLayoutId, parent, false));
        } else if (viewType >= TYPE_FOOTER) {
            return wrap(parent, mFooters.get(viewType - TYPE_FOOTER));
        } else if (viewType >= TYPE_HEADER) {
            return wrap(parent, mHeaders.get(viewType - TYPE_HEADER));
        }
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    private ViewHolder wrap(ViewGroup parent, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType >= TYPE_HEADER) {
            return;
        }
        int index = position - mHeaders.size();
        mProviderManager.getProvider(viewType).bindViewHolder(holder, mDataList.get(index), index, mDataList);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, dataPosition(holder));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, dataPosition(holder));
            }
        });
    }

    private int dataPosition(ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - mHeaders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }
}
