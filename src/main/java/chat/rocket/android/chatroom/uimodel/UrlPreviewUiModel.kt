/*
 * Holds one link-preview row: the message carrying the link, its Url as the raw data, and the
 * title, hostname, description and thumbnail the row shows. Title, description and thumbnail are
 * nullable, so a preview can show only a hostname.
 */
package chat.rocket.android.chatroom.uimodel

import chat.rocket.core.model.Message
import chat.rocket.core.model.url.Url

/** The preview row of a link a message carries. */
data class UrlPreviewUiModel(
    override val message: Message,
    override val rawData: Url,
    override val messageId: String,
    override val avatar: String,
    val title: CharSequence?,
    val hostname: String,
    val description: CharSequence?,
    val thumbUrl: String?,
    override var currentDayMarkerText: String,
    override var showDayMarker: Boolean,
    override var reactions: List<ReactionUiModel>,
    override var nextDownStreamMessage: BaseUiModel<*>? = null,
    override var preview: Message? = null,
    override val kzType: String? = null
) : BaseUiModel<Url> {
    /**
     * The view type is fixed to URL_MESSAGE for every instance, so the list picks the preview
     * layout whatever the message holds.
     */
    override val viewType: Int
        get() = BaseUiModel.ViewType.URL_MESSAGE.viewType
}
