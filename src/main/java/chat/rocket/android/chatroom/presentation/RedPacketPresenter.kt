package chat.rocket.android.chatroom.presentation

import android.os.Build
import chat.rocket.android.base.BaseBean
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatroom.uimodel.PointsBean
import chat.rocket.android.chatrooms.util.SF
import chat.rocket.android.util.Preference
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import timber.log.Timber

/**
 * Sends red packets: reads the user's points (and a group's member count) and sends a packet to a
 * room, with direct OkGo calls authenticated by the stored token and user id.
 */
class RedPacketPresenter : BasePresenter<RedPacketContract.View>(), RedPacketContract.Presenter {

    private var xAuthToken: String by Preference("x_auth_token", "")
    private var xAuthUserId: String by Preference("x_auth_user_id", "")

    override fun getPoints(roomId: String) {
        OkGo.get<String>(SF.ACTION_GET_POINTS)
            .tag(this)
            .cacheMode(CacheMode.NO_CACHE)
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", xAuthToken)
            .headers("X-User-Id", xAuthUserId)
            .params("roomId", roomId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    try {
                        val bean = Gson().fromJson(response.body(), PointsBean::class.java)
                        if (bean.isSuccess) {
                            mView?.loadPointsInfo(bean)
                        } else {
                            mView?.showError(bean.error ?: "获取积分失败")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        mView?.showError("网络请求异常，请稍后再试")
                    }
                }

                override fun onError(response: Response<String>) {
                    mView?.showError("网络请求异常，请稍后再试")
                }
            })
    }

    /** Nothing on the red packet screen asks for the members; the member count comes with [getPoints]. */
    override fun getGroupMember(roomId: String, roles: String) {
    }

    /**
     * Sends [quantity] packets to [roomId] ([type] 1 direct room, 2 group): of [amount] points each when
     * [packetType] is 1, of [amount] points in all, split at random, when it is 2.
     */
    override fun sendRedPacket(quantity: Int, packetType: Int, type: Int, roomId: String, amount: Float, note: String) {
        mView?.showLoading()
        OkGo.post<String>(SF.ACTION_POST_SEND_RED_PACKET)
            .tag(this)
            .cacheMode(CacheMode.NO_CACHE)
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", xAuthToken)
            .headers("X-User-Id", xAuthUserId)
            .params("quantity", quantity)
            .params("packetType", packetType)
            .params("type", type)
            .params("roomId", roomId)
            .params("amount", amount.toString())
            .params("note", note)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    mView?.hideLoading()
                    try {
                        val bean = Gson().fromJson(response.body(), BaseBean::class.java)
                        if (bean.isSuccess) {
                            mView?.loadSendRedPacketInfo(bean)
                        } else {
                            mView?.showError(bean.error ?: "红包发送失败")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        mView?.showError("网络请求异常，请稍后再试")
                    }
                }

                override fun onError(response: Response<String>) {
                    mView?.hideLoading()
                    mView?.showError("网络请求异常，请稍后再试")
                }
            })
    }
}
