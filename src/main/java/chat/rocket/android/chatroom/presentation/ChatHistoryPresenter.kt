/*
 * Loads a chat message's history records and its time range, and hands both to the view.
 * getHistoryRecords starts a background coroutine that runs get. get fetches records through the
 * REST client, maps them to UI models and calls view.showMessages. getRangeTime makes a separate
 * OkGo GET, authenticated with the token and user id held in preferences, and passes the parsed
 * time range to view.loadRangeTime. The client is built at construction from the current server's
 * connection manager.
 */
package chat.rocket.android.chatroom.presentation

import android.os.Build

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatroom.uimodel.HistoryRecordBean
import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.util.Preference
import chat.rocket.android.util.retryIO
import chat.rocket.core.internal.rest.historyRecords

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ChatHistoryPresenter @Inject constructor(
    serverInteractor: GetCurrentServerInteractor,
    private val mapper: UiModelMapperCopy,
    private val strategy: CancelStrategy,
    factory: ConnectionManagerFactory,
    private val view:ChatHistoryContract.View
) : BasePresenter<ChatHistoryContract.View>(), ChatHistoryContract.Presenter{

    /**
     * Construction throws a NullPointerException when no current server is set, so a server must
     * be chosen before this presenter is created.
     */
    private val currentServer = serverInteractor.get()!!
    private val manager = factory.create(currentServer)
    private val client = manager!!.client
    /**
     * These two values fill the X-Auth-Token and X-User-Id headers in getRangeTime.
     */
    var xAuthToken by Preference("x_auth_token", "")
    var xAuthUserId by Preference("x_auth_user_id", "")


    /**
     * 获取消息list
     *
     */
    override fun getHistoryRecords(msgId: String) {
        // strategy.jobs joins the coroutine context, so cancelling those jobs also cancels this
        // fetch.
        GlobalScope.launch(Dispatchers.IO + strategy.jobs) {
            get(msgId)
        }
    }

    suspend fun get(msgId: String){
        try {
            // Any exception that escapes retryIO goes to the catch below, and then the view gets
            // nothing.
            var historyMessageList= retryIO("historyRecords($msgId"){
                client.historyRecords(msgId).result
            }
            Timber.e("数据记录打印: $historyMessageList")
            // The mapper gets a fresh RoomUiModel with an empty list as room context.
            var roomUi= RoomUiModel(emptyList(),false,true)
            var mapperList=  mapper.map(historyMessageList,roomUi)
            view.showMessages(mapperList)
        } catch (ex: Exception) {
            // Failures are ignored; no messages are shown
        }
    }

    override fun getRangeTime(msgId: String) {
        OkGo.get<String>("https://chat.example:33000/api/v1/messages.records")     // 请求方式和请求url
           .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
           .retryCount(0)                   // 超时重试的次数
            .cacheKey("cachePostKey")       // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
            .cacheMode(CacheMode.NO_CACHE)
               .headers("Content-Type", "application/json")
               .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
               )
               .headers("X-Auth-Token",xAuthToken)
               .headers("X-User-Id",xAuthUserId)
           .params("msgId",msgId)
           .execute(object : StringCallback() {
               override fun onSuccess(response: Response<String>) {
                   if (response != null){
                       try {
                           // A body that is not valid JSON for HistoryRecordBean throws here and
                           // is only logged.
                           var historyBean= Gson().fromJson(response.body().toString(),HistoryRecordBean::class.java)
                           // When success is false, loadRangeTime is not called.
                           if(historyBean.success){
                               // A null timeRange becomes an empty string, so the view always gets
                               // a non-null value.
                               view.loadRangeTime(historyBean.timeRange?:"")
                           }
                       }catch (e:Exception){
                           Timber.e("数据记录异常: $e")
                       }


                   }

               }
           })
    }
}
