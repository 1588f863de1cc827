/*
 * Receives the result of a records request: the records, an empty state, or error text.
 */
package chat.rocket.android.mine.presentation

import chat.rocket.android.mine.mode.RedPacketRecordBean

interface RedPacketRecordsView {
    fun showData(dataSet: RedPacketRecordBean.RecordsBean)
    fun showEmpty()
    fun showErrorMessage(msg: String)
}
