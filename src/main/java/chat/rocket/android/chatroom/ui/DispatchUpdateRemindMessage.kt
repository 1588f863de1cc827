/*
 * Refreshes the last non-removed message in the adapter and keeps its selection UI state: the
 * select-button flag comes from the adapter, and isSelected comes from the adapter item with the
 * same messageId.
 */
package chat.rocket.android.chatroom.ui

import androidx.fragment.app.Fragment

import chat.rocket.android.chatroom.uimodel.BaseUiModel

fun Fragment.dispatchUpdateRemindMessage(
    chatRoomFragment: ChatRoomFragment,
    message: List<BaseUiModel<*>>
) {
    activity?.let { activity ->
        view?.let {
            context?.let { context ->
                var list = mutableListOf<BaseUiModel<*>>().apply { addAll(message) }
                for (i in list.size - 1 downTo 0) {
                    if (list[i].message.isRemoved == true) {
                        list.removeAt(i)
                    }
                }
                if (list.isNotEmpty()){
                    var temp=list.last()
                    // temp is the caller's own object, since the copied list holds the same
                    // references, so these assignments also change the passed-in models.
                    temp.message.isShowSelectButton=chatRoomFragment.chatRoomAdapter.selectButtonState
                    chatRoomFragment.chatRoomAdapter.data.forEach {
                        if (it.messageId==list.last().messageId){
                            temp.message.isSelected=it.message.isSelected
                        }
                    }
                    chatRoomFragment.chatRoomAdapter.updateItem(temp)
                }
            }
        }
    }
}
