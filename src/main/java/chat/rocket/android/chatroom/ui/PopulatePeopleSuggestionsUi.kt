/*
 * Feeds room members to the @-mention suggestions and, in rooms of type "p", can open a full
 * member picker dialog. Members are copied into the fragment's shared sortList and handed to the
 * suggestions view. When that view reports that the list needs an expanded display and the message
 * field has focus, a SortUserListFragment is shown. The dialog is built once, on the first call
 * that gets this far, and is reused on later calls.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.pinyin.SortUserListBean
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import chat.rocket.android.emoji.ComposerEditText
import chat.rocket.android.suggestions.ui.SuggestionsView
import chat.rocket.android.util.FragmentHelper

//人员名单
internal fun ChatRoomFragment.populatePeopleSuggestionsUi(members: List<PeopleSuggestionUiModel>) {
    activity?.run {
        view?.run {
            this@populatePeopleSuggestionsUi.context?.run {
                // Only rooms whose type is "p" take this path; for any other type, or for an empty
                // member list, nothing changes.
                if (chatRoomType == "p") {
                    if (members.isNotEmpty()) {
                        // sortList is cleared first so that it holds exactly this call's members
                        // and none from an earlier call; each entry gets isTop set to false.
                        sortList.clear()
                        for (item in members.iterator()) {
                            val sortUserListBean = SortUserListBean()
                            sortUserListBean.imageUri = item.imageUri
                            sortUserListBean.username = item.username
                            sortUserListBean.name = item.name
                            sortUserListBean.isTop = false
                            sortList.add(sortUserListBean)
                        }
                        // The suggestions view is set to GONE before the members are added under
                        // the "@" trigger.
                        requireView().findViewById<SuggestionsView>(R.id.suggestions_view).visibility =
                            View.GONE
                        requireView().findViewById<SuggestionsView>(R.id.suggestions_view)
                            .addItems("@", members)
                        if (requireView().findViewById<SuggestionsView>(R.id.suggestions_view)
                                .needShowExpand("@", members)
                        ) {
                            val messageText = requireView().findViewById<ComposerEditText>(R.id.text_message)
                            // The dialog opens only while the message field has focus, so a
                            // refresh that arrives after the user leaves the field does not open
                            // it.
                            if (messageText.isFocused) {
                                // The instance is created on the first qualifying call and reused
                                // afterwards with the arguments it was built with.
                                if (sortUserListFragment == null) {
                                    sortUserListFragment = SortUserListFragment.newInstance(
                                        chatRoomId,
                                        isAdmin,
                                        sortList,
                                        this@populatePeopleSuggestionsUi
                                    )
                                }
                                FragmentHelper.showDialog(sortUserListFragment as DialogFragment, childFragmentManager)
                            }
                        }
                    }
                }
            }
        }
    }
}
