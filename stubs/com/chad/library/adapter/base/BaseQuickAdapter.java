/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by any registry): written from this
 * project's callers. One item layout per adapter, rows bound by convert(), whole-row clicks reported to the listener. */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** Replaces the rows with the given list (kept as is) and redraws them. */
    public void setNewData(@NonNull List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        // As in the library, a row is made clickable only when an item click listener is set.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(v -> mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
