/*
 * Shows a room's details on a screen of its own, in two passes. The view model first posts the
 * copy stored on the device. The presenter's server request then replaces it and fills the member
 * list. Both passes end in displayDetails, which fills the shared layout through showDetails, so
 * whichever arrives later stays on screen. The room id and type come from the intent built by
 * getChatDetailsActivityIntent, and the single option row starts a video conference.
 */
package chat.rocket.android.chatdetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatdetails.adapter.ChatDetailsAdapter
import chat.rocket.android.chatdetails.adapter.ChatDetailsMembersAdapter
import chat.rocket.android.chatdetails.adapter.OptionItemHolder
import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatdetails.domain.Option
import chat.rocket.android.chatdetails.presentation.ChatDetailsActivityPresenter
import chat.rocket.android.chatdetails.presentation.ChatDetailsView
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModel
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.server.domain.CurrentServerRepository
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.util.extensions.showToast
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The details of a room on a screen of its own (the group details' "more members" opens it): its
 * name, topic, announcement and description, its options and all its members.
 */
class ChatDetailsActivity : AppCompatActivity(), ChatDetailsView {
    @Inject
    lateinit var presenter: ChatDetailsActivityPresenter
    @Inject
    lateinit var factory: ChatDetailsViewModelFactory
    @Inject
    lateinit var serverUrl: CurrentServerRepository
    @Inject
    lateinit var settings: GetSettingsInteractor

    /**
     * Created in onCreate before either load starts, because displayMembers writes into it.
     */
    private lateinit var membersAdapter: ChatDetailsMembersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything in
        // the activity uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_details)
        // A missing extra becomes an empty string rather than null, so both loads still run.
        val chatRoomId = intent.getStringExtra(BUNDLE_CHAT_ROOM_ID).orEmpty()
        val chatRoomType = intent.getStringExtra(BUNDLE_CHAT_ROOM_TYPE).orEmpty()

        findViewById<View>(R.id.image_chat_details_back).setOnClickListener { finish() }
        val options = findViewById<RecyclerView>(R.id.recycler_view_chat_details_options)
        options.layoutManager = LinearLayoutManager(this)
        options.adapter = ChatDetailsAdapter(listOf(
            OptionItemHolder(Option(getString(R.string.title_video_conference), R.mipmap.icon_video_above) {
                presenter.toVideoConference(chatRoomId, chatRoomType)
            })
        ))
        // Hiding the options list also hides the video conference row; the members list stays.
        if (intent.getBooleanExtra(BUNDLE_DISABLE_MENU, false)) options.visibility = View.GONE
        // The adapter gets the current server address, or an empty string when none is stored.
        membersAdapter = ChatDetailsMembersAdapter(serverUrl.get().orEmpty())
        with(findViewById<RecyclerView>(R.id.recycler_view_chat_details_members)) {
            layoutManager = LinearLayoutManager(this@ChatDetailsActivity)
            adapter = membersAdapter
        }

        // The activity is the lifecycle owner, so updates stop once it is destroyed. A room not
        // stored on the device posts nothing, and only the server answer fills the screen.
        ViewModelProvider(this, factory).get(ChatDetailsViewModel::class.java)
            .getDetails(chatRoomId).observe(this, Observer { displayDetails(it) })
        presenter.getDetails(chatRoomId)
    }

    override fun displayDetails(room: ChatDetails) = showDetails(window.decorView, room)

    override fun displayMembers(members: List<GroupMemberListBean.ResultBean>) {
        // The member count is a format argument of the string resource; for example, 5 members
        // fill it with 5.
        findViewById<TextView>(R.id.text_chat_details_members).text =
            getString(R.string.chat_details_members, members.size)
        membersAdapter.setMembers(members)
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(getString(R.string.msg_generic_error))
}

/** Fills the details part of the chat details layout (`activity_chat_details`) under [root]. */
internal fun showDetails(root: View, room: ChatDetails) {
    // The full name is preferred: with fullName null and name "general", the header shows
    // "general".
    root.findViewById<TextView>(R.id.text_chat_details_name).text = room.fullName ?: room.name
    showLine(root.findViewById(R.id.text_chat_details_topic), room.topic)
    showLine(root.findViewById(R.id.text_chat_details_announcement), room.announcement)
    showLine(root.findViewById(R.id.text_chat_details_description), room.description)
}

private fun showLine(view: TextView, text: String?) {
    view.text = text
    // Null or empty text takes the line out of the layout instead of leaving an empty gap.
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Packs the arguments into extras under the keys declared beside ChatDetailsFragment; onCreate
 * reads them back with the same constants.
 */
fun getChatDetailsActivityIntent(
    context: Context,
    chatRoomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean
): Intent = Intent(context, ChatDetailsActivity::class.java).apply {
    putExtra(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    putExtra(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
    putExtra(BUNDLE_IS_SUBSCRIBED, isSubscribed)
    putExtra(BUNDLE_IS_FAVORITE, isFavorite)
    putExtra(BUNDLE_DISABLE_MENU, disableMenu)
}
