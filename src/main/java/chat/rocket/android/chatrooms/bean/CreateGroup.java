/*
 * Holds the fields of a group record as Gson maps them from JSON keys; with no accessors, values
 * enter and leave only by reflection.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateGroup implements Serializable {

    @SerializedName("t")
    private String t;

    @SerializedName("name")
    private String name;

    @SerializedName("fname")
    private String fname;

    @SerializedName("broadcast")
    private Boolean broadcast;
    @SerializedName("encrypted")
    private Boolean encrypted;
    @SerializedName("_id")
    private String _id;
    @SerializedName("msgs")
    private int msgs;

    @SerializedName("usersCount")
    private int usersCount;

    @SerializedName("ro")
    private Boolean ro;
    /**
     * default is a Java keyword, so the field takes another name while the JSON key stays default.
     */
    @SerializedName("default")
    private Boolean defaultl;
    @SerializedName("sysMes")
    private Boolean sysMes;

}
