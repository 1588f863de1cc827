/*
 * Sends two authenticated OkGo requests on behalf of one view: one opens a direct chat with a
 * username and the other looks up a user's details by id. Both use the same headers and the same
 * success check, where the raw body must contain the text true. A matching body is parsed with
 * Gson and handed to a view method. A failure or a non-matching body produces no view call at all.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build
import android.util.Log

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.mvp.BasePresenter
import chat.rocket.android.userdetails.di.DetailBean

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 * Holds the view passed to BasePresenter; each method starts one independent request and returns
 * before it completes.
 */
class GroupItemPresent(view : itemContact.View) : BasePresenter<itemContact.View>(view), itemContact.Presenter {

    /**
     * Posts username=roomName to im.create; on a matching body it parses IMCreateBean and passes
     * it to Tiaozhuan.
     */
    override fun CreategroupList(token: String, Userid: String, roomName: String) {

        // The full server address is written into each URL here rather than kept in a field, so
        // both must be changed together.
        OkGo.post<String>("https://im-server.example:33000/api/v1/im.create")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .params("username",roomName)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("创建聊天接口", response.body().toString())
                            // Any occurrence of true in the raw body counts as success, even
                            // before the body is parsed.
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {

                                val result = response.body().toString()
                                val gson = Gson()
                                val newsResponse = gson.fromJson(result, IMCreateBean::class.java)

                                view.Tiaozhuan(newsResponse)


                            }

                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }


    /**
     * Sends cid as the userId parameter of a GET to users.queryPhoneNumByUserId and parses a
     * matching body into DetailBean.
     */
    override fun GourpFengyeList(token: String, Userid: String, cid: String) {

        OkGo.get<String>("https://im-server.example:33000/api/v1/users.queryPhoneNumByUserId")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .params("userId",cid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("获取个人信息接口", response.body().toString())
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {

                                val result = response.body().toString()
                                val gson = Gson()
                                val newsResponse = gson.fromJson(result, DetailBean::class.java)

                                // man receives the parsed DetailBean only when the body contains
                                // "true".
                                view.man(newsResponse)


                            }

                        }
                    }

                    // As in CreategroupList, errors go only to the base callback and the view is
                    // not told.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }

}
