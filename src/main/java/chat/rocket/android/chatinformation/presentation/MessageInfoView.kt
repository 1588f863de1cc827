/*
 * Declares the read-receipt screen's display calls: the loading and message calls it inherits,
 * plus one that shows the readers.
 */
package chat.rocket.android.chatinformation.presentation

import chat.rocket.android.chatinformation.viewmodel.ReadReceiptViewModel
import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** A message's information: who has read it. */
interface MessageInfoView : LoadingView, MessageView {

    fun showReadReceipts(readReceipts: List<ReadReceiptViewModel>)
}
