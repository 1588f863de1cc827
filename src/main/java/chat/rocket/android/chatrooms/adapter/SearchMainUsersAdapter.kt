/*
 * Fills the contact rows of the global search through BaseQuickAdapter's convert callback. Each
 * row gets an avatar fetched by username, a display name and the username. Both texts are coloured
 * with the words last passed to setKeyword. Changing the keywords affects only rows bound
 * afterwards.
 */
package chat.rocket.android.chatrooms.adapter

import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight
import chat.rocket.core.model.Users
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Contacts found by the global search: avatar, full name and user name, with the searched words
 * coloured.
 */
class SearchMainUsersAdapter(
    data: MutableList<Users>,
    layoutId: Int
) : BaseQuickAdapter<Users, BaseViewHolder>(layoutId, data) {

    private var keyword: Array<String>? = null

    fun setKeyword(keyword: Array<String>?) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder?, item: Users) {
        helper ?: return
        // A null username becomes an empty string for the avatar lookup. On failure, the person
        // icon shows.
        Glide.with(mContext)
            .load(AuthenticationUtil.getAvatar(item.username ?: ""))
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(13f)))
                    .error(R.mipmap.icon_avatar)
            )
            .into(helper.getView<ImageView>(R.id.civ_avatar))
        // The display name falls back from fname to name to username. For example, a user with no
        // fname and no name shows the username on both lines.
        helper.setText(R.id.tv_name, highlight(item.fname ?: item.name ?: item.username))
        helper.setText(R.id.tv_position, highlight(item.username))
    }

    /**
     * With no keywords the text is returned as is. If matcherSearchContent returns null, the plain
     * text is used, and null text becomes empty.
     */
    private fun highlight(text: String?): CharSequence =
        keyword?.let { TextHighLight.matcherSearchContent(text, *it) } ?: text ?: ""
}
