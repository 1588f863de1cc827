package chat.rocket.android.chatroom.uimodel

import chat.rocket.android.base.BaseModel
import chat.rocket.android.retrofit.RetrofitManager
import chat.rocket.android.retrofit.rxjava.SchedulerUtils
import io.reactivex.Observable
import timber.log.Timber

class UnreadUsersModel : BaseModel() {

    fun getUnreadUsersByMsgId(id: String): Observable<MessageReadStateBean> {
        return RetrofitManager.service.getReadUsersByMsgId(id).compose(SchedulerUtils.ioToMain())
    }

    fun notifyUsers(id: String, users: ArrayList<MessageReadStateBean.UnreadUsersBean>): Observable<MessageNotifiedUsersBean> {
        val usersNames: MutableList<String> = mutableListOf<String>()
        users.forEach { item ->
            if (item.isSelected) {
                usersNames.add(item._id)
                Timber.d("notifyUsers $usersNames")
            }
        }
        return RetrofitManager.service.notifyUsers(id, usersNames).compose(SchedulerUtils.ioToMain())
    }

    fun notifyUsersPrivate(id: String, users: ArrayList<MessageReadStateBean.UnreadUsersBean>): Observable<MessageNotifiedUsersBean> {
        val usersNames: MutableList<String> = mutableListOf<String>()
        users.forEach { item ->
            if (item.isSelected) {
                usersNames.add(item._id)
                Timber.d("notifyUsersPrivate $usersNames")
            }
        }
        return RetrofitManager.service.notifyUsersPrivate(id, usersNames).compose(SchedulerUtils.ioToMain())
    }

}
