/*
 * Binds URL preview rows. The adapter uses this provider for URL_MESSAGE items, and convert fills
 * the host, title and description from a UrlPreviewUiModel. One click handler, built on each bind,
 * is attached to the preview layout and four of its child views, so a tap on any of them passes
 * data.rawData.url to openTabbedUrl. Row-level click and long-click keep BaseItemProvider's
 * defaults.
 */
package chat.rocket.android.chatroom.provider

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.UrlPreviewUiModel
import chat.rocket.android.util.extensions.openTabbedUrl
import chat.rocket.android.util.extensions.setContent
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView

class UrlMessageProvider : BaseItemProvider<UrlPreviewUiModel, BaseViewHolder>() {
    override fun viewType(): Int {
        return BaseUiModel.ViewType.URL_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_url_message
    }

    override fun onClick(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int) {
        super.onClick(helper, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int) {
        if (helper == null || data == null) {
            return
        }

        // The lambda captures this bind's data, so re-binding a recycled row replaces every
        // listener with one for the new URL.
        val onClickListener: (View) -> Unit = {
            it.openTabbedUrl(data.rawData.url)
        }
        val itemView = helper.itemView

        itemView.findViewById<TextView>(R.id.text_host).setContent(data.hostname)
        itemView.findViewById<TextView>(R.id.text_title).setContent(data.title)
        // A null description becomes an empty string, while hostname and title are passed as they
        // are.
        itemView.findViewById<TextView>(R.id.text_description).setContent(data.description ?: "")
        itemView.findViewById<ConstraintLayout>(R.id.url_preview_layout).setOnClickListener { onClickListener(it) }
        itemView.findViewById<TextView>(R.id.text_host).setOnClickListener { onClickListener(it) }
        itemView.findViewById<TextView>(R.id.text_title).setOnClickListener { onClickListener(it) }
        itemView.findViewById<SimpleDraweeView>(R.id.image_preview).setOnClickListener { onClickListener(it) }
        itemView.findViewById<TextView>(R.id.text_description).setOnClickListener { onClickListener(it) }
    }


}
