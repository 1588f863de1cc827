// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves with this API: the single-layout list adapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row is inflated from one layout and bound by
 * {@link #convert}. Header views sit together in one row before the data. Positions given to
 * listeners and taken by {@link #remove} and {@link #getViewByPosition} are indexes in
 * {@link #getData()}, not counting the header row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10000111;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private RecyclerView recyclerView;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnded;

    /** The list is kept, not copied: changes made to it show after a notify. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loading = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = headerCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(headerCount() + position);
    }

    /** Sets this adapter on the RecyclerView unless it is already there. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /** The view with this id in the row of data item {@code position}, or null when that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(headerCount() + position);
        return holder == null ? null : ((BaseViewHolder) holder).getView(viewId);
    }

    /** Adds a view to the header row, which is shown before the data once it holds a view. */
    public void addHeaderView(View header) {
        boolean shown = headerCount() == 1;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (!shown) {
            notifyItemInserted(0);
        }
    }

    /** There is no empty view here, so the header row always shows; nothing to change. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * Load-more: when the last data row is bound, the listener is asked once for more; it asks again
     * only after loadMoreComplete() or loadMoreFail(). loadMoreEnd() stops asking until
     * setEnableLoadMore(true) or setNewData(...).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        bindToRecyclerView(recyclerView);
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        loading = false;
        loadMoreEnded = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        loadMoreEnded = true;
    }

    /** There is no footer row here, so {@code gone} has nothing to hide. */
    public void loadMoreEnd(boolean gone) {
        loadMoreEnd();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        return itemViewType(position - headerCount());
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            return createHolder(headerLayout);
        }
        K holder = createHolder(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            int index = dataIndex(holder);
            if (index != RecyclerView.NO_POSITION) {
                onRowClick(holder, v, index);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int index = dataIndex(holder);
            return index != RecyclerView.NO_POSITION && onRowLongClick(holder, v, index);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        int index = position - headerCount();
        bindItem(holder, index);
        if (index == mData.size() - 1) {
            requestLoadMore();
        }
    }

    int itemViewType(int index) {
        return 0;
    }

    View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
    }

    void bindItem(K holder, int index) {
        convert(holder, mData.get(index));
    }

    void onRowClick(K holder, View view, int index) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, index);
        }
    }

    boolean onRowLongClick(K holder, View view, int index) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, view, index);
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int index = dataIndex(holder);
        if (onItemChildClickListener != null && index != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, index);
        }
    }

    int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int dataIndex(BaseViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - headerCount();
    }

    /** Rows use BaseViewHolder itself; every subclass here has K = BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    private void requestLoadMore() {
        if (!loadMoreEnabled || loading || loadMoreEnded || loadMoreListener == null) {
            return;
        }
        loading = true;
        // Asked after the current layout pass, so the listener may change the data at once.
        recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
