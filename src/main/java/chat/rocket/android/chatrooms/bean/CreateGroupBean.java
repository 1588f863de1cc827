/*
 * Models a group-creation response for Gson: a success flag plus a nested group record, which in
 * turn nests a u object, custom fields and a last message. Gson fills the private fields by
 * reflection, matching each to its @SerializedName key or, where none is given, the field name
 * itself. Keys absent from the JSON leave objects null and primitives at zero or false, so callers
 * can't tell a missing flag from a false one.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateGroupBean implements Serializable {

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
     * The group record itself; ints and booleans here are primitives, so a key the server leaves
     * out reads back as 0 or false rather than null.
     */
    public static class GroupBean implements Serializable {

        @SerializedName("_id")
        private String _id;
        @SerializedName("_updatedAt")
        private String _updatedAt;
        @SerializedName("t")
        private String t;
        @SerializedName("name")
        private String name;

        @SerializedName("msgs")
        private int msgs;
        @SerializedName("usersCount")
        private int usersCount;
        @SerializedName("u")
        private UBean u;

        /**
         * These accessors for ts and the flags sit above their fields; declaration order has no
         * effect on how Gson maps them.
         */
        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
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

        /**
         * ts is kept as raw text; nothing here parses it into a time.
         */
        @SerializedName("ts")
        private String ts;

        @SerializedName("broadcast")
        private boolean broadcast;
        @SerializedName("encrypted")
        private boolean encrypted;

        @SerializedName("ro")
        private boolean ro;
        /**
         * default is reserved in Java, hence defaultX, with isDefaultX and setDefaultX as its
         * accessors; the JSON key stays default.
         */
        @SerializedName("default")
        private boolean defaultX;
        @SerializedName("sysMes")
        private boolean sysMes;

        /**
         * These three carry no annotation, so their JSON keys are customFields, lastMessage and
         * usernames exactly.
         */
        private CustomFieldsBean customFields;
        private LastMessageBean lastMessage;
        /**
         * A JSON array of strings maps straight to this array; an absent key leaves it null, not
         * empty.
         */
        private String[] usernames;

        public LastMessageBean getLastMessage() {
            return lastMessage;
        }

        public void setLastMessage(LastMessageBean lastMessage) {
            this.lastMessage = lastMessage;
        }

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

        /**
         * Returns the stored array itself, so changes the caller makes to its elements show up in
         * this record.
         */
        public String[] getUsernames() {
            return usernames;
        }

        public void setUsernames(String[] usernames) {
            this.usernames = usernames;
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

        public String get_updatedAt() {
            return _updatedAt;
        }

        public void set_updatedAt(String _updatedAt) {
            this._updatedAt = _updatedAt;
        }

        /**
         * Only _updatedAt of the last message is kept; Gson skips any other keys in that object.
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

        /**
         * Has no fields, so whatever the customFields object holds is dropped; only whether it was
         * present, as a non-null value, survives.
         */
        public static class CustomFieldsBean {

        }

        /**
         * The u object, reduced to its _id and username keys.
         */
        public static class UBean {

            @SerializedName("_id")
            private String _id;
            @SerializedName("username")
            private String username;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
