/*
 * Shows the users who have not read a given message and lets the current user select some of them
 * and send them a reminder. onCreate reads the room and message arguments, and onViewCreated runs
 * init, which attaches the presenter, builds the remind dialog, sets up the list and asks the
 * presenter for the unread users. The presenter answers through the UnreadUsersView callbacks,
 * most of all showUnreadUsers, which refills the `users` list that the adapter also holds. Item
 * taps and the select-all action change the selection on those beans, and setRemindBtn then
 * recounts them to update the select-all label, the remind button and the count text. The
 * presenter must stay attached from init until onDestroyView, because its callbacks touch views of
 * this fragment.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.UnreadUsersAdapter
import chat.rocket.android.chatroom.presentation.UnreadUsersPresenter
import chat.rocket.android.chatroom.presentation.UnreadUsersView
import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.chatrooms.ui.SetMessageReadTabTitle
import chat.rocket.android.util.extensions.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_unread_users.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

/**
 * Builds the fragment with its arguments under the BUNDLE_ keys, which onCreate reads back;
 * messageId must be present, because later code reads it with `!!`.
 */
fun unreadUserNewInstance(chatRoomId: String, chatRoomName: String, chatRoomType: String, isOwner: Boolean, messageId: String): Fragment =
    UnreadUsersFragment().apply {
        arguments = Bundle(1).apply {
            putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
            putString(BUNDLE_CHAT_ROOM_NAME, chatRoomName)
            putString(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
            putBoolean(BUNDLE_CHAT_ROOM_IS_OWNER, isOwner)
            putString(BUNDLE_MESSAGE_ID, messageId)
        }
    }

/**
 * Sentinel values for selectedMode, naming what the select-all action will do next;
 * clickedSelectAll passes them to the adapter's multipleChoose as the position argument.
 */
private const val MODEL_SELECT_ALL = -1
private const val MODEL_NOT_SELECT_ALL = -2
const val TAG_UNREAD_USERS_FRAGMENT = "UnreadUsersFragment"
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"
private const val BUNDLE_CHAT_ROOM_NAME = "chat_room_name"
private const val BUNDLE_CHAT_ROOM_TYPE = "chat_room_type"
private const val BUNDLE_CHAT_ROOM_IS_OWNER = "chat_room_is_owner"
private const val BUNDLE_MESSAGE_ID = "message_id"

class UnreadUsersFragment : Fragment(), UnreadUsersView {
    /**
     * Starting tab title only; showUnreadUsers replaces it with the localized label plus the user
     * count.
     */
    var tabName: String = "\u672a\u8bfb"
    var chatRoomId: String? = null
    var chatRoomName: String? = null
    var chatRoomType: String? = null
    var isOwner: Boolean = false
    var messageId: String? = null
    /**
     * remindDialog is built in init, while remindResultDialog exists only after showDialog has run
     * once.
     */
    lateinit var remindDialog: RemindDialog
    lateinit var remindResultDialog: RemindResultDialog

    @Inject
    lateinit var presenter: UnreadUsersPresenter
    var selectedMode = MODEL_SELECT_ALL
    /**
     * This list is the same instance the adapter is built with, so showUnreadUsers changes it in
     * place instead of assigning a new list.
     */
    private var users = arrayListOf<MessageReadStateBean.UnreadUsersBean>()
    /**
     * Lazy, so the adapter is first created in setupRecyclerView, where it is bound to the
     * RecyclerView.
     */
    private val unreadUsersAdapter by lazy {
        UnreadUsersAdapter(users, R.layout.item_unread_user)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any use of presenter, which init needs right after the view
        // is created.
        AndroidSupportInjection.inject(this)
        // With no arguments every field keeps its default, and the `messageId!!` calls later would
        // throw.
        arguments?.let {
            chatRoomId = it.getString(BUNDLE_CHAT_ROOM_ID)
            chatRoomName = it.getString(BUNDLE_CHAT_ROOM_NAME)
            chatRoomType = it.getString(BUNDLE_CHAT_ROOM_TYPE)
            isOwner = it.getBoolean(BUNDLE_CHAT_ROOM_IS_OWNER)
            messageId = it.getString(BUNDLE_MESSAGE_ID)
        }
    }


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_unread_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Detaches before the views go away, matching attachView in init, so no callback lands on
        // a destroyed view.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun init() {
        // Attached first so that the getAllUnreadUsers call at the end of init has a view to
        // report to.
        presenter.attachView()
        remindDialog = RemindDialog(requireContext(), R.style.like_toast_dialog_style)
        remindDialog.setClickListener(object : RemindDialog.OnRemindDialogClickListener {
            override fun onRemindClick() {
                // Passes the whole list, selected and unselected beans alike, with their
                // isSelected flags.
                presenter.remindUsers(messageId!!, users)
                remindDialog.dismiss()
            }

            override fun onRemindPrivateClick() {
                presenter.remindUsersPrivate(messageId!!, users)
                remindDialog.dismiss()
            }

            override fun onCancelClick() {
                remindDialog.dismiss()
            }

        })
        // Owners get a different label because their remind opens a choice dialog instead of a
        // direct private remind.
        if (isOwner) {
            btn_remind.text = getString(R.string.message_state_remind_owner)
        } else {
            btn_remind.text = getString(R.string.message_state_remind)
        }
        // Owners pick between a normal and a private remind through remindDialog, while other
        // users go straight to the private remind.
        btn_remind.setOnClickListener {
            if (isOwner) {
                remindDialog.show()
            } else {
                presenter.remindUsersPrivate(messageId!!, users)
            }
        }
        setupRecyclerView()
        // Loaded last, after the adapter is bound, so showUnreadUsers has a list to refresh.
        presenter.getAllUnreadUsers(messageId!!)
    }

    /**
     * Stops the spinner right after the request starts; showLoading can turn it on again while the
     * load runs.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        presenter.getAllUnreadUsers(messageId!!)
        unread_user_swf.isRefreshing = false
    }

    // Syncs the select-all label, remind button and selection count with the current selection.
    private fun setRemindBtn(users: MutableList<MessageReadStateBean.UnreadUsersBean>) {
        // Counts selected users and users with any non-zero notified value, and treats the
        // selection as complete when it covers every user not yet notified.
        var selectedSum = 0
        var notifiedSum = 0
        for (listitem in users) {
            if (listitem.isSelected) {
               selectedSum +=1
            }
            if (listitem.notified != 0) {
                notifiedSum+=1
            }
        }
        // Example: 5 users, 2 notified, 3 selected gives 3 == 5 - 2, so the label becomes
        // deselect-all. With 0 selected the `!= 0` check keeps select-all, even if every user is
        // notified. The cast throws if the host is not an UnreadUserActivity.
        if (selectedSum== users.size-notifiedSum && selectedSum != 0) {
            selectedMode = MODEL_NOT_SELECT_ALL
            (activity as UnreadUserActivity).findViewById<TextView>(R.id.btn_select_all).text = getString(R.string.message_state_deselect_alll)
        } else {
            selectedMode = MODEL_SELECT_ALL
            (activity as UnreadUserActivity).findViewById<TextView>(R.id.btn_select_all).text = getString(R.string.message_state_select_all)
        }
        // Any selection turns on the active background, a white label, the click flag and the
        // count text.
        if (selectedSum>0) {
            btn_remind.setBackgroundResource(R.drawable.ic_btn_remind)
            if (context != null) {
                context?.resources?.let { res -> btn_remind.setTextColor(res.getColor(R.color.cffffff)) }
            }
            btn_remind.isClickable=true
            select_count_tv.text = getString(R.string.message_state_select_count, selectedSum.toString())
        } else {
            btn_remind.setBackgroundResource(R.drawable.ic_btn_remind_unclick)
            if (context != null) {
                context?.resources?.let { res -> btn_remind.setTextColor(res.getColor(R.color.color_bb)) }
            }
            // With nothing selected the label goes back to the owner or non-owner text set in
            // init.
            if (isOwner) {
                btn_remind.text = getString(R.string.message_state_remind_owner)
            } else {
                btn_remind.text = getString(R.string.message_state_remind)
            }
            btn_remind.isClickable=false
            select_count_tv.text = getString(R.string.message_state_select_count,"0")
        }

    }

    private fun setupRecyclerView() {
        // A reversed layout with stackFromEnd draws the list from the bottom, so the first user
        // appears at the bottom edge.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        linearLayoutManager.stackFromEnd = true
        recycler_unread_users.layoutManager = linearLayoutManager
        recycler_unread_users.adapter = unreadUsersAdapter
        unreadUsersAdapter.bindToRecyclerView(recycler_unread_users)
        unread_user_swf.setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
        unread_user_swf.setOnRefreshListener(onRefreshListener)
        unreadUsersAdapter.onItemClickListener = onUnreadItemClickListener
    }

    /**
     * Users whose notified value is exactly 1 cannot be toggled; every other tap flips the
     * selection and then recounts.
     */
    private val onUnreadItemClickListener =
            BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, _, position ->
                val selectedBean = baseQuickAdapter.data[position] as MessageReadStateBean.UnreadUsersBean
                if (selectedBean.notified !=1) {
                    unreadUsersAdapter.multipleChoose(position = position)
                    setRemindBtn(users)
                }

            }

    /**
     * Passes the current mode as the position, flips the mode and label, then setRemindBtn
     * recounts and may set both again from the actual selection.
     */
    fun clickedSelectAll() {
        unreadUsersAdapter.multipleChoose(position = selectedMode)
        when (selectedMode) {
            MODEL_SELECT_ALL -> {
                selectedMode = MODEL_NOT_SELECT_ALL
                (activity as UnreadUserActivity).findViewById<TextView>(R.id.btn_select_all).text = getString(R.string.message_state_deselect_alll)
            }
            MODEL_NOT_SELECT_ALL -> {
                selectedMode = MODEL_SELECT_ALL
                (activity as UnreadUserActivity).findViewById<TextView>(R.id.btn_select_all).text = getString(R.string.message_state_select_all)
            }
        }
        setRemindBtn(users)
    }

    override fun showUnreadUsers(users: MutableList<MessageReadStateBean.UnreadUsersBean>) {
        Timber.i("showUnreadUsers users")
        // Copies into the existing list instead of assigning it, so the adapter keeps seeing the
        // same instance.
        this.users.clear()
        this.users.addAll(users)
        // For example, 4 unread users make the unread label followed by "(4)", which is posted
        // with index 0 through EventBus.
        tabName = getString(R.string.message_state_unread) + "(" + users.size.toString() + ")"
        setRemindBtn(users)
        EventBus.getDefault().post(SetMessageReadTabTitle(tabName, 0))
        unreadUsersAdapter.notifyDataSetChanged()
    }

    override fun remindUserSuccess(message: String) {
        showToast(message)
        // Reloads so the notified flags and the count reflect the reminder just sent.
        presenter.getAllUnreadUsers(messageId!!)
    }

    override fun showLoading() {
        unread_user_swf.isRefreshing = true
    }

    override fun hideLoading() {
        unread_user_swf.isRefreshing = false
    }

    override fun showError(error: String) {
        showToast(error)
        // Reloads after an error as well, so the list does not keep a stale selection.
        presenter.getAllUnreadUsers(messageId!!)
    }

    /**
     * Shows the empty-state view only when the presenter reports that there are no unread users.
     */
    override fun noUnreadUser(noUnread: Boolean) {
        if (noUnread) {
            no_unread_user.visibility = View.VISIBLE
        } else {
            no_unread_user.visibility = View.GONE
        }
    }

    override fun showDialog(message: String) {
        // Builds a new dialog on each call and overwrites the field, so only the latest one is
        // kept.
        remindResultDialog = RemindResultDialog(requireContext(), R.style.like_toast_dialog_style)
        remindResultDialog.setContentMessage(message)
        remindResultDialog.show()
    }

    override fun finish() {
        // Closes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }
}
