package chat.rocket.android.chatrooms.bean;

import java.util.List;

/**
 * The reply of `room.top/<roomId>`: "response" holds true when the room is now on top.
 */
public class Topbean {

    private List<Boolean> response;

    public List<Boolean> getResponse() {
        return response;
    }
}
