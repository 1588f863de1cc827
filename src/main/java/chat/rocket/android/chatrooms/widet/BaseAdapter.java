/*
 * Base RecyclerView adapter over a list of beans. onBindViewHolder passes each position's bean to
 * the subclass's bind method, then sets click and long-click listeners on the item that report to
 * an OnRVItemClickListener. A click also calls onClickSelect with the previously clicked and the
 * current position. The mutation methods change the list and notify the view; insert and remove
 * shift positions by headerNum.
 */
package chat.rocket.android.chatrooms.widet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, B> extends
        RecyclerView.Adapter<VH> {
    protected BaseActivity baseActivity;
    private List<B> listDatas;
    private OnRVItemClickListener<B> onRVItemClickListener;
    /**
     * Index of the last clicked item, reported as lastPosition on the next click; starts at 0.
     */
    private int clickPosition;
    /**
     * Count of rows placed before the list items, 0 unless set.
     */
    private int headerNum;

    public BaseAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        listDatas = new ArrayList<>();
        clickPosition = 0;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        try {
            // An exception from binding or from registering listeners is printed, and the holder
            // stays as far as it got.
            onBindViewHolder(holder, position, listDatas.get(position));
            registerListener(holder, position, listDatas.get(position));
            registerViewListener(holder, position, listDatas.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在RecyclerView的某些情况下，Item的点击事件可能与标记冲突 (比如CheckBox)
     * <p>
     * 必须重写该方法后才能生效
     * </p>
     *
     */
    public void registerViewListener(VH holder, final int position, final B bean) throws Exception {
        // 基础ViewHolder ， 不作任何处理
    }

    private void registerListener(RecyclerView.ViewHolder holder, final int position,
                                  final B bean) throws Exception {
        // The listener captures the position and bean at bind time, so they stay as they were
        // until the item is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (onRVItemClickListener != null) {
                        onRVItemClickListener.onRVItemClick(position, bean);
                        // 处理onClickSelect
                        clickPosition = clickPosition >= listDatas.size() ? listDatas.size() - 1
                                : clickPosition;
                        // clickPosition is first clamped to the last index in case the list
                        // shrank: with clickPosition 5 and 3 items it becomes 2. On an empty list
                        // it becomes -1, get throws, and the exception is printed. onClickSelect
                        // runs only when a click listener is set.
                        onClickSelect(clickPosition, listDatas.get(clickPosition), position,
                                listDatas.get(position));
                        // The current click becomes the previous position for the next click.
                        clickPosition = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    if (onRVItemClickListener != null) {
                        onRVItemClickListener.onRVItemLongClick(position, bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    public void onClickSelect(int lastPosition, B lastBean, int currentPosition, B bean) throws
            Exception {
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every bean, which gives a single view type.
        return getItemViewType(position, listDatas.get(position));
    }

    public int getItemViewType(int position, B bean) {
        return 0;
    }

    public void setOnRVItemClickListener(OnRVItemClickListener<B> onRVItemClickListener) {
        this.onRVItemClickListener = onRVItemClickListener;
    }

    public abstract void onBindViewHolder(VH holder, int position, B bean) throws Exception;

    public B getBean(int position) {
        // Returns null past the end of the list; a negative position still reaches get and throws.
        return listDatas.size() > position ? listDatas.get(position) : null;
    }

    public void setBean(int position, B b) {
        listDatas.set(position, b);
        notifyDataSetChanged();
    }

    public boolean isLast(int position) {
        return position == listDatas.size() - 1;
    }

    /**
     * 刷新数据
     *
     */
    public void onRefreshData(List<B> dataList) {
        listDatas.clear();
        // The items are copied into the adapter's own list, so later changes to dataList do not
        // show.
        listDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 加载更多的数据
     */
    public void onLoadMoreData(List<B> dataList) {
        listDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    public void onClearData() {
        listDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     */
    public void onInsertedData(int position, B bean) {
        listDatas.add(position, bean);
        // The adapter position is the list index plus headerNum: with one header, inserting at
        // index 0 notifies position 1.
        notifyItemInserted(position + this.headerNum);
        // Listeners keep the position they were bound with, so the range change rebinds the
        // shifted items and refreshes their stored positions.
        notifyItemRangeChanged(this.headerNum, listDatas.size());
    }

    /**
     * 删除数据
     *
     */
    public void onRemovedData(int position) {
        listDatas.remove(position);
        notifyItemRemoved(position + headerNum);
        notifyItemRangeChanged(headerNum, listDatas.size());
    }

    public void setAdapterHeaderNum(int headerNum) {
        this.headerNum = headerNum;
    }

    public boolean isHaveData() {
        return listDatas.size() > 0;
    }

    /**
     * Inner (non-static), so subclass holders are created through an adapter instance.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // 适配分辨率
            AutoUtils.autoSize(itemView);
        }
    }
}
