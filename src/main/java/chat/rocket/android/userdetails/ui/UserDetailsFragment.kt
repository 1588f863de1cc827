package chat.rocket.android.userdetails.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.userdetails.presentation.UserDetailsPresenter
import chat.rocket.android.userdetails.presentation.UserDetailsView
import chat.rocket.android.util.extensions.showToast
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

const val TAG_USER_DETAILS_FRAGMENT = "UserDetailsFragment"
private const val BUNDLE_USER_ID = "user_id"
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"

fun newUserDetailsInstance(userId: String, chatRoomId: String): Fragment =
    UserDetailsFragment().apply { arguments = bundleOf(BUNDLE_USER_ID to userId, BUNDLE_CHAT_ROOM_ID to chatRoomId) }

/** A user's details over the chat room (a tapped avatar): name, account, position, department; message or call them. */
class UserDetailsFragment : Fragment(), UserDetailsView {
    @Inject
    lateinit var presenter: UserDetailsPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var userId: String
    private lateinit var chatRoomId: String
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        userId = requireArguments().getString(BUNDLE_USER_ID).orEmpty()
        chatRoomId = requireArguments().getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_newuser_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BarStyle4>(R.id.create_bar).displayLeft(R.mipmap.ic_back, View.OnClickListener {
            activity?.onBackPressed()
        })
        presenter.checkRemoveUserPermission(chatRoomId)
        presenter.loadUserDetails(userId)
        analyticsManager.logScreenView(ScreenViewEvent.UserDetails)
    }

    override fun showUserDetailsAndActions(
        avatarUrl: String?, name: String?, username: String?, status: String?, utcOffset: String?, isVideoCallAllowed: Boolean
    ) {
        val root = view ?: return
        Glide.with(this).load(avatarUrl).into(root.findViewById<ImageView>(R.id.image_avatar))
        root.findViewById<TextView>(R.id.text_name).text = name ?: getString(R.string.msg_unknown)
        root.findViewById<TextView>(R.id.text_username).text = "昵称：" + username.orEmpty()
        root.findViewById<BarStyle4>(R.id.create_bar).setTitle(username)
        if (username != null) {
            root.findViewById<View>(R.id.text_message).setOnClickListener { presenter.createDirectMessage(username, chatRoomId) }
            root.findViewById<View>(R.id.text_video_call).setOnClickListener {
                val number = phone ?: return@setOnClickListener
                val granted = AndroidPermissionsHelper.hasCallPhonePermission(requireContext())
                activity?.startActivity(Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
        }
    }

    override fun main(tiao: DetailBean) {
        val root = view ?: return
        val info = tiao.userInfo
        phone = info.mobile
        root.findViewById<TextView>(R.id.zhiwei).text = "职位：" + info.title
        root.findViewById<TextView>(R.id.bumeng).text = "部门：" + info.department
        root.findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(
            when (info.status) {
                "busy" -> R.drawable.ic_status_busy_12dp
                "away" -> R.drawable.ic_status_away_12dp
                "online" -> R.drawable.ic_status_online_12dp
                else -> R.drawable.ic_status_invisible_12dp
            }
        )
    }

    override fun showRemoveUserButton() {}

    override fun hideRemoveUserButton() {}

    override fun showUserRemovedMessage() {
        activity?.onBackPressed()
        showMessage(R.string.msg_user_removed_successfully)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(resId: Int) {
        if (context != null) showToast(resId)
    }

    override fun showMessage(message: String) {
        if (context != null) showToast(message)
    }

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
