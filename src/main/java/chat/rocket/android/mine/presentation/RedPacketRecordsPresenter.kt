/*
 * Fetches the current user's red-packet records over HTTP and hands the outcome to a
 * RedPacketRecordsView. Construction resolves the current server and its connection manager, and
 * reads the stored user id and token from LocalRepository once. getRedPacketRecords sends that id
 * and token as auth headers through OkGo. The asynchronous callback then picks one of showData,
 * showEmpty or showErrorMessage, depending on the reply.
 */
package chat.rocket.android.mine.presentation

import android.os.Build

import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.mine.mode.RedPacketRecordBean
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback

import javax.inject.Inject

import timber.log.Timber

class RedPacketRecordsPresenter  @Inject constructor(
        val factory: RocketChatClientFactory,
        private val localRepository: LocalRepository,
        val serverInteractor: GetCurrentServerInteractor,
        factorys: ConnectionManagerFactory,
        private val mView: RedPacketRecordsView) {
    /**
     * Construction fails with NullPointerException when no current server is set, so this
     * presenter can only be injected after a server has been chosen.
     */
    private val currentServer: String = serverInteractor.get() ?: throw NullPointerException()
    private val manager: ConnectionManager = factorys.create(currentServer)
    private val client: RocketChatClient = manager.client
    private var dataSet: RedPacketDetailsBean.InfoBean? = null
    /**
     * The id and token are read once, when the presenter is built. Every request from this
     * instance sends those same values.
     */
    val userId = localRepository.get("_chatrooms_userid")
    val token = localRepository.get("_chatrooms_token")
    private var scrollNext: Int? = 0

    fun getRedPacketRecords() {
        // Caching is off, so each call goes to the network. The User-Agent carries the device
        // model and Android release, and the stored token and id go in the X-Auth-Token and
        // X-User-Id headers.
        OkGo.get<String>("https://chat.example:33000//api/v1/redpacket.records")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                        if (response != null) {
                            var resultString = response.body().toString()
                            // Success is judged before parsing, by whether the raw body contains
                            // the text true anywhere. A body without it leads straight to
                            // showEmpty.
                            if (resultString.contains("true")) {
                                try {
                                    val gson = Gson()
                                    // An exception from parsing, or from handing the records to
                                    // the view, falls to the generic catch below. That catch both
                                    // empties the list and shows the error text.
                                    val resultBean = gson.fromJson(resultString, RedPacketRecordBean::class.java)
                                    mView.showData(resultBean.records)
                                } catch (exception: RocketChatException) {
                                    Timber.e(exception)
                                } catch (ex: Exception) {
                                    mView.showEmpty()
                                    mView.showErrorMessage("网络请求异常，请稍后再试")
                                    Timber.e(ex)
                                }
                            } else {
                                mView.showEmpty()
                            }


                        } else {
                            mView.showEmpty()
                        }
                    }

                    // Transport and HTTP failures only show the error text. Unlike the null-body
                    // and no-true paths, they do not call showEmpty.
                    override fun onError(response: com.lzy.okgo.model.Response<String>) {
                        super.onError(response)
                        mView.showErrorMessage("网络请求异常，请稍后再试")
                    }
                })
    }
}
