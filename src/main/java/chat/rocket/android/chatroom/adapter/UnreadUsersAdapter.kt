/*
 * Shows each user who has not read a message as a row with name, check box, reminded badge and
 * round avatar, and lets the host change who is chosen. convert draws a row from the bean's
 * isSelected and notified fields. multipleChoose writes isSelected into the beans and then redraws
 * the list, so the beans, not the check boxes, hold the selection.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import android.widget.CheckBox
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

/** The users who have not read a message, each with its box; the reminded ones can't be chosen. */
class UnreadUsersAdapter(data: List<MessageReadStateBean.UnreadUsersBean>, layoutId: Int) :
    BaseQuickAdapter<MessageReadStateBean.UnreadUsersBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MessageReadStateBean.UnreadUsersBean) {
        helper.setText(R.id.unread_user_name, item.name ?: item.username)
        // Any nonzero notified value, such as 1 or 2, counts as reminded; only 0 means not yet
        // reminded.
        val notified = item.notified != 0
        helper.getView<CheckBox>(R.id.unread_user_check).run {
            isChecked = item.isSelected
            isEnabled = !notified
            // The box cannot toggle itself, so its state always follows isSelected on the next
            // bind.
            isClickable = false
        }
        // GONE rather than INVISIBLE, so the badge takes no space for users not yet reminded.
        helper.getView<View>(R.id.unread_user_notified).visibility = if (notified) View.VISIBLE else View.GONE
        // Rounds the avatar with 15dp corners and shows the default icon if the load fails.
        Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.username ?: ""))
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))).error(R.mipmap.icon_avatar))
            .into(helper.getView<ImageView>(R.id.unread_image_avatar))
    }

    /**
     * Toggles the row at [position]; -1 chooses every user not yet reminded, -2 clears the choice.
     */
    fun multipleChoose(position: Int) {
        when {
            // Position must lie within data, or the list access throws.
            position >= 0 -> data[position].isSelected = !data[position].isSelected
            // Overwrites every flag, so reminded users are also deselected: notified 0,1,0 gives
            // true,false,true.
            position == -1 -> data.forEach { it.isSelected = it.notified == 0 }
            else -> data.forEach { it.isSelected = false }
        }
        // Redraws all rows, since any number of beans may have changed.
        notifyDataSetChanged()
    }
}
