/*
 * Shows a centred confirmation dialog for forwarding content to one room or to a list of selected
 * rooms. It previews a title, an image URL or a bitmap, and has a text field for an extra note.
 * onCreate inflates the layout, initView fills the views and wires the buttons, and setRecycleView
 * attaches a horizontal list of the selected names. Send either posts a SearchSingleRepeat event
 * on the default EventBus or hands the typed text to the listener, and both paths then cancel the
 * dialog.
 */
package chat.rocket.android.repeat.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.ui.SearchSingleRepeat
import chat.rocket.android.repeat.adapter.RepeatSelectedAdapter
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.extensions.isNotNullNorEmpty

import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView

import org.greenrobot.eventbus.EventBus

class RepeatDialog(
    context: Context,
    themeId: Int,
    users: ArrayList<String>? = null,
    var user: RecentRoomBean? = null,
    var title: String? = "",
    var url: String? = "",
    private var isSearch: Boolean? = false,
    var bitmap: Bitmap? = null
) : Dialog(context, themeId) {

    /**
     * Backs the adapter and stays empty until initView copies in the selected rooms, so that copy
     * must happen before the lazy adapter is first read.
     */
    var users: ArrayList<String> = arrayListOf()

    /**
     * Created on first access and bound to whatever list users holds at that moment; reassigning
     * users afterwards does not reach the adapter.
     */
    private val repeatSelectedAdapter: RepeatSelectedAdapter by lazy {
        RepeatSelectedAdapter(
            this.users,
            R.layout.item_recycle_repeat_selected
        )
    }

    /**
     * Must be set through setClickListener before the cancel button or the listener send path
     * runs, otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnRepeatDialogClickListener
    var mContext: Context = this.context
    /**
     * In this initializer, users means the constructor argument, not the property above, so this
     * keeps the nullable list passed in; it also drives the count on the send button.
     */
    var selectedRooms = users

    interface OnRepeatDialogClickListener {
        fun onCancelClick()
        fun onSendClick(letter: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the buttons close the dialog; touches outside it are ignored.
        setCanceledOnTouchOutside(false)


        val view = LayoutInflater.from(mContext).inflate(R.layout.repeat_dialog_layout, null)
        setContentView(view)

        // initView runs first so users is replaced before setRecycleView forces the lazy adapter
        // into existence.
        initView(view)
        setRecycleView()

        window?.setGravity(Gravity.CENTER)
    }

    private fun setRecycleView() {
        this.findViewById<RecyclerView>(R.id.recycler_view_repeat_dialog).layoutManager =
            LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        this.findViewById<RecyclerView>(R.id.recycler_view_repeat_dialog).adapter =
            repeatSelectedAdapter
    }


    private fun initView(view: View) {

        // A null or empty selection leaves users as the empty list.
        if (!selectedRooms.isNullOrEmpty()) {
            users = selectedRooms!!
        }

        // A single target room replaces the list with its avatar and full name.
        if (user != null) {
            findViewById<RecyclerView>(R.id.recycler_view_repeat_dialog).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.repeat_dialog_users_layout).visibility =
                View.VISIBLE
            findViewById<SimpleDraweeView>(R.id.repeat_dialog_avatar).setImageURI(user?.avatar)

            findViewById<TextView>(R.id.repeat_dialog_user_name).text = user?.fullName

        } else {
            findViewById<RecyclerView>(R.id.recycler_view_repeat_dialog).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.single_user_repeat_dialog).visibility =
                View.GONE
            repeatSelectedAdapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.repeat_dialog_message).text = title

        findViewById<TextView>(R.id.repeat_dialog_cancel)
            .setOnClickListener { listener.onCancelClick() }

        val sure = findViewById<TextView>(R.id.repeat_dialog_send)
        sure.setOnClickListener {
            // The event path needs a non-null user plus either the search flag or a bitmap; every
            // other case goes to the listener, so it must be set even when sending to one room.
            if (user != null && (isSearch == true || bitmap != null)) {
                EventBus.getDefault().post(
                    SearchSingleRepeat(
                        user, findViewById<EditText>(R.id.repeat_edit_text).text.toString()
                    )
                )
                cancel()
            } else {
                listener.onSendClick(findViewById<EditText>(R.id.repeat_edit_text).text.toString())
                cancel()
            }
        }

        // Example: three selected rooms give "发送(3)", and a single user with a userId gives
        // "发送(1)". A user whose userId is null or empty gets the plain label, because that check
        // comes before the list count.
        sure.text = if (user != null && user?.userId.isNullOrEmpty()) {
            "发送"
        } else if (selectedRooms != null && selectedRooms!!.size > 0) {
            "发送(${selectedRooms!!.size})"
        } else if (user != null) {
            "发送(1)"
        } else {
            "发送"
        }

        if (url.isNotNullNorEmpty()) {
            findViewById<TextView>(R.id.repeat_dialog_message).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repeat_dialog_image_layout).visibility =
                View.VISIBLE
            Glide.with(context).load(url)
                .into(findViewById<ImageView>(R.id.repeat_dialog_image))
            // The video icon shows only when the URL ends with "_cover".
            findViewById<ImageView>(R.id.repeat_dialog_video_icon).visibility =
                if (url?.endsWith("_cover") == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            findViewById<TextView>(R.id.repeat_dialog_message).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.repeat_dialog_image_layout).visibility = View.GONE
        }

        // This runs after the URL branch, so a bitmap wins: it loads into the same ImageView and
        // also hides the text field.
        if (bitmap != null) {
            findViewById<TextView>(R.id.repeat_dialog_message).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repeat_dialog_image_layout).visibility =
                View.VISIBLE
            findViewById<EditText>(R.id.repeat_edit_text).visibility = View.GONE
            Glide.with(context)
                .load(bitmap)
                .into(findViewById<ImageView>(R.id.repeat_dialog_image))
        }
    }

    fun setClickListener(clickListener: OnRepeatDialogClickListener) {
        listener = clickListener
    }

}
