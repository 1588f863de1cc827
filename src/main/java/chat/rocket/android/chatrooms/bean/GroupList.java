package chat.rocket.android.chatrooms.bean;

import java.io.Serializable;

/**
 * A user of the member picker of a new group (users.queryList). bool is the row's tick; status_
 * marks a row ticked in advance that cannot be unticked (the default user).
 */
public class GroupList implements Serializable {
    private String _id;
    private String avatar;
    private String username;
    private String name;
    private boolean bool;
    private Boolean status_;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public Boolean getStatus_() {
        return status_;
    }

    public void setStatus_(Boolean status_) {
        this.status_ = status_;
    }
}
