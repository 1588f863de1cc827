/*
 * Fills the group rows of the global search through BaseQuickAdapter's convert callback. Each row
 * gets a rounded room avatar built from a fixed server base, plus the display name and the name,
 * each passed through TextHighLight with the current keywords. setKeyword only stores the words.
 * Rows already on screen keep their old colouring until they are bound again.
 */
package chat.rocket.android.chatrooms.adapter

import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.model.Rooms
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Groups found by the global search: the room's avatar, its display name and its name, with the
 * searched words coloured.
 */
class SearchMainGroupAdapter(
    data: MutableList<Rooms>,
    layoutId: Int
) : BaseQuickAdapter<Rooms, BaseViewHolder>(layoutId, data) {

    private var keyword: Array<String>? = null

    fun setKeyword(keyword: Array<String>?) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder?, item: Rooms) {
        helper ?: return
        // The avatar is requested by room id with the group flag, and a null id becomes an empty
        // string. If the load fails, the group icon shows.
        Glide.with(mContext)
            .load(SERVER.avatarUrl(item.roomId ?: "", isGroupOrChannel = true))
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(13f)))
                    .error(R.mipmap.icon_group_avatar)
            )
            .into(helper.getView<ImageView>(R.id.civ_avatar))
        // The display name uses roomName and falls back to name when roomName is null.
        helper.setText(R.id.tv_name, highlight(item.roomName ?: item.name))
        helper.setText(R.id.tv_position, highlight(item.name))
    }

    /**
     * With no keywords the text is returned as is. If matcherSearchContent returns null, the plain
     * text is used, and null text becomes empty.
     */
    private fun highlight(text: String?): CharSequence =
        keyword?.let { TextHighLight.matcherSearchContent(text, *it) } ?: text ?: ""

    private companion object {
        const val SERVER = "https://chat.example:33000"
    }
}
