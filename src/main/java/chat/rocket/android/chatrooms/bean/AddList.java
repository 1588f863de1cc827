package chat.rocket.android.chatrooms.bean;

import java.util.List;

/**
 * A row of the member pickers: a user who may be invited (`users.searchToAddRoom`, keyed by _id;
 * inrooomFlag true when already in the room) or a member (`roomMembers.search`, keyed by id, with
 * roles). type ("1" invite, "2" remove, "3" list only) and, once listed, inrooomFlag as the row's
 * tick are the screens' own.
 */
public class AddList {

    private String _id;
    private String id;
    private String username;
    private String name;
    private String avatar;
    private List<String> roles;
    private String type;
    private boolean inrooomFlag;

    public String get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getInrooomFlag() {
        return inrooomFlag;
    }

    public void setInrooomFlag(boolean inrooomFlag) {
        this.inrooomFlag = inrooomFlag;
    }
}
