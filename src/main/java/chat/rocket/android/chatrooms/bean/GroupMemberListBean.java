package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of `roomMembers.get` and `roomMembers.search`: the room's members.
 */
public class GroupMemberListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One member: roles holds "owner" and/or "admin" (empty for a plain member). change and
     * checked are the screens' own: the caller's roles carried by every grid cell, and a row's tick.
     * Serializable, as it travels in an intent extra.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String username;
        private String avatar;
        private List<String> roles;
        private String change;
        private boolean checked;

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

        public List<String> getRoles() {
            return roles;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
