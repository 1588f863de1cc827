package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;
import java.util.List;

/** The answer of im.create: the direct room with the other user, {@code {"room":{"_id","t","usernames"},"success"}}. */
public class IMCreateBean implements Serializable {
    private RoomBean room;
    private boolean success;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RoomBean implements Serializable {
        private String _id;
        private String t;
        private List<String> usernames;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public List<String> getUsernames() {
            return usernames;
        }

        public void setUsernames(List<String> usernames) {
            this.usernames = usernames;
        }
    }
}
