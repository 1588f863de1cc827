/*
 * Handles the response to GroupDetailPresent.topGroup by posting EventBus events instead of
 * calling a view. When the body contains the text true, it parses a Topbean and posts the room's
 * pinned state, then ZoneCreateGroupSuccessEvent(1). Other bodies and errors post nothing.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.Topbean
import chat.rocket.android.chatrooms.ui.ZoneCreateGroupSuccessEvent
import chat.rocket.android.chatrooms.ui.ZoneNotifyChatRoomIsTopEvent

import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class TopGroupCallback : StringCallback() {
    override fun onSuccess(response: Response<String>?) {
        if (response != null) {


            Timber.e("置顶接口" + response.body())

            if (response.body().toString().contains("true")) {
                val bean =
                    Gson().fromJson(
                        response.body().toString(),
                        Topbean::class.java
                    )
                // The flag is true when any element of bean.response is true. Subscribers receive
                // this event before the one that follows.
                EventBus.getDefault().post(ZoneNotifyChatRoomIsTopEvent(bean.response.contains(true)))
                EventBus.getDefault().post(ZoneCreateGroupSuccessEvent(1))
            }
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)
    }

}
