/*
 * Binds chat record entries of the core model List type, not Kotlin's List, into rows that show
 * avatar, name, time and message. Each bind loads the avatar by username and converts the entry's
 * ISO time to local display time. When setKeyword has been called before binding, matches in the
 * message are highlighted. A string-to-millis helper is also declared as a member extension.
 */
package chat.rocket.android.chatrooms.adapter

import android.text.SpannableStringBuilder
import android.widget.ImageView
import chat.rocket.android.dev.R
import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight
import chat.rocket.android.util.TimeISOTools
import chat.rocket.core.model.List
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class ChatRecordAdapter(
    data: MutableList<List>,
    layoutId: Int
) : BaseQuickAdapter<List, BaseViewHolder>(layoutId, data) {
    /**
     * Null until setKeyword is called; while it is null, messages are shown as plain text.
     */
    private var keyword: Array<String?>? = null
    fun setKeyword(keyword: Array<String?>) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder?, item: List) {
        helper?.let {
            // The avatar URL is built from the username, corners are rounded by 13dp, and a failed
            // load shows the default avatar icon.
            Glide.with(mContext)
                .load(item?.username?.let { AuthenticationUtil.getAvatar(it) })
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(13f)))
                        .error(R.mipmap.icon_avatar)
                )
                .into(helper.getView<ImageView>(R.id.civ_avatar))
            // The display name falls back to the username when name is null.
            helper.setText(R.id.tv_name, item?.name ?: item?.username)
            helper.setText(
                R.id.tv_time,
                DateTimeHelper.getDateTime(
                    DateTimeHelper.getLocalDateTime(
                        TimeISOTools.getDateBy(item.time)
                    )
                )
            )
            if (keyword != null) {
                // When matching yields null, the raw message is shown instead.
                val value: SpannableStringBuilder? = TextHighLight.matcherSearchContent(
                    item!!.msg,
                    keyword!!
                )
                helper.setText(R.id.tv_position, value ?: item!!.msg)
            } else {
                helper.setText(R.id.tv_position, item!!.msg ?: "")
            }

        }
    }


    /**
     * As a member extension, it can be called only where an adapter is in scope. A parse failure
     * is printed and leaves date at the current time, so a bad string returns the current millis
     * and not 0.
     */
    fun String.toDateLong(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val format = SimpleDateFormat(pattern)
        var date: Date? = Date()
        try {
            date = format.parse(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date?.time ?: 0
    }
}
