/*
 * Models a reply carrying a group's extension record: a success flag, an error string and the
 * extension, which nests a qr object with its own auth code and qr text. Only the public field has
 * an explicit key; Gson matches all others by field name.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.annotations.SerializedName;

public class GroupExtensionBean {

    /**
     * Stays null when the reply has no error key; nothing here ties it to the success flag.
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    private Extension extension;
    private boolean success;

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Extension record; rid, _createdAt and _updatedAt are kept as raw strings with no parsing.
     */
    public static class Extension {

        private String _id;
        private String rid;
        /**
         * public is a Java keyword, hence publicX; it is an int, so the JSON value must be a
         * number, not true or false.
         */
        @SerializedName("public")
        private int publicX;
        private String _createdAt;
        private String _updatedAt;
        private Qr qr;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public int getPublicX() {
            return publicX;
        }

        public void setPublicX(int publicX) {
            this.publicX = publicX;
        }

        public String get_createdAt() {
            return _createdAt;
        }

        public void set_createdAt(String _createdAt) {
            this._createdAt = _createdAt;
        }

        public String get_updatedAt() {
            return _updatedAt;
        }

        public void set_updatedAt(String _updatedAt) {
            this._updatedAt = _updatedAt;
        }

        public Qr getQr() {
            return qr;
        }

        public void setQr(Qr qr) {
            this.qr = qr;
        }

        /**
         * Nested qr object; its own qr field holds a string, so getQr().getQr() on an Extension
         * yields that text.
         */
        public static class Qr {

            private String _createdAt;
            private String authCode;
            private String qr;

            public String get_createdAt() {
                return _createdAt;
            }

            public void set_createdAt(String _createdAt) {
                this._createdAt = _createdAt;
            }

            public String getAuthCode() {
                return authCode;
            }

            public void setAuthCode(String authCode) {
                this.authCode = authCode;
            }

            public String getQr() {
                return qr;
            }

            public void setQr(String qr) {
                this.qr = qr;
            }
        }
    }
}
