/*
 * Turns chat messages into list rows. translate tests each message against a fixed order of kinds
 * and uses only the first kind that matches. textRow builds text rows and attachmentRow builds one
 * row per attachment. Both fill the avatar, day marker and own-message flag through shared helpers
 * that read the current server, its token and the logged-in user. Server-relative media links are
 * made absolute and given the user's credentials as query parameters.
 */
package chat.rocket.android.chatroom.uimodel

import android.content.Context
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import chat.rocket.core.model.attachment.Attachment
import chat.rocket.core.model.attachment.Dimensions
import chat.rocket.core.model.isLocation
import chat.rocket.core.model.isRedPacket
import chat.rocket.core.model.isSelectRecordMessage
import chat.rocket.core.model.isSystemMessage
import chat.rocket.core.model.isVote
import chat.rocket.core.model.isVoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Turns messages into the rows of a message list: one row for the text, or one per attachment
 * (image, video, voice, file, quote); votes, red packets, locations, forwarded records and system
 * notices have a row of their own. [RoomUiModel] is the room the messages are shown in.
 */
open class UiModelMapper @Inject constructor(
    private val context: Context,
    private val parser: MessageParser,
    private val dbManager: DatabaseManager,
    private val messageHelper: MessageHelper,
    private val userHelper: UserHelper,
    private val tokenRepository: TokenRepository,
    private val serverInteractor: GetCurrentServerInteractor,
    private val getSettingsInteractor: GetSettingsInteractor,
    private val localRepository: LocalRepository,
    private val factory: ConnectionManagerFactory,
    private val currentLanguageRepository: CurrentLanguageRepository
) {

    /**
     * A single message can still yield several rows, one per attachment, so the result is a list.
     */
    fun map(message: Message, roomUiModel: RoomUiModel): List<BaseUiModel<*>> = translate(message)

    /**
     * flatMap keeps the input order and keeps each message's rows together: messages [A with two
     * attachments, B plain] give [A0, A1, B].
     */
    fun map(messages: List<Message>, roomUiModel: RoomUiModel): List<BaseUiModel<*>> =
        messages.flatMap { translate(it) }

    private fun translate(message: Message): List<BaseUiModel<*>> {
        val rows = ArrayList<BaseUiModel<*>>()
        // A null attachment list counts as empty, so such a message falls through to the
        // plain-text branch.
        val attachments = message.attachments.orEmpty()
        // The first matching branch wins. A system message that also carries attachments yields
        // one SYSTEM_MESSAGE row, and its attachments get no rows.
        when {
            message.isSystemMessage() -> rows.add(textRow(message, BaseUiModel.ViewType.SYSTEM_MESSAGE))
            message.isVote() || message.isVoteMessage() -> rows.add(textRow(message, BaseUiModel.ViewType.VOTE_MESSAGE))
            message.isRedPacket() -> rows.add(textRow(message, BaseUiModel.ViewType.RED_PACKET_MESSAGE))
            message.isLocation() -> rows.add(textRow(message, BaseUiModel.ViewType.MAP_MESSAGE))
            message.isSelectRecordMessage() -> rows.add(textRow(message, BaseUiModel.ViewType.SELECT_RECORD_MESSAGE))
            // In this branch each attachment gets a row and the message text gets no row of its
            // own. The index is passed on so that rows of one message get distinct ids.
            attachments.isNotEmpty() -> attachments.forEachIndexed { index, attachment ->
                rows.add(attachmentRow(message, attachment, index))
            }
            else -> rows.add(textRow(message, if (isOwn(message)) BaseUiModel.ViewType.SENDER_MESSAGE
                else BaseUiModel.ViewType.RECEIVER_MESSAGE))
        }
        // The result is never empty: every branch adds a row, and the attachment branch runs only
        // when the list has at least one element.
        return rows
    }

    /**
     * Compares ids when both the logged-in user id and the sender id are present, and compares
     * usernames otherwise. A message without a sender counts as not own.
     */
    private fun isOwn(message: Message): Boolean {
        val sender = message.sender ?: return false
        val userId = userHelper.userId()
        return if (userId != null && sender.id != null) sender.id == userId else sender.username == userHelper.username()
    }

    /**
     * Recomputes isOwn each time it is called. textRow and attachmentRow each call it once per row
     * they build.
     */
    private fun kzType(message: Message) = if (isOwn(message)) "1" else "0"

    /**
     * Uses the message's own avatar link when it is non-empty, made absolute. Otherwise it builds
     * the server avatar URL from the sender's username and token. It returns "" when there is no
     * current server or no sender username.
     */
    private fun avatarOf(message: Message): String {
        val server = serverInteractor.get() ?: return ""
        message.avatar?.takeIf { it.isNotEmpty() }?.let { return absolute(server, it) }
        val username = message.sender?.username ?: return ""
        // A missing token passes null userId and authToken to avatarUrl.
        val token = tokenRepository.get(server)
        return server.avatarUrl(username, token?.userId, token?.authToken)
    }

    /** A link of the server (e.g. "/file-upload/…") made absolute, with the credentials for downloading it. */
    private fun absolute(server: String, url: String): String {
        // Returns the URL unchanged when it does not start with "/" (for example a full http link)
        // or when it starts with "/storage/" or "/data/".
        if (!url.startsWith("/") || url.startsWith("/storage/") || url.startsWith("/data/")) return url
        val token = tokenRepository.get(server)
        // trimEnd prevents a doubled slash: server "s/" with URL "/a" gives "s/a", not "s//a".
        val full = server.trimEnd('/') + url
        // Appends with "&" when the URL already has a query and with "?" otherwise, so "/f?x=1"
        // becomes "…/f?x=1&rc_uid=…&rc_token=…". Without a token the joined URL is returned with
        // no credentials.
        return if (token == null) full else "$full${if (full.contains('?')) '&' else '?'}rc_uid=${token.userId}&rc_token=${token.authToken}"
    }

    private fun link(url: String?): String? {
        // A null URL stays null. With no current server the URL is returned as given, relative or
        // not.
        val server = serverInteractor.get() ?: return url
        return url?.let { absolute(server, it) }
    }

    /**
     * Builds a new formatter on every call. The pattern gives 24-hour time in the device's default
     * locale and time zone.
     */
    private fun time(message: Message): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.timestamp))

    /**
     * Uses only the date part, so all messages of one calendar day get the same marker text. Rows
     * start with showDayMarker false.
     */
    private fun dayMarker(message: Message): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(message.timestamp))

    /**
     * Takes the first non-null of alias, fname, name and username. An empty alias still wins,
     * because only null falls through.
     */
    private fun senderName(message: Message): String =
        message.senderAlias ?: message.sender?.fname ?: message.sender?.name ?: message.sender?.username.orEmpty()

    private fun textRow(message: Message, type: BaseUiModel.ViewType): MessageUiModel {
        // Red packet and record rows keep the raw message text. Every other kind is rendered by
        // the parser against the current username.
        val content: CharSequence = when (type) {
            BaseUiModel.ViewType.RED_PACKET_MESSAGE, BaseUiModel.ViewType.SELECT_RECORD_MESSAGE -> message.message
            else -> parser.render(message, userHelper.username())
        }
        // preview is set to the message itself and reactions start empty. Red packet data and
        // forwarded records are decoded only for their own view types.
        return MessageUiModel(
            message = message,
            rawData = message,
            messageId = message.id,
            avatar = avatarOf(message),
            time = time(message),
            senderName = senderName(message),
            content = content,
            isPinned = message.pinned,
            currentDayMarkerText = dayMarker(message),
            showDayMarker = false,
            reactions = emptyList(),
            preview = message,
            kzType = kzType(message),
            viewType = type.viewType,
            vote = message.vote,
            linkedVote = message.linkedVote,
            location = message.location,
            redPacket = if (type == BaseUiModel.ViewType.RED_PACKET_MESSAGE) redPacketOf(message) else null,
            gotRedPacket = message.gotRedPacket,
            messageHistory = if (type == BaseUiModel.ViewType.SELECT_RECORD_MESSAGE) recordsOf(message) else null
        )
    }

    /** The red packet's data, sent in the message's `data` as `{"redId","note","receive","expired"}`. */
    private fun redPacketOf(message: Message): RedPacketUiModel? = try {
        // Gson fills fields by name. Keys missing from the JSON leave the matching fields null, so
        // receive and expired can stay null.
        message.universalJson?.let { Gson().fromJson(it, RedPacketUiModel::class.java) }
    } catch (e: Exception) {
        // A parse failure gives null, so the row is still shown, just without red packet data.
        null
    }

    /** The forwarded messages of a chat record, sent in the message's `data` under "messages". */
    private fun recordsOf(message: Message): List<Message>? = try {
        // Missing data or a missing "messages" array both give null, not an empty list.
        message.universalJson?.let { json ->
            val list = JSONObject(json).optJSONArray("messages") ?: return@let null
            // The array is turned back into a string so that Gson can read it as a List<Message>
            // through the TypeToken.
            Gson().fromJson<List<Message>>(list.toString(), object : TypeToken<List<Message>>() {}.type)
        }
    } catch (e: Exception) {
        // Malformed JSON or a type mismatch gives a null messageHistory instead of failing the
        // whole mapping.
        null
    }

    private fun attachmentRow(message: Message, attachment: Attachment, index: Int): AttachmentUiModel {
        // The order of checks decides the kind. A quote link beats any media, and an image beats a
        // video. For example, an attachment with both image and video URLs becomes IMAGE_MESSAGE
        // while hasVideo is still true.
        val type = when {
            !attachment.messageLink.isNullOrEmpty() -> BaseUiModel.ViewType.QUOTE_MESSAGE
            !attachment.imageUrl.isNullOrEmpty() -> BaseUiModel.ViewType.IMAGE_MESSAGE
            !attachment.videoUrl.isNullOrEmpty() -> BaseUiModel.ViewType.VIDEO_MESSAGE
            !attachment.audioUrl.isNullOrEmpty() -> BaseUiModel.ViewType.VOICE_MESSAGE
            // A "file" type or just a title link makes a file row. Anything left becomes the
            // generic ATTACHMENT_MESSAGE.
            attachment.type == "file" || !attachment.titleLink.isNullOrEmpty() -> BaseUiModel.ViewType.FILE_MESSAGE
            else -> BaseUiModel.ViewType.ATTACHMENT_MESSAGE
        }
        // Only quote rows render the message text into quoteText. A quote row counts as having a
        // message even when that text is empty.
        val isQuote = type == BaseUiModel.ViewType.QUOTE_MESSAGE
        // The id is the message id's hash times 31 plus the index, so hash h gives rows h*31 and
        // h*31+1. Converting to Long before multiplying keeps the product from wrapping at Int
        // range. size takes the first non-null of the four size fields, else 0.
        return AttachmentUiModel(
            message = message,
            rawData = attachment,
            messageId = message.id,
            avatar = avatarOf(message),
            viewType = type.viewType,
            id = message.id.hashCode().toLong() * 31 + index,
            title = attachment.title,
            titleLink = link(attachment.titleLink),
            text = attachment.text,
            authorName = attachment.authorName,
            quoteText = if (isQuote) parser.render(message, userHelper.username()) else null,
            hasMessage = isQuote || message.message.isNotEmpty(),
            hasVideo = !attachment.videoUrl.isNullOrEmpty(),
            imageUrl = link(attachment.imageUrl),
            videoUrl = link(attachment.videoUrl),
            audioUrl = link(attachment.audioUrl),
            image_dimensions = attachment.dimensions ?: Dimensions(null, null),
            size = attachment.size ?: attachment.imageSize ?: attachment.videoSize ?: attachment.audioSize ?: 0,
            currentDayMarkerText = dayMarker(message),
            showDayMarker = false,
            reactions = emptyList(),
            preview = message,
            kzType = kzType(message)
        )
    }
}
