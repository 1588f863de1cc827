package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `roomDetail.get`, handed to the group screens as it is.
 */
public class NewGroupDetail {
}
