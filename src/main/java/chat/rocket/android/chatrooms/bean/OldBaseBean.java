/*
 * Gives subclasses toJson, which Gson applies to the runtime object, so subclass fields are
 * included.
 */
package chat.rocket.android.chatrooms.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class OldBaseBean implements Serializable {

    public String toJson(){
        return new Gson().toJson(OldBaseBean.this);
    }

}
