/*
 * Searches a room's members on the chat server and hands the matching entries to a view. The
 * caller's token and user id go out as auth headers on an OkGo GET request. A successful reply is
 * parsed with Gson, and entries that have an avatar are rewritten in place before the list reaches
 * the view through displajianListInfo. Requests are tagged with the presenter, so OkGo can cancel
 * them by that tag.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build

import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.RedeuceList
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.util.extensions.avatarUrl

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import timber.log.Timber

import java.net.URLEncoder

/**
 * Implements the group-search contract on top of OldBasePresenter, which supplies the view used in
 * the callback.
 */
class GroupSearchPresent(view: gsearchContact.View): OldBasePresenter<gsearchContact.View>(view),gsearchContact.Presenter{



    override fun searchGroupMembers(token: String, Userid: String, query: String, roomId: String) {

        // The query is URL-encoded as UTF-8 so that spaces and non-ASCII text survive the query
        // string. Caching is turned off, so every call hits the network.
        OkGo.get<String>("https://chat.example:33000//api/v1/roomMembers.search?roomId="+roomId+"&searchText="+URLEncoder.encode(query, "UTF-8"))
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Timber.i("群内邀请人接口%s",response.body().toString())
                            // Parsing only happens when the raw body contains the text true
                            // anywhere, and nothing reaches the view otherwise.
                            if (response.body().toString().contains("true")){
                                val mBean = Gson().fromJson(response.body().toString(), RedeuceList::class.java)
                                // The entries of this list are edited in place, and this same list
                                // is then passed to the view.
                                val result = mBean.result as ArrayList<AddList>
                                // On an empty result the range is 0..-1, so the loop body never
                                // runs and the view gets an empty list.
                                for (index in 0 ..result.size-1){

                                    // Entries whose avatar is null are left unchanged.
                                    if (result.get(index).avatar != null){

                                        // The avatar becomes a URL built from the server base, the
                                        // member's username and the caller's id and token.
                                        result.get(index).avatar = "https://chat.example:33000/".avatarUrl(result.get(index).username.toString(), Userid, token)
                                        result.get(index).type = "3"
                                        result.get(index).inrooomFlag = false
                                    }
                                }
                                view.displajianListInfo(result)
                            }

                        }


                    }

                    // Errors only go to the superclass handler, and the view is not notified.
                    override fun onError(response: Response<String>) {
                        super.onError(response)

                    }
                })

    }

    override fun ReduceList(token: String, Userid: String, roomId: String, userId: String) {

    }


    override fun GourpFengyeList(token: String, Userid: String, query: String) {



    }

}
