/*
 * Fills the message-search rows of the global search, one row per chat whose messages matched. The
 * avatar is chosen by chat type, and the room name is shown plainly. The second line is a
 * formatted sentence built from the keywords and then highlighted with them. setKeyword only
 * stores the words, so rows change only when they are bound again.
 */
package chat.rocket.android.chatrooms.adapter

import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.model.Msgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Chats whose messages hold the searched words: a direct chat shows the other user's avatar, a
 * group or channel its room avatar. A tap opens the matching messages of that chat.
 */
class SearchMainMsgAdapter(
    data: MutableList<Msgs>,
    layoutId: Int
) : BaseQuickAdapter<Msgs, BaseViewHolder>(layoutId, data) {

    private var keyword: Array<String>? = null

    fun setKeyword(keyword: Array<String>?) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder?, item: Msgs) {
        helper ?: return
        // Type "d" marks a direct chat, whose avatar comes from the username. Any other type is
        // treated as a group or channel and looked up by room id.
        val avatar = if (item.type == "d") {
            AuthenticationUtil.getAvatar(item.username ?: "")
        } else {
            SERVER.avatarUrl(item.roomId ?: "", isGroupOrChannel = true)
        }
        Glide.with(mContext)
            .load(avatar)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(13f)))
                    .error(if (item.type == "d") R.mipmap.icon_avatar else R.mipmap.icon_group_avatar)
            )
            .into(helper.getView<ImageView>(R.id.civ_avatar))
        helper.setText(R.id.tv_name, item.roomName ?: "")
        // The keywords are joined with spaces, so ["a", "b"] gives "a b". That text goes into the
        // search_related_records string, and the whole formatted line is then highlighted, so the
        // words light up where they appear in it. With no keywords, an empty string is used and no
        // highlighting happens.
        val words = keyword?.joinToString(" ") ?: ""
        val text = mContext.getString(R.string.search_related_records, words)
        helper.setText(R.id.tv_position, keyword?.let { TextHighLight.matcherSearchContent(text, *it) } ?: text)
    }

    private companion object {
        const val SERVER = "https://chat.example:33000"
    }
}
