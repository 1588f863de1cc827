/*
 * Wraps the calls for one group chat: listing its members, loading its details, leaving it and
 * pinning it. Each public method sends one asynchronous OkGo request to the fixed serverUrl, using
 * the caller's token and user id as auth headers. On success each callback parses the JSON body
 * with Gson and then either calls a method on the view or stores values in SharePrefrenceUtil and
 * posts an EventBus event. The methods share no state except serverUrl and the view, so they can
 * be called in any order.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build
import android.util.Log

import chat.rocket.android.chatrooms.bean.AllCameraStoreInfoBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.bean.Topbean
import chat.rocket.android.chatrooms.ui.ZoneCreateGroupSuccessEvent
import chat.rocket.android.chatrooms.widet.SharePrefrenceUtil
import chat.rocket.android.directory.mvp.BasePresenter
import chat.rocket.android.util.extensions.avatarUrl

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus

/**
 * Gets its view through BasePresenter and calls displaListInfo, DetailInfo and passgroup on it
 * from network callbacks; every public method returns at once, before its request completes.
 */
class CreateGroupPresent(view: grkContact.View) : BasePresenter<grkContact.View>(view), grkContact.Presenter {
    /**
     * Base address shared by all four requests, and the receiver of avatarUrl when member avatars
     * are rewritten.
     */
    private val serverUrl = "https://im-server.example:33000"


    /**
     * Fetches the members of roomId and hands the view those members plus one or two trailing
     * placeholder entries, each tagged with roles.
     */
    override fun syan(token: String, Userid: String, roomId: String,roles:String) {

        // Each request in this class sends the same headers: a JSON content type, a User-Agent
        // built from the device model and Android release, and the token and user id for auth;
        // NO_CACHE makes every call go to the network.
        OkGo.get<String>("$serverUrl/api/v1/roomMembers.get?roomId=${roomId}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("群聊item接口", response.body().toString())
                            // The body is only searched for the text true anywhere in it before
                            // being parsed, so a body without it is dropped and the view gets no
                            // call.
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {
                                val result = response.body().toString()
                                val gson = Gson()
                                val curingOneBean = gson.fromJson(result, AllCameraStoreInfoBean::class.java)

                                val dataList: List<AllCameraStoreInfoBean.ResultBean> = curingOneBean.result

                                val bannerData: MutableList<AllCameraStoreInfoBean.ResultBean> = dataList.toMutableList()

                                // Only members whose avatar is already non-null get it replaced by
                                // the URL avatarUrl builds from their username, the caller's user
                                // id and token; an empty list gives the range 0..-1, so the loop
                                // does nothing.
                                for (it in 0..(bannerData.size - 1)) {
                                    if (bannerData[it].avatar != null) {
                                        bannerData[it].avatar = serverUrl.avatarUrl(
                                                bannerData[it].username.toString(),
                                                Userid,
                                                token
                                        )
                                    }
                                }
                                // Extra placeholder entries appended after the members; two when roles are set
                                if(roles!=""){
                                    val user=AllCameraStoreInfoBean.ResultBean()
                                    user.id="qqqq"
                                    bannerData.addAll(bannerData.size,listOf(user))

                                    val userTWO=AllCameraStoreInfoBean.ResultBean()
                                    userTWO.id="LLLL"
                                    bannerData.addAll(bannerData.size,listOf(userTWO))
                                }else{
                                    val user=AllCameraStoreInfoBean.ResultBean()
                                    user.id="qqqq"
                                    bannerData.addAll(bannerData.size,listOf(user))
                                }
                                // Runs after the placeholders are appended, so they also carry
                                // roles; for example three members with a non-empty roles give
                                // five entries, and with an empty roles give four.
                                for (it in 0..(bannerData.size - 1)) {
                                    bannerData[it].change = roles
                                }

                                view.displaListInfo(bannerData)
                            }

                        }
                    }

                    // Failures only reach the base callback, so no view method is called.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }


    /**
     * Loads the detail record of roomid, parses it into NewGroupDetail and passes it to
     * DetailInfo.
     */
    override fun GourpList(token: String, Userid: String, roomid: String) {

        OkGo.get<String>("$serverUrl/api/v1/roomDetail.get?roomId=${roomid}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("群聊信息接口", response.body().toString())
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {

                                val result = response.body().toString()
                                val gson = Gson()
                                val curingOneBean = gson.fromJson(result, NewGroupDetail::class.java)

                                view.DetailInfo(curingOneBean)

                            }

                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }


    /**
     * Posts roomId to groups.leave as a request parameter and, when the body contains true, calls
     * passgroup with no data.
     */
    override fun OutGroup(token: String, Userid: String, roomId: String) {

        OkGo.post<String>("$serverUrl/api/v1/groups.leave")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .params("roomId",roomId)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("退出群聊", response.body().toString())
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {

                                response.body().toString()
                                Gson()

                                view.passgroup()

                            }

                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })

    }

    /**
     * Calls room.top for roomId, then writes two preference entries keyed by the room id and posts
     * ZoneCreateGroupSuccessEvent(1) on EventBus.
     */
    override fun TOPGroup(token: String, Userid: String, roomId: String) {

        OkGo.get<String>("$serverUrl/api/v1/room.top/${roomId}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE}; v0.0.6 (6)")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            Log.i("置顶接口", response.body().toString())
                            val codeFile = response.body().toString().contains("true")
                            if (codeFile) {
                                val gson = Gson()
                                val newsResponse = gson.fromJson(response.body().toString(), Topbean::class.java)
                                val r =System.currentTimeMillis();


                                val l = 7000000000000

                                // The stored value is the current time in milliseconds plus
                                // 7000000000000, written as a decimal string; with r = 5 it would
                                // be 7000000000005.
                                val mRand = l.plus(r);

                                // Keys are the room id with a suffix, so room abc gives abctrue
                                // here and abcuser below; this entry is written whenever the body
                                // contains true, whatever the parsed response holds.
                                SharePrefrenceUtil.getInstance().keep(roomId + "true", mRand.toString())
                                // The boolean stored under the user key follows whether the parsed
                                // response collection contains true.
                                if (newsResponse.response.contains(true)) {
                                    SharePrefrenceUtil.getInstance().keep(roomId + "user", true)
                                } else {
                                    SharePrefrenceUtil.getInstance().keep(roomId + "user", false)
                                }

                                // Posted after both preference entries have been written.
                                EventBus.getDefault().post(ZoneCreateGroupSuccessEvent(1))
                            }

                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })

    }


}
