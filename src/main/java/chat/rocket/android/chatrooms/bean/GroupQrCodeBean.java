package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `groups.qrcode`: the group with its new QR code, or the error.
 */
public class GroupQrCodeBean {

    private boolean success;
    private String error;
    private Room room;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Room getRoom() {
        return room;
    }

    /**
     * The group; its extension holds the QR code (image, code, time made).
     */
    public static class Room {

        private String _id;
        private String fname;
        private GroupExtensionBean.Extension extension;

        public String get_id() {
            return _id;
        }

        public String getFname() {
            return fname;
        }

        public GroupExtensionBean.Extension getExtension() {
            return extension;
        }
    }
}
