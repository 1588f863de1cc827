/*
 * Wraps a single StreamMessage of Room; equality and copy follow that field.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.core.internal.realtime.socket.model.StreamMessage
import chat.rocket.core.model.Room

data class ReBackMessageEvent (val type : StreamMessage<Room>)
