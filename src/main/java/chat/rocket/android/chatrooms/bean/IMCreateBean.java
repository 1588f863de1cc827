package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `im.create`: the direct room with the user.
 */
public class IMCreateBean {

    private Room room;

    public Room getRoom() {
        return room;
    }

    public static class Room {

        private String _id;

        public String get_id() {
            return _id;
        }
    }
}
