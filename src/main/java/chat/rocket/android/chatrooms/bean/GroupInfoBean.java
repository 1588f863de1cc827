package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `groups.info`: the group.
 */
public class GroupInfoBean {

    private Group group;

    public Group getGroup() {
        return group;
    }

    public static class Group {

        private String _id;
        private String name;
        private String fname;
        private String t;
        private String _updatedAt;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getFname() {
            return fname;
        }

        public String getT() {
            return t;
        }

        public String get_updatedAt() {
            return _updatedAt;
        }
    }
}
