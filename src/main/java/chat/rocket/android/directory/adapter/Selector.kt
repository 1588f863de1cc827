package chat.rocket.android.directory.adapter

/**
 * What a tap on a directory row reports. [onChannelSelected] comes for every row; a user's row
 * passes the user's id as channelId and userId, and then also [onUserSelected] (or
 * [onGlobalUserSelected] while global users are listed).
 */
interface Selector {
    fun onChannelSelected(channelId: String, channelName: String, userName: String, userAvatarUri: String, userId: String)

    fun onUserSelected(username: String, name: String)

    fun onGlobalUserSelected(username: String, name: String)
}
