package chat.rocket.android.chatrooms.bean;

import java.util.List;

/**
 * The reply of `users.searchToAddRoom`: the users matching the text, each with whether it is
 * already in the room.
 */
public class BaoAddList {

    private List<AddList> users;

    public List<AddList> getUsers() {
        return users;
    }
}
