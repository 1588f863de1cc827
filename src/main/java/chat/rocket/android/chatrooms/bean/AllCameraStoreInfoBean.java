/*
 * Holds the member-list reply as a plain bean, with the list of ResultBean members under result.
 * ResultBean is Serializable, so a single member can be passed in an intent extra. The outer bean
 * itself is not Serializable.
 */
package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of `roomMembers.get` as the older group screens read it: the room's members.
 */
public class AllCameraStoreInfoBean {

    /**
     * result stays null until it is set, so callers must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One member. Serializable, as it travels in an intent extra.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String username;
        private String avatar;
        /**
         * change is written only through setChange. It holds whatever a screen stores there, not
         * member data.
         */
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

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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
