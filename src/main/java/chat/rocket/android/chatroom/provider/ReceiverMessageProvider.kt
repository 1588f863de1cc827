/*
 * Renders incoming chat messages as rows of a multi-type list and wires their gestures. convert
 * fills a recycled row from a MessageUiModel: header, day marker, time, sender, avatar and
 * content, with rewriting for remind messages and announcements, plus the multi-select checkbox.
 * Long presses open a ChatAttachPopup whose item index picks copy, quote, repeat, delete or star;
 * other gestures post EventBus events or call the avatar listener. GIF image spans are recorded in
 * a weak map and get this provider as their Drawable.Callback, so their animation frames redraw
 * the text view they were last bound to.
 */
package chat.rocket.android.chatroom.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.LinkMovementClickMethod
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.ui.largeWordIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.chatrooms.ui.StartRemindChatroomNew
import chat.rocket.android.dev.R
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.item_provider_receiver_message.view.*
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * A roomType of "d" hides the sender header and turns the avatar long press into a no-op; the
 * other constructor values are passed through to the action listener and the popup.
 */
class ReceiverMessageProvider(
  private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
  private val analyticsManager: AnalyticsManager,
  private val roomType: String,
  private val roomName: String,
  private val roomId: String,
  private val avatarListener: (SendUserModel) -> Unit,
  private val hasPermission: Boolean
) : BaseItemProvider<MessageUiModel, BaseViewHolder>(), Drawable.Callback {

  /**
   * Overwritten on every bind, so it holds the text view of the most recently bound row. The
   * Drawable callbacks below act on the text view each GIF was last bound to.
   */
  var textContent: TextView? = null

  /**
   * Both sides are weak, so the map keeps neither a GIF nor a recycled row alive; binding the same
   * drawable in another row overwrites its entry, so frames follow the newest row.
   */
  private val gifViews = WeakHashMap<Drawable, WeakReference<TextView>>()

  override fun viewType() = BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType

  override fun layout() = chat.rocket.android.R.layout.item_provider_receiver_message

  /**
   * Runs the default click handling first, then asks for the soft keyboard to be closed.
   */
  override fun onClick(helper: BaseViewHolder?, data: MessageUiModel, position: Int) {
    super.onClick(helper, data, position)
    //关闭键盘
    EventBus.getDefault().post(CloseSoftKeyBoard(1))
  }

  /**
   * The popup is built only when both arguments are non-null and the message is not an
   * announcement; every path returns the superclass result.
   */
  override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
    return if (helper != null && data != null) {
      if (data.message.type !is MessageType.RoomChangedAnnouncement) {
        // The popup and XPopup use the base context of the content view's context, which is cast
        // to ContextThemeWrapper, so the row must be inflated under such a wrapper or the cast
        // throws.
        val popup = ChatAttachPopup(
          (helper.getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext,
          data as BaseUiModel<Message>,
          object : ChatAttachPopup.PopItemClickListener {
            override fun result(which: Int) {
              // Popup indices map 0 copy, 1 quote, 2 repeat, 3 delete, 4 star; any other value
              // does nothing.
              when (which) {
                0 -> {
                  //复制
                  actionSelectListener.copyMessage(data.messageId)
                  analyticsManager.logMessageActionCopy()
                }
                1 -> {
                  //引用
                  actionSelectListener.citeMessage(roomName, roomType, data.messageId, false)
                  analyticsManager.logMessageActionQuote()
                }
                2 -> {
                  //单条重复
                  EventBus.getDefault().post(SingleItemRepeat(data.messageId))
                }
                3 -> {
                  //删除
                  actionSelectListener.deleteMessage(roomId, data.messageId)
                  analyticsManager.logMessageActionDelete()
                }
                4 -> {
                  //收藏
                  actionSelectListener.toggleStar(data.messageId, true)
                  analyticsManager.logMessageActionStar()
                }
              }
            }
          },
          hasPermission)
        //长按效果
        XPopup.Builder((helper.getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext)
          .isDestroyOnDismiss(true)
          .atView(helper.getView(R.id.text_content))
          .isViewMode(true).
            hasShadowBg(false)
          .asCustom(popup).show()
      }
      // The popup is already shown when this runs, so the return value only reports the superclass
      // result.
      super.onLongClick(helper, data, position)
    } else {
      super.onLongClick(helper, data, position)
    }
  }


  /**
   * Returns early when either argument is null, leaving the recycled row showing its previous
   * content.
   */
  override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
    data ?: return
    helper ?: return

    // Set before anything else, so it points at this row even if a later step fails.
    textContent = helper.getView(R.id.text_content)

    helper.itemView.apply {
      text_content.movementMethod = LinkMovementClickMethod.getInstance()
      message_header.isVisible = roomType != "d"

      day.text = data.currentDayMarkerText
      day_marker_layout.isVisible = data.showDayMarker

      text_message_time.text = data.time
      // Prefers the display name and falls back to the login name; with no preview the label is
      // cleared to null.
      text_sender_link.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
      image_avatar.setImageURI(data.avatar)
      // Reset on every bind because rows are recycled between messages.
      text_content.setTextColor(Color.BLACK)

      // GIF image spans get this provider as their callback so their frame updates go to
      // the text view of the row they are bound in, and they are started on each bind.
      if (data.content is Spannable) {
        val spannable = data.content as Spannable
        val spans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        for (span in spans) {
          if (span.drawable is GifDrawable) {
            // Only GIF drawables are tracked; static image spans need no frame callbacks.
            gifViews[span.drawable] = WeakReference(text_content)
            (span.drawable as GifDrawable).callback = this@ReceiverMessageProvider
            (span.drawable as GifDrawable).start()
          }
        }
      }

      // A blank message hides the text view, but the remind and announcement branches below can
      // still write text into it.
      if (data.content.isBlank()) {
        text_content.isVisible = false
      } else {
        text_content.isVisible = true
        text_content.setText(data.content, TextView.BufferType.SPANNABLE)
      }
      // Brackets the remind room name and colors it. Example: content "Join Team" with name "Team"
      // gives "Join 【Team】"; start is 5, end is 11, so the span covers the brackets too. replace
      // swaps every occurrence, but only the first is colored, and the plain builder replaces any
      // GIF spans set above.
      if (data.message.type is MessageType.RemindMessage && data.message.remindRoomFname.isNotNullNorEmpty()) {
        val remindRoomFname = "【${data.message.remindRoomFname ?: ""}】"
        val content = data.content.toString().replace(data.message.remindRoomFname ?: "", remindRoomFname)
        val s = SpannableStringBuilder(content)
        val start = content.indexOf(remindRoomFname)
        val end = start + remindRoomFname.length
        // indexOf can return -1 if the bracketed name is not found, so the span is skipped instead
        // of throwing on a negative start.
        if (start >= 0) s.setSpan(
          ForegroundColorSpan(this.context.resources.getColor(chat.rocket.android.R.color.theme_blue)),
          start,
          end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text_content.text = s
      }

      // Announcements override any earlier text with "@all", a newline and the raw message.
      if (data.message.type is MessageType.RoomChangedAnnouncement) {
        text_content.text = "@all${"\n"}${data.message.message}"
      }

      //显示是否可以选择
      layout_checkBox.isVisible = data.message.isShowSelectButton == true
      // A null selection flag shows as unchecked.
      checkBox.isChecked = data.message.isSelected ?: false

      view_select.isVisible = data.message.isShowSelectButton == true
      //多选
      view_select.setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(p0: View?) {
            // Writes the new state back into the message model so the selection survives
            // rebinding.
            checkBox.isChecked = !checkBox.isChecked
            data.message.isSelected = checkBox.isChecked
          }
        }
      )

      image_avatar.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          // Nothing is sent when the sender or its id is missing; the name falls back from fname
          // to name.
          data.message.sender?.id?.let {
            avatarListener.invoke(
              SendUserModel().apply {
                userId = it
                name = data.message.sender?.fname ?: data.message.sender?.name
                username = data.message.sender?.username
              }
            )
          }
        }
      })

      image_avatar.setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
          // Direct rooms consume the long press without inserting a mention.
          if (roomType == "d") {
            return true
          }
          val atName = data.message.sender?.fname ?: data.message.sender?.username ?: ""
          // Text from the first "(" on is dropped: "Alice(Sales)" posts "@Alice " with a trailing
          // space.
          EventBus.getDefault().post(AddAtMessage("@${atName.split("(")[0]} "))
          return true
        }
      })

      // 监听消息的点击事件
      DoubleClick.registerDoubleClickListener(text_content, object : OnDoubleClickListener {
        // A single tap does something only for remind messages, opening the reminded room.
        override fun OnSingleClick(v: View?) {
          if (data.message.type is MessageType.RemindMessage) {
            EventBus.getDefault().post(StartRemindChatroomNew(data.message.remindRoomId, data.message.remindRoomFname))
          }
        }

        override fun OnDoubleClick(v: View?) {
          //双击查看大字
          if (v?.context != null) {
            // Opens the large-text view with what the view shows now, after any remind or
            // announcement rewriting.
            v.context.startActivity(v.context.largeWordIntent(text_content.text.toString()))
          }
        }
      })

      // Replaces whatever long-click listener the row had, so this popup, not the provider's
      // onLongClick path, handles presses on the text; indices map the same way.
      text_content.setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(p0: View?): Boolean {
          // Announcements consume the press without showing a menu.
          if (data.message.type is MessageType.RoomChangedAnnouncement) {
            return true
          }
          val popup = ChatAttachPopup(
            (text_content?.context as ContextThemeWrapper).baseContext,
            data as BaseUiModel<Message>,
            object : ChatAttachPopup.PopItemClickListener {
              override fun result(which: Int) {
                when (which) {
                  0 -> {
                    //复制
                    actionSelectListener.copyMessage(data.messageId)
                    analyticsManager.logMessageActionCopy()
                  }
                  1 -> {
                    //引用
                    actionSelectListener.citeMessage(roomName, roomType, data.messageId, false)
                    analyticsManager.logMessageActionQuote()
                  }
                  2 -> {
                    //单条重复
                    EventBus.getDefault().post(SingleItemRepeat(data.messageId))
                  }
                  3 -> {
                    //删除
                    actionSelectListener.deleteMessage(roomId, data.messageId)
                    analyticsManager.logMessageActionDelete()
                  }
                  4 -> {
                    //收藏
                    actionSelectListener.toggleStar(data.messageId, true)
                    analyticsManager.logMessageActionStar()
                  }
                }
              }
            },
            hasPermission)
          //长按效果
          XPopup.Builder((text_content?.context as ContextThemeWrapper).baseContext)
            .isDestroyOnDismiss(true)
            .atView(text_content)
            .isViewMode(true)
            .hasShadowBg(false)
            .asCustom(popup).show()
          // Returning true keeps the click listener from also firing after the long press.
          return true
        }
      })
    }
  }


  override fun invalidateDrawable(who: Drawable) {
    // Drawables without a live entry are ignored, so a GIF whose row was collected stops
    // redrawing.
    gifViews[who]?.get()?.invalidate()
  }

  override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
    // time is an absolute uptime; subtracting now gives the delay. Example: time = now + 40 posts
    // the frame after 40 ms.
    gifViews[who]?.get()?.postDelayed(what, time - SystemClock.uptimeMillis())
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    // Drops a pending frame runnable from the view it was posted to.
    gifViews[who]?.get()?.removeCallbacks(what)
  }
}
