package chat.rocket.android.chatrooms.bean;

import java.util.List;

/** The reply of users.queryList: the users that match the query. */
public class xianjiebean {
    private List<GroupList> users;
    private boolean success;

    public List<GroupList> getUsers() {
        return users;
    }

    public void setUsers(List<GroupList> users) {
        this.users = users;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
