// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves with this API: the adapter whose rows come from one provider per view type.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Each item's view type comes from {@link #getViewType}; the provider registered for that type
 * inflates, binds and handles clicks of its row. Subclasses call {@link #finishInitialize()} once
 * their own fields are set, which runs {@link #registerItemProvider()}.
 */
@SuppressWarnings("unchecked")
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T item);

    public abstract void registerItemProvider();

    public void finishInitialize() {
        registerItemProvider();
    }

    /** Rows are bound by their provider in bindItem, which also knows the position. */
    @Override
    protected final void convert(V helper, T item) {
    }

    @Override
    int itemViewType(int index) {
        return getViewType(mData.get(index));
    }

    @Override
    View createItemView(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.get(viewType);
        provider.mContext = mContext;
        return LayoutInflater.from(mContext).inflate(provider.layout(), parent, false);
    }

    @Override
    void bindItem(V holder, int index) {
        provider(holder).convert(holder, mData.get(index), index);
    }

    @Override
    void onRowClick(V holder, View view, int index) {
        provider(holder).onClick(holder, mData.get(index), index);
        super.onRowClick(holder, view, index);
    }

    @Override
    boolean onRowLongClick(V holder, View view, int index) {
        return provider(holder).onLongClick(holder, mData.get(index), index)
                || super.onRowLongClick(holder, view, index);
    }

    private BaseItemProvider<T, V> provider(V holder) {
        return mProviderDelegate.get(holder.getItemViewType());
    }
}
