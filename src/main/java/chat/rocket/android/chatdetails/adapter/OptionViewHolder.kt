/*
 * Binds one Option, unwrapped from an OptionItemHolder, into a list row. It sets the name text,
 * sets the icon tinted with the primary text color, and makes a tap on the row run the option's
 * listener. Each call to bindViews looks up both child views again by id.
 */
package chat.rocket.android.chatdetails.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatdetails.domain.Option
import chat.rocket.android.chatrooms.adapter.ViewHolder
import chat.rocket.android.helper.DrawableHelper

class OptionViewHolder(itemView: View) : ViewHolder<OptionItemHolder>(itemView) {

    override fun bindViews(data: OptionItemHolder) {
        data.data.also { option ->
            itemView.run {
                itemView.findViewById<TextView>(R.id.name).also {
                    bindName(option, it)
                }
                itemView.findViewById<ImageView>(R.id.icon).also {
                    bindIcon(option, it)
                }
                // The listener is on the whole row, so tapping anywhere in it calls
                // option.listener.
                setOnClickListener { option.listener() }
            }
        }
    }

    private fun bindIcon(option: Option, imageView: ImageView) {
        val icon = DrawableHelper.getDrawableFromId(option.icon, itemView.context)
        // mutate gives this drawable its own state, so the tint does not change other users of the
        // same icon resource.
        DrawableHelper.wrapDrawable(icon).mutate().also { wrappedDrawable ->
            DrawableHelper.tintDrawable(wrappedDrawable, itemView.context, R.color.colorPrimaryText)
            imageView.setImageDrawable(wrappedDrawable)
        }
    }

    private fun bindName(option: Option, textView: TextView) {
        textView.text = option.name
    }
}
