package chat.rocket.android.chatrooms.bean;

import java.util.List;

/**
 * The reply of `roomMembers.search` as the member pickers read it.
 */
public class RedeuceList {

    private List<AddList> result;

    public List<AddList> getResult() {
        return result;
    }
}
