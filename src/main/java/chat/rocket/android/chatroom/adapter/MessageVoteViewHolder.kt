/*
 * Binds a vote message row: it resolves which vote to show, aligns and labels the block, formats
 * the vote end time, and picks avatar and name views by sender side. It also wires the avatar to
 * open the sender via avatarListener, a long press to post an @mention on the EventBus, and the
 * row click to open the vote page in a web view for roomId. roomType "d" hides the header and
 * turns off mentions.
 */
package chat.rocket.android.chatroom.adapter

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.view.Gravity
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.voteWebViewIntent
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.emoji.EmojiReactionListener
import java.text.ParsePosition
import kotlinx.android.synthetic.main.item_message_vote.view.*
import org.greenrobot.eventbus.EventBus

class MessageVoteViewHolder(itemView: View, listener: ActionsListener, reactionListener: EmojiReactionListener? = null, private val roomType:String?, private val roomId:String, private val avatarListener: (SendUserModel?) -> Unit) : BaseViewHolder<MessageUiModel>(itemView, listener, reactionListener) {


    override fun bindViews(data: MessageUiModel) {
        with(itemView) {
            // When only linkedVote is set, it is copied into data.vote, so every later read in
            // this bind and the click URL use it.
            if (data.vote == null&&data.linkedVote != null)
                data.vote = data.linkedVote
            // View type 6 left-aligns the vote block; every other view type right-aligns it.
            if (data.viewType == 6){
                ll_vote.gravity = Gravity.LEFT
            }else {
                ll_vote.gravity = Gravity.RIGHT
            }
            // Direct rooms ("d") hide the receive header.
            message_header_receive.visibility =  if (roomType == "d") View.GONE else View.VISIBLE
            vote_sender_name.text = data.message.sender?.username
            message_vote_title.text = data.vote?.title
            message_vote_detail.text = data.vote?.content
            var end_time = data.vote?.end_time
            // A null or empty end time shows the label with a run of spaces instead of a date.
            if (end_time.isNullOrEmpty()){
                message_vote_time.text = context.getString(R.string.vote_message_end_time, "        ")
            }else{
                // Server time is parsed in GMT+8 and shown as a short date
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
                format.timeZone = TimeZone.getTimeZone("GMT+8")
                // Parsing with a ParsePosition returns null on a failed parse instead of throwing,
                // which falls through to the same blank label.
                val date = format.parse(data.vote?.end_time?:"",ParsePosition(0))
                // The same formatter is reused with a shorter pattern, so the output keeps the
                // GMT+8 zone set for parsing.
                format.applyPattern("yyyy-MM-dd HH:mm")
                message_vote_time.text = context.getString(R.string.vote_message_end_time, if (date != null) format.format(date) else "        ")
            }
            day.text = data.currentDayMarkerText
            day_marker_layout.visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
            // kzType "1" shows the sender avatar only; any other value shows the receiver avatar
            // plus a name, preferring fname over name.
            if (data.kzType == "1") {
                text_name_receive.visibility = View.GONE
                image_avatar_sender.visibility = View.VISIBLE
                image_avatar_receiver.visibility = View.GONE
                image_avatar_sender.setImageURI(data.avatar)
            } else {
                text_name_receive.visibility = View.VISIBLE
                text_name_receive.text = data.preview?.sender?.fname?:data.preview?.sender?.name
                image_avatar_sender.visibility = View.GONE
                image_avatar_receiver.visibility = View.VISIBLE
                image_avatar_receiver.setImageURI(data.avatar)

            }
            // The click does nothing when the sender has no id; otherwise a SendUserModel with id,
            // name and username goes to avatarListener.
            image_avatar_receiver.setOnClickListener {
                data.message.sender?.id?.let {
                    with(SendUserModel()) {
                        this.userId = it
                        this.name = data.message.sender?.name
                        username = data.message.sender?.username
                        avatarListener(this)
                    }
                }
            }
            // Returning true consumes the long press in every case, so no normal click follows it.
            image_avatar_receiver.setOnLongClickListener {
                if (roomType == "d") {
                    return@setOnLongClickListener true
                }
                val name = data.message.sender?.fname ?: data.message.sender?.username ?: ""
                // Only the text before the first "(" is kept, so "abc(x)" posts "@abc ", and an
                // empty name posts "@ ".
                EventBus.getDefault().post(AddAtMessage("@" + name.split("(")?.get(0)!! + " "))
                true
            }

            // Only multi == "0" gets the single-choice icon; any other value, null included, gets
            // the multi-choice icon.
            if ( data.vote?.multi == "0"){
                message_vote_type_img.setImageResource(R.drawable.ic_message_vote_img_single)
            }else{
                message_vote_type_img.setImageResource(R.drawable.ic_message_vote_img_multi)
            }

            // The vote page URL carries the vote id and message id, so it shows "null" for the
            // vote id when no vote is set.
            setOnClickListener { view ->
                view.context.startActivity(view.context.voteWebViewIntent("https://chat.example:33000/hybrid/vote?vote_id=${data.vote?.id}&msg_id=${data.messageId}",roomId))
            }

        }
    }
}
