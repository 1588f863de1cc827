package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of `roomMembers.get` / `roomMembers.search`: the room's members.
 */
public class GroupMemberListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One member; the group presenter also adds rows of its own (ids "qqqq" and "LLLL") and marks
     * every row with the caller's role ("change").
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String username;
        private String avatar;
        private String change;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }
    }
}
