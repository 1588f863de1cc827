/*
 * Builds the request for sending messages on to several recipients. Recipient ids and message ids
 * are each joined into one comma-separated string. They are then passed, with the type, title and
 * letter, to the shared RetrofitManager service, and the call is composed with
 * SchedulerUtils.ioToMain().
 */
package chat.rocket.android.repeat.uimodel

import chat.rocket.android.base.BaseModel
import chat.rocket.android.retrofit.RetrofitManager
import chat.rocket.android.retrofit.rxjava.SchedulerUtils
import io.reactivex.Observable

class RepeatModel : BaseModel() {

    fun sendRepeatMessages(type: Int, ids: List<String>, msgIds: List<String>, title: String, letter: String): Observable<RepeatBean> {
        val sbAccount = StringBuffer("")
        // Turning the ids into a sorted set drops duplicates and orders them, so ["b","a","a"] is
        // sent as "a,b".
        val tkAccound = ids.toSortedSet()
        for ((i, s) in tkAccound.withIndex()) {
            when {
                i == 0 -> sbAccount.append(s)
                // This branch is taken for every element after the first, so each one is preceded
                // by a comma.
                i <= tkAccound.size -1 -> {
                    sbAccount.append(",")
                    sbAccount.append(s)
                }
            }
        }

        val sbSames = StringBuffer("")
        // Message ids keep their given order and duplicates, and an empty list yields an empty
        // string.
        for ((i, s) in msgIds.withIndex()) {
            when {
                i == 0 -> sbSames.append(s)
                i <= msgIds.lastIndex -> {
                    sbSames.append(",")
                    sbSames.append(s)
                }
            }
        }

        return RetrofitManager.service.sendRepeat(type, sbAccount.toString(), sbSames.toString(), title, letter)
                .compose(SchedulerUtils.ioToMain())
    }
}
