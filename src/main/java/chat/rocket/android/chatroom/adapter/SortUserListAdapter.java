/*
 * Shows a list of SortUserListBean entries as rows with the name and a rounded avatar. Row taps
 * are reported through the nested onItemClickListener, which passes the bean rather than the
 * position. The list reference is held as given, so getDatas returns that same object and setDatas
 * replaces it. Avatars load with Glide from the address AuthenticationUtil builds from the
 * username.
 */
package chat.rocket.android.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.R;
import chat.rocket.android.chatroom.uimodel.pinyin.SortUserListBean;
import chat.rocket.android.util.AuthenticationUtil;
import chat.rocket.android.util.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SortUserListAdapter extends RecyclerView.Adapter<SortUserListAdapter.ViewHolder>{

    protected Context mContext;
    protected List<SortUserListBean> mDatas;
    protected LayoutInflater mInflater;
    private onItemClickListener listener;

    public SortUserListAdapter(Context mContext, List<SortUserListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<SortUserListBean> getDatas() {
        return this.mDatas;
    }

    /**
     * Swaps the list without any notify call, so the caller has to trigger the redraw; returns
     * this so calls can be chained.
     */
    public SortUserListAdapter setDatas(List<SortUserListBean> datas) {
        this.mDatas = datas;
        return this;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SortUserListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SortUserListAdapter.ViewHolder(mInflater.inflate(R.layout.item_sort_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SortUserListBean city = mDatas.get(i);
        viewHolder.tvCity.setText(city.getName());
        // The lambda reads mDatas.get(i) when tapped, not when bound, and does nothing while no
        // listener is set.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(mDatas.get(i));
            }
        });
        // Corners are rounded with a radius of 15 dp converted to pixels; a failed load shows
        // icon_avatar instead.
        Glide.with(mContext)
                .load(AuthenticationUtil.Companion.getAvatar(mDatas.get(i).getUsername())).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(15.0F))).error(R.mipmap.icon_avatar))
                .into(viewHolder.avatar);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up the row views once per holder, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        ImageView avatar;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tvCity);
            avatar = itemView.findViewById(R.id.ivAvatar);
            content = itemView.findViewById(R.id.content);
        }
    }

    public interface onItemClickListener {
        void onItemClick(SortUserListBean userBean);
    }
}
