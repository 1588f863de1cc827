/*
 * Binds link-preview rows in the multi-type chat list. The adapter selects this provider by the
 * URL_MESSAGE view type, inflates layout(), and calls convert to fill the host, title and
 * description from a UrlPreviewUiModel. One click handler is shared by the preview container and
 * its child views, so a tap on any of them opens the same preview URL through openTabbedUrl.
 */
package chat.rocket.android.chatroom.recordsProvider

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

class UrlMessageRecordProvider : BaseItemProvider<UrlPreviewUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.URL_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int) {
        super.onClick(helper, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: UrlPreviewUiModel?, position: Int) {
        helper?.let {
            data?.let { it1 ->
                val func: (View) -> Unit = { openTabbedUrl(it, it1.rawData.url) }
                with(it.itemView) {
                    setContent(findViewById(R.id.text_host), it1.hostname)
                    setContent(findViewById(R.id.text_title), it1.title)
                    // A null description is shown as an empty string.
                    setContent(findViewById(R.id.text_description), it1.description ?: "")

                    // The same handler goes on the container and on each child, so whichever of
                    // these views receives the tap opens the preview.
                    findViewById<ConstraintLayout>(R.id.url_preview_layout).setOnClickListener(func)
                    findViewById<TextView>(R.id.text_host).setOnClickListener(func)
                    findViewById<TextView>(R.id.text_title).setOnClickListener(func)
                    findViewById<SimpleDraweeView>(R.id.image_preview).setOnClickListener(func)
                    findViewById<TextView>(R.id.text_description).setOnClickListener(func)
                }
            }
        }
    }

    override fun layout(): Int {
        return R.layout.item_provider_url_message
    }
}
