package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `roomDetail.get`, handed to the group screens as it is: the group's shown name, its
 * announcement (null when none), its member count and the caller's roles in it ("owner", "admin",
 * or "" for a plain member).
 */
public class NewGroupDetail {

    private String roomName;
    private String announcement;
    private int memberCount;
    private String roles;

    public String getRoomName() {
        return roomName;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getRoles() {
        return roles;
    }
}
