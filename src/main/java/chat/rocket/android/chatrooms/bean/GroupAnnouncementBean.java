/*
 * Gson model for an announcement reply: the announcement text and a success flag, both read by
 * field name.
 */
package chat.rocket.android.chatrooms.bean;

public class GroupAnnouncementBean {

    private String announcement;
    private boolean success;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
