/*
 * Read-only holder of the rename reply: the group sits in one field, and its id, name and fname
 * are reached only through the nested Group's getters.
 */
package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `groups.rename`: the group under its new name.
 */
public class GroupRenameBean {

    private Group group;

    public Group getGroup() {
        return group;
    }

    public static class Group {

        private String _id;
        private String name;
        private String fname;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getFname() {
            return fname;
        }
    }
}
