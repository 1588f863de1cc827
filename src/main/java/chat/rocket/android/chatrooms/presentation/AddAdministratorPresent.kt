/*
 * Loads a room's members over REST using the stored credentials, drops anyone who already has a
 * role, rewrites avatars to avatar URLs, ticks earlier picks and passes the list to the view.
 * groupList and sameGroupAdmin both go through members(), which differs only in the URL and the
 * view callback it receives. setGroupAdmin posts the chosen ids. Each reply arrives in an OkGo
 * StringCallback, and any failure reaches the view as the same fixed error text.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.util.SF
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extensions.avatarUrl

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.net.URLEncoder

import javax.inject.Inject
import javax.inject.Named

/**
 * Presenter of the add-administrator screen: the members who may become administrators (those with
 * no role), a search among them, and making the picked ones administrators. The counterpart of
 * [AdministratorPresent], with the same credentials.
 */
class AddAdministratorPresent @Inject constructor(private val view: AddAdministratorContact.View,
                                                  @Named("currentServer") private val currentServer: String,
                                                  private val localRepository: LocalRepository,
                                                  val factory: RocketChatClientFactory
) : BasePresenter<AddAdministratorContact.View>(), AddAdministratorContact.Presenter {
    /**
     * Both credentials are read once, when the presenter is built, so later changes to the stored
     * values do not reach this presenter's requests.
     */
    val userId = localRepository.get("_chatrooms_userid")
    val token = localRepository.get("_chatrooms_token")

    /**
     * Passes no picks, so every returned member starts unticked.
     */
    override fun groupList(roomId: String) {
        members("https://chat.example:33000//api/v1/roomMembers.get?roomId=" + roomId, emptyList()) {
            view.showListInfo(it)
        }
    }

    /**
     * The members matching queryText; those in mList (the picks so far) come back ticked.
     */
    override fun sameGroupAdmin(queryText: String, roomId: String, mList: List<GroupMemberListBean.ResultBean>) {
        // The search text is URL-encoded as UTF-8 so spaces or an ampersand cannot break the
        // query; for example "a&b" is sent as "a%26b".
        members("https://chat.example:33000//api/v1/roomMembers.search?roomId=" + roomId + "&searchText=" + URLEncoder.encode(queryText, "UTF-8"), mList) {
            view.displayListInfo(it)
        }
    }

    /**
     * Runs a GET with the auth headers and filters the parsed members. A member is kept only when
     * it has no roles; its isChecked is set when its id appears in picked; show receives the kept
     * members in server order.
     */
    private fun members(url: String, picked: List<GroupMemberListBean.ResultBean>, show: (List<GroupMemberListBean.ResultBean>) -> Unit) {
        OkGo.get<String>(url)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .execute(object : StringCallback() {

                    // Transport and HTTP failures end here; super.onError runs first, then the
                    // view shows the fixed error text.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        view.showError("网络请求异常，请稍后再试")
                    }

                    // A null response is ignored, so neither a list nor an error reaches the view.
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            val body = response.body().toString()
                            // A body that contains the text true anywhere is treated as success;
                            // any other body shows the error text.
                            if (body.contains("true")) {
                                val result = mutableListOf<GroupMemberListBean.ResultBean>()
                                for (member in Gson().fromJson(body, GroupMemberListBean::class.java).result) {
                                    // Owner and administrators are already managers.
                                    if (member.roles != null && member.roles.isNotEmpty()) continue
                                    if (member.avatar != null) {
                                        // The avatar is replaced only when the server sent one;
                                        // the new value is built from the member's username and
                                        // this presenter's credentials.
                                        member.avatar = "https://chat.example:33000/".avatarUrl(member.username.toString(), userId, token)
                                    }
                                    // For example, if picked holds the member with id "u1", that
                                    // member comes back ticked and all others come back unticked.
                                    member.isChecked = picked.any { it.id == member.id }
                                    result.add(member)
                                }
                                show(result)
                            } else {
                                view.showError("网络请求异常，请稍后再试")
                            }
                        }
                    }
                })
    }

    /**
     * The parameter userId shadows the field, so the header uses this.userId (the logged-in user)
     * and the userIds param carries the member being promoted.
     */
    override fun setGroupAdmin(roomId: String, userId: String) {
        OkGo.post<String>(SF.GET_SET_GROUP_ADMIN)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", this.userId)
                .params("roomId", roomId)
                .params("userIds", userId)
                .execute(object : StringCallback() {

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        view.showError("网络请求异常，请稍后再试")
                    }

                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            // The view's onSuccess runs only when the reply body contains the text
                            // true.
                            if (response.body().toString().contains("true")) {
                                view.onSuccess()
                            } else {
                                view.showError("网络请求异常，请稍后再试")
                            }
                        }
                    }
                })
    }
}
