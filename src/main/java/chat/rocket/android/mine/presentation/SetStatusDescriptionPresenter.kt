/*
 * Sends a new status text for the logged-in user and reports the result to the attached view.
 * setStatusDescription reads the stored user id and token on every call, so it follows the current
 * login. It wraps the text as a JSON body and posts it with OkGo. The callback parses the reply as
 * BaseBean and either passes it to loadMessage or calls showError. mView comes from BasePresenter
 * and is used through safe calls, so with no view attached the callbacks change nothing.
 */
package chat.rocket.android.mine.presentation

import android.os.Build

import chat.rocket.android.base.BaseBean
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.infrastructure.LocalRepository

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class SetStatusDescriptionPresenter @Inject constructor(
    private val localRepository: LocalRepository) : BasePresenter<SetStatusDescriptionContract.View>(), SetStatusDescriptionContract.Presenter {

    override fun setStatusDescription(des: String) {
        val userId = localRepository.get("_chatrooms_userid")
        val token = localRepository.get("_chatrooms_token")
        // The body is one JSON object with a single key, e.g. des "In a meeting" gives
        // {"statusText":"In a meeting"}.
        val json = JSONObject()
        json.put("statusText", des)
        // The body is typed as UTF-8 JSON so non-ASCII status text reaches the server intact.
        // upRequestBody below sends it as the raw POST body.
        val rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        OkGo.post<String>("https://chat.example:33000/api/v1/users.setStatusText")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .upRequestBody(rb)
            .execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                    // A null response ends the call without any view callback.
                    if (response != null) {
                        try {
                            val gson = Gson()
                            val resultBean = gson.fromJson(response.body().toString(), BaseBean::class.java)
                            // A successful reply goes to the view as the whole bean, so the view
                            // decides what to show from it.
                            if(resultBean.isSuccess){
                                mView?.loadMessage(resultBean)
                            }else{
                                val msg   = resultBean!!.msg ?:""
                                val error = resultBean!!.error  ?:""
                                // On failure, an error is shown when msg or error is non-empty,
                                // preferring msg.
                                if(!msg.isNullOrEmpty() || !error.isNullOrEmpty()){
                                    mView?.showError(if (msg.isNotEmpty()) msg else error)
                                }
                            }
                        } catch (ex: Exception) {
                            mView?.showError("操作失败")

                        }
                    }
                }

                // Network and HTTP errors show the same fixed failure text as a parse failure, so
                // the view cannot tell the two apart.
                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                    super.onError(response)
                    mView?.showError("操作失败")
                }
            })
    }
}
