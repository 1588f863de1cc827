/*
 * Gives each serializable subclass a toJson method that writes its fields to a JSON string with a
 * new Gson instance.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
