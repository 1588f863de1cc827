/*
 * Defines a view/presenter contract for picking users and creating a private group, and a
 * presenter that makes the HTTP calls with OkGo. Each request sends the caller's token and user id
 * as headers and parses the JSON reply with Gson. Results go back only through the View: user
 * lists go to displayListInfo, a created group goes to Tiaozhuan, and a failed creation goes to
 * dialog. The three user queries hit the same endpoint and differ only in how they post-process
 * the list. toChannel is a separate helper that takes a CreateGroupBean and opens its room.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.os.Build
import chat.rocket.android.chatroom.ui.chatRoomTwoIntent
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupList
import chat.rocket.android.chatrooms.bean.xianjiebean
import chat.rocket.android.chatrooms.ui.FinishActivity
import chat.rocket.android.chatrooms.ui.ZoneCreateGroupSuccessEvent
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.util.extensions.avatarUrl
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.URLEncoder

interface ackContact {

    /**
     * Receives the presenter's results: user lists to display, a message for a dialog, and the
     * created group together with the token and user id used to create it.
     */
    interface View : ICommonView {
        fun  displayListInfo( grouplist: List<GroupList>)
        fun  dialog(key: String)
        fun  Tiaozhuan(mBean: CreateGroupBean, token: String, userId: String)
        fun  backResource()

    }

    interface Presenter : IBasePresenter<ackContact.View> {
        fun syan(token: String, userId: String, groupRoom: String, username: String)
        fun createRooms()
        fun groupList(token: String, userId: String, query:String)
        fun GourpSearchList(token: String, userId: String,  query:String, grouplist: ArrayList<GroupList>)
        fun userBlackRemoveAudit(blackId:String)
        fun GourpFengyeList(token: String, userId: String, query:String)
    }

    class CreateRoomPresenter(
        view: View
    ) : OldBasePresenter<View>(view), ackContact.Presenter {
         override fun syan(token: String, Userid: String, qunroom: String, username: String) {
             // tag(this) marks the request with this presenter so OkGo can cancel it by tag.
             // NO_CACHE means the cacheKey is never used, so every call goes to the network.
             OkGo.post<String>("https://chat.example:33000//api/v1/room.createPrivateGroup")
                 .tag(this)
                 .cacheKey("cachePostKey")
                 .cacheMode(CacheMode.NO_CACHE)
                 .headers("Content-Type", "application/json")
                 .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                 .headers("X-Auth-Token", token)
                 .headers("X-User-Id", Userid)
                 .params("roomName", qunroom)
                 .params("userName",username)
                 .execute(object : StringCallback() {
                     override fun onSuccess(response: Response<String>?) {
                         if (response != null) {
                             val parms =response.body().toString()
                             // Success is judged by a substring test on the raw body, not by
                             // reading a field. A body containing true is parsed as
                             // CreateGroupBean, so a reply holding both words takes this branch. A
                             // body with neither word does nothing.
                             if (parms.contains("true")){
                                 val mBean = Gson().fromJson(parms, CreateGroupBean::class.java)
                                 Timber.i("是否接收成功"+parms)
                                 // The arguments passed here match those of toChannel.
                                 view.Tiaozhuan(mBean,token,Userid)
                             }else if (parms.contains("false")){
                                 view.dialog("群名称已被占用")
                             }
                         }
                     }
                     override fun onError(response: Response<String>?) {
                         super.onError(response)
                     }
                 })
        }
        override fun createRooms() {

        }
        /**
         * Posts FinishActivity(1) and ZoneCreateGroupSuccessEvent(1) to the default EventBus. It
         * then opens the group's chat room with the token and user id in the intent, and finishes
         * the calling activity.
         */
        fun toChannel(activity: Activity, mBean: CreateGroupBean, token: String, userId: String) {
            EventBus.getDefault().post(FinishActivity(1))
            EventBus.getDefault().post(ZoneCreateGroupSuccessEvent(1))
            activity.startActivity(
                 activity.chatRoomTwoIntent(
                    mBean.group._id,
                    mBean.group.name ?: Gson().toJson(mBean.group.usernames),
                    mBean.group.t,
                    false,
                    1600845016609L,
                    true,
                    true,
                    false,
                    userId,
                    token,
                    null,
                    Gson().toJson(mBean.group.usernames)
                )

            )

            // Finishing after startActivity removes the caller from the back stack, so Back from
            // the room does not return to it.
            activity.finish()
        }
        override fun groupList(token: String, Userid: String,query: String) {
            // The query is URL-encoded as UTF-8 before it is appended, so a b becomes a+b and
            // non-ASCII text becomes percent escapes.
            OkGo.get<String>("https://chat.example:33000//api/v1/users.queryList?queryText=${URLEncoder.encode(query, "UTF-8")}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            try {
                                val parms =response.body().toString()
                                Timber.e("数据打印GroupList :" + parms)
                                // Only the users list of the parsed body is used. A malformed body
                                // throws into the catch below, so nothing reaches the view.
                                val curingOneBean = Gson().fromJson(parms, xianjiebean::class.java)
                                var mBean =curingOneBean.users
                                val size: Int = mBean.size
                                for (i in 0 until size) {
                                    // Only users that already have an avatar get it replaced by a
                                    // URL built from the base address, username, user id and
                                    // token, and get bool reset to false. Users with a null avatar
                                    // keep both fields as parsed.
                                    if (mBean.get(i).avatar!=null){
                                        mBean[i].avatar = "https://chat.example:33000/".avatarUrl(mBean[i].username.toString(),Userid,token)
                                        mBean[i].bool=false
                                    }
                                }
                                // When the result is empty the view is not called at all.
                                if (mBean.isNotEmpty()){
                                    view.displayListInfo(mBean)
                                }
                                if (parms.contains("true")){

                                }
                            } catch (e: Exception) {
                                Timber.e(e, "groupList")
                            }
                        }
                    }
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
        }


        /**
         * Runs the same query as groupList but carries over selection state: yuanlist is the
         * caller's current list, and each fetched user whose _id matches an entry takes that
         * entry's bool.
         */
        override fun GourpSearchList(token: String, Userid: String, query: String, yuanlist: ArrayList<GroupList>) {
            OkGo.get<String>("https://chat.example:33000//api/v1/users.queryList?queryText=${URLEncoder.encode(query, "UTF-8")}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            val parms =response.body().toString()
                            try {
                                val curingOneBean = Gson().fromJson(parms, xianjiebean::class.java)
                                var mBean =curingOneBean.users
                                val size: Int = mBean.size
                                for (i in 0 until size) {
                                    if (mBean.get(i).avatar!=null){
                                        mBean[i].avatar = "https://chat.example:33000/".avatarUrl(mBean[i].username.toString(),Userid,token)
                                        mBean[i].bool=false
                                    }
                                }
                                // The merge runs after the avatar rewrite so that a previous
                                // selection survives it: a user with an avatar and an earlier bool
                                // of true ends with true, not false. If yuanlist holds duplicate
                                // ids, the last match wins.
                                if (yuanlist.size>=1){
                                    for (i in mBean.indices){
                                        for (j in yuanlist.indices){
                                            if (yuanlist[j]._id==mBean[i]._id){
                                                mBean[i].bool=yuanlist[j].bool
                                            }
                                        }
                                    }
                                }
                                if (mBean.isNotEmpty()){
                                }
                                // Unlike groupList, the list is sent to the view even when it is
                                // empty.
                                view.displayListInfo(mBean)
                                if (parms.contains("true")){

                                }
                            } catch (e: Exception) {
                                Timber.e(e, "GourpSearchList")
                            }
                        }
                    }
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
        }

        override fun userBlackRemoveAudit(blackid: String) {
        }


        /**
         * Uses the same endpoint and query encoding again. The parsed users go straight to the
         * view whether or not the list is empty, and any exception ends the callback without a log
         * entry.
         */
        override fun GourpFengyeList(token: String, Userid: String, query: String) {
            OkGo.get<String>("https://chat.example:33000//api/v1/users.queryList?queryText=${URLEncoder.encode(query, "UTF-8")}")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", Userid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null) {
                            try {
                                val parms =response.body().toString()
                                // This reply is read as the object with a users field, as in the
                                // other two queries. No avatar rewrite is applied.
                                val userList = Gson().fromJson(parms, xianjiebean::class.java).users
                                if (userList.isNotEmpty()){
                                }
                                view.displayListInfo(userList)
                                if (parms.contains("true")){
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

    }

}
