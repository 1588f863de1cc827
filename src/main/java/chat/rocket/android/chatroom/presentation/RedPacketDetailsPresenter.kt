/*
 * Fetches the details of one red packet over HTTP with OkGo and passes the parsed info to a
 * RedPacketDetailsView. The user id and token read from LocalRepository at construction go out as
 * auth headers. Most failures end in the same fixed error text on the view.
 */
package chat.rocket.android.chatroom.presentation

import android.os.Build
import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.common.RocketChatException
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import javax.inject.Inject
import timber.log.Timber

class RedPacketDetailsPresenter@Inject constructor(
    val factory: RocketChatClientFactory, private val localRepository: LocalRepository,
    val serverInteractor: GetCurrentServerInteractor, factorys: ConnectionManagerFactory, private val mView: RedPacketDetailsView
){
    /**
     * This value is resolved once at construction. The !! throws if no current server is set, and
     * the connection manager and its client are then built from this server.
     */
    private val currentServer = serverInteractor.get()!!

    private val manager = factorys.create(currentServer)

    private val client = manager!!.client

    private var scrollNext: Int? = 0

    private var dataSet: RedPacketDetailsBean.InfoBean? = null
    /**
     * These values are read once here, so a later change in the repository does not reach this
     * instance. They are sent as X-User-Id and X-Auth-Token.
     */
    val userId = localRepository.get("_chatrooms_userid")

    val token = localRepository.get("_chatrooms_token")


    fun getRedPacketDetails(redId: String) {
        // The request is tagged with this presenter and uses NO_CACHE, so every call goes to the
        // server. redId is added as a GET parameter.
        OkGo.get<String>("https://chat-server.example:33000//api/v1/redpacket.info")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("redId", redId)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        // A null response is ignored, and the view receives no callback at all.
                        if (response != null) {
                            val str: String = response.body().toString()
                            // Only a body containing the text "true" is parsed. Any other body is
                            // reported to the view as an error.
                            if (str.contains("true")) {
                                try {
                                    // Gson maps the whole body onto RedPacketDetailsBean, and only
                                    // its info part reaches the view. A RocketChatException is
                                    // only logged, while any other exception is logged and also
                                    // shown as the error text.
                                    val bean: RedPacketDetailsBean = Gson().fromJson(str, RedPacketDetailsBean::class.java)
                                    mView.showData(bean.info)
                                } catch (e: RocketChatException) {
                                    Timber.e(e)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                    mView.showErrorMessage("网络请求异常，请稍后再试")

                                }

                            } else {
                                mView.showErrorMessage("网络请求异常，请稍后再试")
                            }

                        }
                    }

                    override fun onError(response: Response<String>?) {
                        // The superclass handler runs first. The view then gets the same text as
                        // for a body without "true".
                        super.onError(response)
                        mView.showErrorMessage("网络请求异常，请稍后再试")

                    }

                })
    }
}
