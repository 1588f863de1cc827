/*
 * Backs the starred-messages screen: it fetches the user's starred messages page by page over
 * HTTP, unstars a message through the chat client, and opens a message's attachment according to
 * its file type, reporting every result to MyStarsView. The current server, its connection manager
 * and the stored user id and token are all resolved once, when the presenter is built. Both
 * loading methods share dataSet and scrollNext: loadMessages replaces them and loadMoreMessages
 * appends to them, so it only extends the list after loadMessages has filled it at least once.
 * Each request shows the loading state before it is sent and hides it on every outcome.
 */
package chat.rocket.android.starredmessages.presentation

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.repeat.ui.REPEAT_TYPE_ONE_BY_ONE
import chat.rocket.android.repeat.ui.repeatActivityIntent
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.unstarMessage
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnClickOriginImageListener
import com.lxj.xpopup.interfaces.OnImageRepeatListener
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import timber.log.Timber
import javax.inject.Inject

class MyStarsPresenter @Inject constructor(
        val factory: RocketChatClientFactory,
        private val localRepository: LocalRepository,
        private val strategy: CancelStrategy,
        val permissions: PermissionsInteractor,
        val serverInteractor: GetCurrentServerInteractor,
        factorys: ConnectionManagerFactory,
        val mView: MyStarsView) {
    /**
     * The `!!` throws a NullPointerException during construction when no current server is set, so
     * the presenter cannot exist without one.
     */
    private val currentServer = serverInteractor.get()!!
    private val manager = factorys.create(currentServer)
    /**
     * unStarMessage uses this client, which comes from the connection manager for the current
     * server.
     */
    val client = manager!!.client
    /**
     * The user id and token are read once. They are sent as auth headers on the list requests and
     * as query parameters on file links, so values stored later are not seen by this instance.
     */
    val userId = localRepository.get("_chatrooms_userid")
    val token = localRepository.get("_chatrooms_token")
    /**
     * Holds the messages from the last loadMessages plus any pages appended after it. It stays
     * null until a load succeeds.
     */
    private var dataSet: ArrayList<MyStarsModule.MessagesBean>? = null
    private var scrollNext: Int? = 0

    /**
     * The permission check runs first. On success the view removes the row at position. Only a
     * RocketChatException is caught and logged, and in that case the view is not told, so the row
     * stays.
     */
    fun unStarMessage(messageId: String, position: Int) {
        launchUI(strategy) {
            if (!permissions.allowedMessageStarring()) {
                mView.showMessage(R.string.permission_starring_not_allowed)
                // This returns from the launched block only, and the unstar request is never sent.
                return@launchUI
            }
            try {
                retryIO("unstarMessage($messageId)") {
                    client.unstarMessage(messageId)
                }
                mView.unStar(position)
            } catch(ex: RocketChatException) {
                Timber.e("取消收藏异常: $ex")
            }
        }
    }

    /**
     * 处理-文件转发
     */
    fun repeat(fileUiModel: MyStarsModule.MessagesBean, context: Context) {
        val attachmentsBean = fileUiModel.attachments[0]
        val content = "https://chat.example:33000/${attachmentsBean?.title_link}" + "?rc_uid=$userId&rc_token=$token"

        if (content != null) {
            val type = fileUiModel.fileType
            // The repeat screen gets just this message's id, as a one-item list, in one-by-one
            // mode.
            val id = arrayListOf<String>(fileUiModel._id)
            val intent = context.repeatActivityIntent(id, "", REPEAT_TYPE_ONE_BY_ONE, "", null)
            context.startActivity(intent)

            // Only the part before the user-id query is logged, so the token does not reach the
            // log.
            Timber.e("跳转到RepeatActivity下载地址: ${content.substringBefore("?rc_uid=")}")
        }
    }


    /**
     * Fetches one page of starred messages. The request is tagged with this presenter, which lets
     * OkGo cancel it by tag, and the type parameter of "star" selects starred messages.
     */
    fun loadMessages(count: Int, page: Int) {
        mView.showLoading()
        OkGo.get<String>("https://chat.example:33000//api/v1/im.messages")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("count", count)
                .params("page", page)
                .params("type", "star")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {

                        // A body is parsed only if it contains the text "true". Other bodies only
                        // hide the loading state.
                        if (response != null && response.body().toString().contains("true")) {
                            var jsonResult = response.body().toString()
                            try {
                                val myStarsModule = Gson().fromJson(jsonResult, MyStarsModule::class.java)
                                // The old list is emptied in place before its reference is
                                // replaced, so any holder of that same list object also sees it
                                // empty.
                                if (dataSet != null && dataSet!!.size > 0) {
                                    dataSet!!.clear()
                                }

                                dataSet = myStarsModule.messages
                                scrollNext = myStarsModule.scrollNext
                                // The view gets the new page together with the server's scrollNext
                                // value, for use in later paging.
                                mView.showFiles(myStarsModule.messages, myStarsModule.scrollNext)

                            } catch (e: RocketChatException) {
                                e?.let { Timber.e(it) }
                            } catch (e: Exception) {
                                e?.let { Timber.e(it) }
                            } finally {
                                // The finally block hides the loading state whether parsing
                                // succeeds or throws.
                                mView.hideLoading()
                            }

                        } else {
                            mView.hideLoading()
                        }
                    }

                    // On a network or HTTP failure the view only leaves the loading state and
                    // shows no message.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mView.hideLoading()
                    }
                })
    }

    /**
     * 加载更多
     */
    fun loadMoreMessages(count: Int, page: Int) {
        // Sends the same request as loadMessages with the next page number. The page is appended
        // to dataSet, but if dataSet is still null, addAll is skipped while the view still
        // receives the page through showMoreFiles.
        mView.showLoading()
        OkGo.get<String>("https://chat.example:33000//api/v1/im.messages")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("count", count)
                .params("page", page)
                .params("type", "star")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        if (response != null && response.body().toString().contains("true")) {
                            val jsonResult = response.body().toString()
                            try {
                                val myStarsModule = Gson().fromJson(jsonResult, MyStarsModule::class.java)
                                dataSet?.addAll(myStarsModule.messages)
                                scrollNext = myStarsModule.scrollNext
                                mView.showMoreFiles(myStarsModule.messages, myStarsModule.scrollNext)

                            } catch (e: RocketChatException) {
                                e?.let { Timber.e(it) }
                            } catch (e: Exception) {
                                e?.let { Timber.e(it) }
                            } finally {
                                mView.hideLoading()
                            }

                        } else {
                            mView.hideLoading()
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mView.hideLoading()
                    }
                })
    }

    /**
     * The link is built from the first attachment's title_link, followed by rc_uid and rc_token
     * query parameters. For example, fileType 3 opens the image in the given view, and fileType 7
     * falls through to openDocument. With no attachments, only fileType 10 does anything.
     */
    fun openFile(fileUiModel: MyStarsModule.MessagesBean, view: SimpleDraweeView) {
        if (fileUiModel.attachments != null && fileUiModel.attachments.size > 0) {

            val attachmentsBean = fileUiModel.attachments[0] as MyStarsModule.MessagesBean.AttachmentsBean
            val title_link = attachmentsBean.title_link
            var content = "https://chat.example:33000/$title_link?rc_uid=$userId&rc_token=$token"

            val type = fileUiModel.fileType

            // 1, 2: audio/video, 3: image, 10: text, anything else: document
            when (type) {
                // When the message has no _id, the current time in milliseconds, as a string, is
                // used as the file id.
                1, 2 -> mView.playMedia(content, fileUiModel._id ?: System.currentTimeMillis().toString())
                3 -> mView.openImage(content, view)
                // Type 10 shows the message text itself and does not use the built link.
                10 -> mView.openText(fileUiModel.msg)
                else -> mView.openDocument(content, fileUiModel.file.name, fileUiModel._id)
            }
        } else {
            when (fileUiModel.fileType) {
                10 -> mView.openText(fileUiModel.msg)
                else -> {
                }
            }
        }
    }

    /**
     * 图片查看器
     */
    fun showImgData(imageList: ArrayList<Any>, image_attachment: SimpleDraweeView, context: Context) {
        // This sets the animation duration on XPopup itself rather than on this builder, so it
        // also applies to popups shown elsewhere.
        XPopup.setAnimationDuration(100)
        // The viewer opens at index 0 of imageList with a black background. Its update,
        // long-press, repeat and origin-image listeners have empty bodies, so those actions do
        // nothing.
        XPopup.Builder(context)
                .asImageViewer(image_attachment as ImageView, 0, imageList, null, false, true, -1, -1, -1, false, false, Color.rgb(0, 0, 0), OnSrcViewUpdateListener { v, position -> }, SmartGlideImageLoader(), OnImageViewerLongPressListener { popupView, position -> }
                        , OnImageRepeatListener {  },
                        OnClickOriginImageListener {  })
                .show()
    }

}
