/*
 * Receives either the loaded red packet info or an error text from RedPacketDetailsPresenter.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean

interface RedPacketDetailsView {
    fun showErrorMessage(msg:String)
    fun showData(data: RedPacketDetailsBean.InfoBean)
}
