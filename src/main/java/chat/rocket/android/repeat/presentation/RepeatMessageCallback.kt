/*
 * Receives string responses from OkGo requests: a null success response is ignored, a non-null
 * body is read as text, and errors are passed on to the base StringCallback.
 */
package chat.rocket.android.repeat.presentation

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class RepeatMessageCallback : StringCallback() {
    override fun onSuccess(response: Response<String>?) {
        if (response != null) {
            val jsonString = response.body().toString()
            if (jsonString.contains("true")) {

            }
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)

    }
}
