/*
 * Presents a room's members with admin roles and lets one be demoted, using two authenticated REST
 * calls whose JSON replies are handed to the view. groupList fetches the members, rewrites their
 * avatars, filters out owners and role-less members, then passes the rest to the view.
 * removeGroupAdmin posts the demotion and reports the list position back. Both calls share the
 * stored user id and token.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extensions.avatarUrl

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import javax.inject.Inject
import javax.inject.Named

class AdministratorPresent @Inject constructor(private val view: AdministratorContact.View,
                                               @Named("currentServer") private val currentServer: String,
                                               private val localRepository: LocalRepository,
                                               val factory: RocketChatClientFactory
) : BasePresenter<AdministratorContact.View>(), AdministratorContact.Presenter {
    /**
     * userId and token are read once, when the presenter is built, and are reused in both requests
     * and in every avatar URL, so later changes in the repository are not seen here.
     */
    val userId = localRepository.get("_chatrooms_userid")
    val token = localRepository.get("_chatrooms_token")

    override fun groupList(roomId: String) {
        val url = "https://chat.example:33000//api/v1/roomMembers.get?roomId=" + roomId
        // The request is tagged with this presenter so it can be found by tag in OkGo, and caching
        // is off so each call hits the server.
        OkGo.get<String>(url)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .execute(object : StringCallback() {

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        // Any transport failure shows the same fixed message; the view gets no
                        // list.
                        view.showError("网络请求异常，请稍后再试")
                    }

                    override fun onSuccess(response: Response<String>?) {
                        // A null response ends the callback with no call to the view at all.
                        if (response != null) {
                            val result = response.body().toString()
                            // Success is judged by a plain text search: any body containing "true"
                            // is parsed, and anything else shows the error message.
                            if (result.contains("true")) {
                                val gson = Gson()
                                val groupMemberListBean = gson.fromJson(result, GroupMemberListBean::class.java)
                                val list = groupMemberListBean.result
                                val memberList = list.toMutableList()

                                // This new list shadows the response string and becomes the
                                // filtered output.
                                val result = mutableListOf<GroupMemberListBean.ResultBean>()
                                // With no members the range 0..-1 is empty, so nothing runs and an
                                // empty list reaches the view.
                                for (i in 0..memberList.size-1){
                                    if (memberList[i].avatar != null){
                                        // Only members that already have an avatar get a rewritten
                                        // URL, built from their username plus the stored
                                        // credentials.
                                        memberList[i].avatar = "https://chat.example:33000/".avatarUrl(memberList[i].username.toString(), userId, token)
                                    }
                                }
                                // Filtering removes from this copy, so the loop can keep indexing
                                // memberList unchanged.
                                result.addAll(memberList)
                                //过滤
                                for (i in 0..memberList.size-1){
                                    if (memberList[i].roles == null){
                                        result.remove(memberList[i])
                                    }else{
                                        // The match is on the list's text, so roles ["owner",
                                        // "moderator"] drop the member while ["moderator"] keeps
                                        // them; a null or empty roles list drops them too.
                                        if (memberList[i].roles.toString().contains("owner")){
                                            result.remove(memberList[i])
                                        }
                                        if (memberList[i].roles.size == 0){
                                            result.remove(memberList[i])
                                        }
                                    }

                                }

                                view.showListInfo(result)

                            } else {
                                view.showError("网络请求异常，请稍后再试")
                            }

                        }
                    }

                })
    }

    override fun removeGroupAdmin(roomId: String, userIds: String, position: Int) {
        OkGo.post<String>("https://chat.example:33000/api/v1/groups.removeAdmin")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("roomId", roomId)
                .params("userIds", userIds)

                .execute(object : StringCallback() {

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        view.showError("网络请求异常，请稍后再试")
                    }

                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            val result = response.body().toString()
                            if (result.contains("true")) {
                                // The clicked position is echoed back so the view can update that
                                // row.
                                view.onSuccess(position)

                            } else {
                                // A reply body without "true" counts as failure.
                                view.showError("网络请求异常，请稍后再试")
                            }
                        }

                    }

                })
    }
}
