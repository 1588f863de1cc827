/*
 * Gson model of a reply holding a success flag and one group record, read by field name except for
 * default. It mirrors CreateGroupBean's shape, but adds fname, keeps nothing inside u, and is not
 * Serializable.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.annotations.SerializedName;

public class syan {

    /**
     * Unannotated, so the JSON keys must be exactly group and success.
     */
    private GroupBean group;
    private boolean success;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Group record; primitives here read back as 0 or false when their keys are absent, while
     * strings and nested objects stay null.
     */
    public static class GroupBean {

        private String t;
        private String name;
        private CustomFieldsBean customFields;
        private boolean broadcast;
        private boolean encrypted;
        /**
         * Field names double as JSON keys, so _id and _updatedAt must keep their leading
         * underscore to match.
         */
        private String _id;
        private int msgs;
        /**
         * Timestamp kept as raw text; nothing here parses it.
         */
        private String ts;
        private LastMessageBean lastMessage;
        private String _updatedAt;
        private int usersCount;
        private UBean u;
        /**
         * Read from its own fname key, independent of name; nothing here derives one from the
         * other.
         */
        private String fname;
        private boolean ro;
        /**
         * default is reserved in Java, so only this field needs an explicit key.
         */
        @SerializedName("default")
        private boolean defaultX;
        private boolean sysMes;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public int getMsgs() {
            return msgs;
        }

        public void setMsgs(int msgs) {
            this.msgs = msgs;
        }

        public int getUsersCount() {
            return usersCount;
        }

        public void setUsersCount(int usersCount) {
            this.usersCount = usersCount;
        }

        /**
         * u maps to an empty UBean, so this returns an object with no data, or null when the key
         * was absent.
         */
        public UBean getU() {
            return u;
        }

        public void setU(UBean u) {
            this.u = u;
        }

        public CustomFieldsBean getCustomFields() {
            return customFields;
        }

        public void setCustomFields(CustomFieldsBean customFields) {
            this.customFields = customFields;
        }

        public boolean isBroadcast() {
            return broadcast;
        }

        public void setBroadcast(boolean broadcast) {
            this.broadcast = broadcast;
        }

        public boolean isEncrypted() {
            return encrypted;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public boolean isRo() {
            return ro;
        }

        public void setRo(boolean ro) {
            this.ro = ro;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public boolean isSysMes() {
            return sysMes;
        }

        public void setSysMes(boolean sysMes) {
            this.sysMes = sysMes;
        }

        public String get_updatedAt() {
            return _updatedAt;
        }

        public void set_updatedAt(String _updatedAt) {
            this._updatedAt = _updatedAt;
        }

        public LastMessageBean getLastMessage() {
            return lastMessage;
        }

        public void setLastMessage(LastMessageBean lastMessage) {
            this.lastMessage = lastMessage;
        }

        /**
         * Field-less, so the contents of customFields are discarded during parsing.
         */
        public static class CustomFieldsBean {
        }

        /**
         * Also field-less: unlike the UBean in CreateGroupBean, this one keeps neither _id nor
         * username.
         */
        public static class UBean {
        }

        /**
         * Keeps only _updatedAt from the last message object.
         */
        public static class LastMessageBean {
            private String _updatedAt;

            public String get_updatedAt() {
                return _updatedAt;
            }

            public void set_updatedAt(String _updatedAt) {
                this._updatedAt = _updatedAt;
            }
        }
    }
}
