/*
 * Keeps its own item list, and every row inflates the same layout. onBindViewHolder hands the
 * row's binding, item and position to bindData, then applies the binding at once. addData and
 * refresh change the list and then redraw every row.
 */
package com.common.module.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表适配器: 每项用 getLayoutId() 的布局绑定, 由 bindData 填充
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseDataBindingAdapter.BindingHolder<B>> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<B> listener;

    public abstract int getLayoutId();

    protected abstract void bindData(B binding, T item, int position);

    public void setOnItemClickListener(OnItemClickListener<B> listener) {
        this.listener = listener;
    }

    /**
     * 追加数据
     */
    public void addData(List<T> list) {
        // A null list throws here; notifyDataSetChanged redraws all rows rather than only the
        // appended range.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 以新数据替换
     */
    public void refresh(List<T> list) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position) {
        bindData(holder.binding, data.get(position), position);
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // shows the previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * Kept by the holder so onBindViewHolder reuses the binding created for this row.
         */
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
