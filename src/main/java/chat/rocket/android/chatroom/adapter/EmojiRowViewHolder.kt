/*
 * Binds one row of the emoji keyboard grid. Rows with no view type show an emoji, either as
 * unicode text parsed into spans or as an image loaded from its url, and clicking them passes the
 * emoji to the keyboard listener. Rows whose view type is "recent" or "all" act as section headers
 * and only set a fixed title. The span factory and the cache of parsed unicode text, keyed by the
 * raw string, live in the companion object and are shared by every holder.
 */
package chat.rocket.android.chatroom.adapter

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.emoji.Emoji
import chat.rocket.android.emoji.EmojiKeyboardListener
import chat.rocket.android.emoji.EmojiParser

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class EmojiRowViewHolder(itemView: View, private val listener: EmojiKeyboardListener) : RecyclerView.ViewHolder(itemView) {

    fun bind(emoji: Emoji) {

        if (emoji.viewType.isNullOrEmpty()) {
            // An empty unicode string marks a custom emoji, which is drawn from its url instead of
            // from text.
            if(emoji.unicode.length > 0) {
                // Parsed unicode emojis are cached so rebinding rows does not parse again
                var parsedText:CharSequence?= unicodeCache[emoji.unicode]
                // The same shared factory is passed to the parser below, so the TextView and the
                // parsed text use one Spannable.Factory.
                itemView.findViewById<TextView>(R.id.emoji_view).setSpannableFactory(spannableFactory)
                if (parsedText == null) {
                    parsedText = EmojiParser.parse(itemView.context, emoji.unicode, spannableFactory)
                    unicodeCache[emoji.unicode] = parsedText
                }
                itemView.findViewById<TextView>(R.id.emoji_view).text = parsedText
                // Clearing any pending image load keeps a recycled holder from later showing a
                // custom emoji's image beside this text.
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.emoji_image_view))
            }else{
                // Blanking the text keeps a recycled row from showing an earlier unicode emoji
                // next to the loaded image.
                itemView.findViewById<TextView>(R.id.emoji_view).text = ""
                Glide.with(itemView.context)
                    .load(emoji.url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(itemView.findViewById<ImageView>(R.id.emoji_image_view))
            }

            itemView.setOnClickListener {
                listener.onEmojiAdded(emoji)
            }
        } else {
            // Header rows set no click listener, and any view type other than these two leaves the
            // title unchanged.
            if(emoji?.viewType=="recent"){
                itemView.findViewById<TextView>(R.id.emoji_title).text = "最近使用"
            }else if(emoji?.viewType=="all"){
                itemView.findViewById<TextView>(R.id.emoji_title).text = "全部表情"
            }
        }
    }

    companion object {
        private val spannableFactory = Spannable.Factory()
        private val unicodeCache = mutableMapOf<CharSequence, CharSequence>()
    }
}
