/*
 * Shows another user's profile inside a ChatRoomActivity and offers message and phone-call
 * actions. onCreate injects dependencies and reads the user and chat room ids from the arguments.
 * onViewCreated wires the bar and avatar, then asks the presenter to act on those ids. Results
 * arrive through the view callbacks: showUserDetailsAndActions fills the name, avatar and click
 * handlers, and main fills the title, department and status and stores the phone number that the
 * call button reads later.
 */
package chat.rocket.android.userdetails.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.chatrooms.widet.CircleImageView
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.userdetails.presentation.UserDetailsTwoPresenter
import chat.rocket.android.userdetails.presentation.UserDetailsTwoView
import chat.rocket.android.util.extensions.inflate
import chat.rocket.android.util.extensions.setLightStatusBar
import chat.rocket.android.util.extensions.showToast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserDetailTwoFragment : Fragment(), UserDetailsTwoView {
    @Inject lateinit var presenter: UserDetailsTwoPresenter
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Read from the "user_id" and "user_chatroom_id" arguments in onCreate; a missing key yields
     * an empty string rather than a crash.
     */
    private lateinit var userId: String
    private lateinit var chatRoomId: String
    /**
     * Set by main from the user's mobile number; it is null until then, and while it is null the
     * call button ignores clicks.
     */
    private var phone: String? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroyView removes every
     * pending post, so the delayed toolbar change cannot touch a destroyed view.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The run block ends in an assignment and yields Unit, so the elvis branch runs only when
        // arguments is null, where requireNotNull throws IllegalArgumentException.
        arguments?.run {
            userId = getString("user_id", "")
            chatRoomId = getString("user_chatroom_id", "")
        } ?: requireNotNull(arguments) {
            "no arguments supplied when the fragment was instantiated"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = container?.inflate(R.layout.fragment_newuser_detail)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps look up views through requireView, so they must run here after the view
        // exists rather than in onCreate.
        setupToolbar()
        setupListeners()
        presenter.checkRemoveUserPermission(chatRoomId)
        presenter.loadUserDetails(userId)
        presenter.toVideoConference(userId)
        analyticsManager.logScreenView(ScreenViewEvent.UserDetails)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun showUserDetailsAndActions(
        avatarUrl: String?,
        name: String?,
        username: String?,
        status: String?,
        utcOffset: String?,
        isVideoCallAllowed: Boolean
    ) {
        // Memory and disk caches are both skipped, so the avatar is fetched again every time;
        // corners are rounded with a radius of 14 pixels.
        Glide.with(this)
            .load(avatarUrl)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply((RequestOptions.bitmapTransform(RoundedCorners(14))))
            .into(requireView().findViewById<CircleImageView>(R.id.image_avatar))
        requireView().findViewById<TextView>(R.id.text_name).text =
            name ?: getString(R.string.msg_unknown)
        val tvUsername = requireView().findViewById<TextView>(R.id.text_username)
        tvUsername.text = "昵称："+(username ?: getString(R.string.msg_unknown))

        requireView().findViewById<BarStyle4>(R.id.create_bar).setTitle(username)

        // Message and call actions are only wired up when the username is known
        if (username != null) {
            requireView().findViewById<LinearLayout>(R.id.text_message).setOnClickListener {
                presenter.createDirectMessage(username, chatRoomId)
            }
            requireView().findViewById<LinearLayout>(R.id.text_video_call).setOnClickListener {
                // Without a phone number from main the click returns early. With CALL_PHONE
                // permission, ACTION_CALL dials at once; otherwise ACTION_DIAL opens the dialer
                // prefilled, e.g. phone 5551234 gives the URI tel:5551234.
                val number = phone ?: return@setOnClickListener
                val granted = AndroidPermissionsHelper.hasCallPhonePermission(requireContext())
                val intent = Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                activity?.startActivity(intent)
            }
        }
    }

    override fun showRemoveUserButton() {
    }

    override fun hideRemoveUserButton() {
    }

    override fun main(tiao: DetailBean) {
        val ni = tiao.userInfo
        phone = ni.mobile
        requireView().findViewById<TextView>(R.id.zhiwei).text ="职位："+ ni.title
        requireView().findViewById<TextView>(R.id.bumeng).text ="部门："+ ni.department

        // Any status other than busy, away or online, including null, falls back to the invisible
        // icon.
        val zhuangtai = ni.status
        when (zhuangtai) {
            "busy" -> requireView().findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_busy_12dp)
            "away" -> requireView().findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_away_12dp)
            "online" -> requireView().findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_online_12dp)
            else -> requireView().findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_invisible_12dp)
        }
    }

    override fun showUserRemovedMessage() {
        // The toast goes through showMessage's guard, so it appears only if the fragment still has
        // its activity, view and context after the back press.
        activity?.onBackPressed()
        showMessage(R.string.msg_user_removed_successfully)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        //no op
    }

    override fun showMessage(resId: Int) {
        if (activity != null && view != null && context != null) {
            // Off the main thread the toast is posted to Dispatchers.Main, and the attached-state
            // check is repeated there because the fragment may detach before the coroutine runs.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showToast(resId)
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    if (activity != null && view != null && context != null) {
                        showToast(resId)
                    }
                }
            }
        }
    }

    override fun showMessage(message: String) {
        if (activity != null && view != null && context != null) {
            // Same main-thread routing and double check as the resource-id overload above.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showToast(message)
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    if (activity != null && view != null && context != null) {
                        showToast(message)
                    }
                }
            }
        }
    }

    override fun showGenericErrorMessage() {
        showMessage(getString(R.string.msg_generic_error))
    }

    // Styles the host activity's status bar and hides its toolbar after a short delay.
    private fun setupToolbar() {
        // The host must be a ChatRoomActivity, or the cast throws when the 400 ms post runs; the
        // status bar change is skipped if the view is gone by then.
        handler.postDelayed({
            val activity = activity as ChatRoomActivity
            view?.let { activity.setLightStatusBar(it, ContextCompat.getColor(activity, R.color.whitesmoke)) }
            activity.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        }, 400)
    }

    private fun setupListeners() {
        // The back arrow on the bar behaves like the system back key.
        requireView().findViewById<BarStyle4>(R.id.create_bar).displayLeft(R.mipmap.ic_back,View.OnClickListener {
            activity?.onBackPressed()
        })

        // Tapping the avatar passes the presenter's own imageUri back to its toProfileImage.
        requireView().findViewById<CircleImageView>(R.id.image_avatar).setOnClickListener {
            presenter.toProfileImage(presenter.imageUri)
        }
    }
}
