package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;

/**
 * The reply of im.create: the direct room with the other user, made when it did not exist yet.
 */
public class IMCreateBean implements Serializable {

    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public static class RoomBean implements Serializable {

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
