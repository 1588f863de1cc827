/*
 * Fills each row of a BaseQuickAdapter list from a MessageReadStateBean.ReadUsersBean. The name
 * goes into read_user_name, and Glide loads the avatar from AuthenticationUtil into
 * read_image_avatar with rounded corners.
 */
package chat.rocket.android.chatroom.adapter

import android.widget.ImageView

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReadUsersAdapter(data: List<MessageReadStateBean.ReadUsersBean>,
                       layoutId: Int) : BaseQuickAdapter<MessageReadStateBean.ReadUsersBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: MessageReadStateBean.ReadUsersBean?) {
        // If either the helper or the item is null, the row is left as it was.
        if (item != null && helper != null) {
            helper.setText(R.id.read_user_name, item.name)
            // A null username becomes an empty string before the avatar lookup. The corner radius
            // is 15f passed through DisplayUtil.dp2px, and icon_avatar is shown if the load fails.
            Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.username
                    ?: ""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))).error(R.mipmap.icon_avatar))
                    .into(helper.getView<ImageView>(R.id.read_image_avatar))
        }
    }

}
