/*
 * Backs a group chat's detail screen: each method sends one authenticated REST call through OkGo
 * and reports the result to the injected view. Every request is tagged with this presenter and
 * carries the caller's token and user id as headers. Responses arrive on OkGo callbacks, where
 * Gson parses the body into a bean type and the result goes to a view method such as showListInfo,
 * loadOwnerShipList or showError. getGroupInfo and topGroup hand their responses to
 * GroupInfoCallback and TopGroupCallback. GroupInfoCallback reads this presenter's view, strategy,
 * dbManager and client, so those stay public. Nothing is stored between calls beyond these
 * injected collaborators.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import android.os.Build

import chat.rocket.android.base.BaseBean
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.bean.SetGroupPublicBean
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.RocketChatClient

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import timber.log.Timber

import java.net.URLEncoder

import javax.inject.Inject
import javax.inject.Named

/**
 * Constructed by injection with the view it reports to, the server name used to build client, and
 * the strategy, database manager and factory that GroupInfoCallback reaches through this instance.
 */
class GroupDetailPresent @Inject constructor(
    val view: GroupDetailContact.View,
    val strategy: CancelStrategy,
    @param:Named("currentServer") private val currentServer: String?,
    val dbManager: DatabaseManager,
    val factory: RocketChatClientFactory
) : BasePresenter<GroupDetailContact.View>(),
    GroupDetailContact.Presenter {

    /**
     * Built at construction time, so a null currentServer throws NullPointerException and the
     * presenter can only be created once a server is known.
     */
    val client: RocketChatClient = factory.get(
        currentServer ?: throw java.lang.NullPointerException()
    )

    /**
     * Loads the room's members, rewrites their avatars, appends marker entries, stamps roles into
     * every entry and shows the list. The view gets nothing when the request fails or the body
     * lacks the text true.
     */
    override fun getGroupMember(
        token: String,
        userId: String,
        roomId: String,
        roles: String
    ) {
        // CacheMode.NO_CACHE sends every call to the network instead of answering from a stored
        // response. The same request shape, with tag, headers and User-Agent built from the device
        // model and Android release, is repeated by every method below.
        OkGo.get<String>("https://messaging.example:33000//api/v1/roomMembers.get?roomId=" + roomId).tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        Timber.d("群聊item接口" + response.body())

                        // Serves as the success test: the raw body only has to contain the
                        // substring true somewhere, such as a success flag, before it is parsed.
                        if (response.body().toString().contains("true")) {

                            val bean = Gson().fromJson(
                                response.body().toString(),
                                GroupMemberListBean::class.java
                            )
                            // Copied into a mutable list so the marker entries can be appended
                            // further down.
                            val result = bean.result.toMutableList()
                            for (a in result.indices) {
                                // Only members that already have an avatar value get it replaced
                                // by a URL that avatarUrl builds from their username plus the
                                // caller's id and token. Members whose avatar is null keep null.
                                if (result[a].avatar != null) {
                                    result[a].avatar = "https://messaging.example:33000/".avatarUrl(
                                        result[a].username.toString(),
                                        userId,
                                        token
                                    )
                                }
                            }
                            // Placeholder entries appended after the members; one more when roles is set
                            if ("" == roles) {
                                // With three members and an empty roles string, the list ends with
                                // four entries, the last one having id qqqq.
                                val bean = GroupMemberListBean.ResultBean()
                                bean.id = "qqqq"
                                // Inserting at index result.size appends at the end, so the real
                                // members keep their order ahead of the markers.
                                result.addAll(result.size, listOf(bean))
                            } else {
                                // With three members and a non-empty roles string, the list ends
                                // with five entries: qqqq and then LLLL after the members.
                                val bean = GroupMemberListBean.ResultBean()
                                bean.id = "qqqq"
                                result.addAll(result.size, listOf(bean))
                                val bean2 = GroupMemberListBean.ResultBean()
                                bean2.id = "LLLL"
                                result.addAll(result.size, listOf(bean2))
                            }

                            // Runs after the markers are appended, so they carry the roles value
                            // in change as well as the real members.
                            for (a in result.indices) {
                                result[a].change = roles
                            }
                            view.showListInfo(result)
                        }
                    }
                }

                // Only the base handler runs, so on a network or HTTP error the view is not told
                // and the list keeps whatever it showed before.
                override fun onError(response: Response<String>?) {
                    super.onError(response)

                }
            })
    }

    /**
     * Requests the group's info with roomId as a query parameter. GroupInfoCallback is given the
     * context, user id and token because on success it stores the room, opens it and closes this
     * screen.
     */
    override fun getGroupInfo(token: String, userId: String, roomId: String, context: Context) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/groups.info").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("roomId", roomId)
            .execute(GroupInfoCallback(this,context,userId,token))
    }

    /**
     * Uses the same members endpoint as getGroupMember, adding ignoreSelf=1. The parsed list goes
     * to loadOwnerShipList without marker entries and without writing roles into the entries; the
     * roles argument is not read.
     */
    override fun getOwnerShipList(
        token: String,
        userId: String,
        roomId: String,
        roles: String
    ) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/roomMembers.get?roomId=" + roomId).tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("ignoreSelf", 1)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    if (response != null) {


                        Timber.d("群聊item接口" + response.body())

                        if (response.body().toString().contains("true")) {

                            val bean = Gson().fromJson(
                                response.body().toString(),
                                GroupMemberListBean::class.java
                            )
                            // Avatars are rewritten in place, with the same rule as in
                            // getGroupMember: only entries whose avatar is non-null get a URL.
                            var result = bean.result.toMutableList()
                            for (a in result.indices) {
                                if (result[a].avatar != null) {
                                    result[a].avatar = "https://messaging.example:33000/".avatarUrl(
                                        result[a].username.toString(),
                                        userId,
                                        token
                                    )
                                }
                            }
                            // Nothing reaches the view when the body lacks the text true or the
                            // request fails.
                            view.loadOwnerShipList(result)
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)

                }
            })
    }

    /**
     * Searches the room's members by text. The query is URL-encoded as UTF-8 so spaces and
     * non-ASCII text survive in the query string, while roomId is appended as given. Results reach
     * loadOwnerShipList with the caller left out.
     */
    override fun searchGroupMembers(
        token: String,
        userId: String,
        query: String,
        roomId: String
    ) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/roomMembers.search?roomId=" + roomId + "&searchText=" + URLEncoder.encode(query, "UTF-8"))
            .tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        // Any exception thrown while parsing or walking the result, including a
                        // Gson parse error, is swallowed, and the view gets no callback.
                        try {
                            if (response.body().toString().contains("true")) {

                                val bean = Gson().fromJson(
                                    response.body().toString(),
                                    GroupMemberListBean::class.java
                                )
                                val result = bean.result.toMutableList()
                                // -1 means the caller was not found. If several entries carry the
                                // caller's id, the last matching index is the one kept.
                                var num = -1
                                for (a in result.indices) {
                                    if (result[a].avatar != null) {
                                        result[a].avatar = "https://messaging.example:33000/".avatarUrl(
                                            result[a].username.toString(),
                                            userId,
                                            token
                                        )
                                    }
                                    // Checked in the same pass as the avatar rewrite so that the
                                    // list is walked only once.
                                    if (result[a].id == userId) {
                                        num = a
                                    }
                                }
                                // Leave the current user out of the results
                                if (num != -1) {
                                    // Example: with five results and the caller at index 2, four
                                    // entries reach the view.
                                    result.remove(result[num])
                                }
                                view.loadOwnerShipList(result)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)

                }
            })
    }


    /**
     * Posts a JSON body holding only roomId and expects a GroupQrCodeBean back.
     */
    override fun getGroupQrCode(
        token: String,
        userId: String,
        roomId: String
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("roomId", roomId)

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObj.toString()
        )
        OkGo.post<String>("https://messaging.example:33000//api/v1/groups.qrcode").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .upRequestBody(body)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        Timber.e("getGroupQrCode :" + response.body().toString())
                        val bean = Gson().fromJson(
                            response.body().toString(),
                            GroupQrCodeBean::class.java
                        )
                        // The room is shown only when the call succeeded and a room came back.
                        // Otherwise showError receives the server's error text, or an empty string
                        // when there is none.
                        if (bean.isSuccess && bean.room != null) {
                            view.showGroupQrInfo(bean.room)
                        } else {
                            view.showError(bean.error ?: "")
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }
            })
    }


    /**
     * Reads the room's extension with roomId as a query parameter and passes it to
     * showGroupIsPublic when the call succeeds.
     */
    override fun getGroupExtension(
        token: String,
        userId: String,
        roomId: String
    ) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/room.extension").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("roomId", roomId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    if (response != null) {
                        Timber.e("getGroupExtension :" + response.body().toString())
                        // A parse failure is swallowed, so neither showGroupIsPublic nor showError
                        // is called.
                        try {
                            val bean = Gson().fromJson(
                                response.body().toString(),
                                GroupExtensionBean::class.java
                            )
                            if (bean.isSuccess) {
                                view.showGroupIsPublic(bean.extension)
                            } else {
                                view.showError(bean.error ?: "")
                            }
                        } catch (e: Exception) {

                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }
            })
    }


    /**
     * Fetches the room detail with roomId in the query string and hands the parsed NewGroupDetail
     * to loadDetailInfo, only when the body contains the text true.
     */
    override fun groupList(token: String, userId: String, roomId: String) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/roomDetail.get?roomId=" + roomId).tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        Timber.e("群聊信息接口" + response.body())

                        if (response.body().toString().contains("true")) {
                            val bean = Gson().fromJson(
                                response.body().toString(),
                                NewGroupDetail::class.java
                            )
                            view.loadDetailInfo(bean!!)
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)

                }
            })
    }

    /**
     * Posts roomId and newOwner as a JSON body. On success the view only gets
     * showTranOwnerSuccess, and it is up to the view to reload the member list.
     */
    override fun transOwner(
        token: String,
        userId: String,
        roomId: String,
        newOwnerUserId: String

    ) {
        val jsonObj = JSONObject()
        jsonObj.put("roomId", roomId)
        jsonObj.put("newOwner", newOwnerUserId)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObj.toString()
        )
        OkGo.post<String>("https://messaging.example:33000//api/v1/groups.transOwner").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .upRequestBody(body)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        Timber.e("转让群主 :" + response.body().toString())
                        val bean = Gson().fromJson(
                            response.body().toString(),
                            BaseBean::class.java
                        )
                        // Unlike the list calls, this reads the parsed success flag instead of
                        // searching the raw body for true.
                        if (bean.isSuccess) {
                            view.showTranOwnerSuccess()
                        } else {
                            view.showError(bean.error ?: "")
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }
            })
    }


    /**
     * Posts roomId as a JSON body, with the caller's id also attached as a userId parameter.
     */
    override fun quitGroup(
        token: String,
        userId: String,
        roomId: String
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("roomId", roomId)

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObj.toString()
        )
        OkGo.post<String>("https://messaging.example:33000//api/v1/groups.leave").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("userId", userId)
            .upRequestBody(body)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {


                        Timber.e("退出群聊" + response.body().toString())

                        // A body without the text true produces no view call at all. Neither
                        // passGroup nor showError runs.
                        if (response.body().toString().contains("true")) {
                            view.passGroup("已退出群聊")
                        }
                    } else {
                        // Reached only when OkGo hands over a null response.
                        view.showError("操作失败")
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // Network or HTTP failures show a fixed error message, unlike the read-only
                    // calls above, which stay silent on error.
                    view.showError("操作失败")
                }
            })
    }

    /**
     * Same request and callback shape as quitGroup, aimed at the delete endpoint and passing a
     * different fixed message to passGroup.
     */
    override fun deleteGroup(
        token: String,
        userId: String,
        roomId: String
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("roomId", roomId)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObj.toString()
        )
        OkGo.post<String>("https://messaging.example:33000//api/v1/groups.delete").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("userId", userId)
            .upRequestBody(body)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {


                        Timber.e("解散群聊" + response.body().toString())

                        if (response.body().toString().contains("true")) {
                            view.passGroup("群聊已解散")
                        }
                    } else {
                        view.showError("操作失败")
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    view.showError("操作失败")
                }
            })
    }

    /**
     * The room id goes into the path rather than the query string. The response is not given to
     * the view: TopGroupCallback broadcasts the outcome over EventBus.
     */
    override fun topGroup(
        token: String,
        userId: String,
        roomId: String

    ) {
        OkGo.get<String>("https://messaging.example:33000//api/v1/room.top/" + roomId).tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(TopGroupCallback())
    }

    /**
     * Sends public as the given integer inside the JSON body together with roomId.
     */
    override fun setPublic(
        token: String,
        userId: String,
        roomId: String,
        public: Int
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("roomId", roomId)
        jsonObj.put("public", public)

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObj.toString()
        )
        OkGo.post<String>("https://messaging.example:33000//api/v1/groups.setPublic").tag(this)
            .cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .upRequestBody(body)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {


                        Timber.d("公开群设置：" + response.body().toString())

                        val bean = Gson().fromJson(
                            response.body().toString(),
                            SetGroupPublicBean::class.java
                        )
                        // Only failure is reported. A successful change gets no view callback, so
                        // the screen keeps whatever state it already shows.
                        if (!bean.isSuccess) {
                            view.showError("设置失败")
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // A network or HTTP failure shows a fixed error message that differs from the
                    // one shown above for a parsed failure.
                    view.showError("操作失败")
                }
            })
    }
}
