/*
 * Declares a smaller contract for searching group members: the view receives a list of AddList
 * through one callback. The presenter takes a user token, a key and a room id, plus search text or
 * user info.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView

interface gsearchContact {
    interface View : ICommonView {

        fun  displajianListInfo( grouplist: List<AddList>)

        fun  backResource()
        fun  Tiaozhuan(tiao: CreateGroupBean,token:String,userid:String)

    }
    interface Presenter : IBasePresenter<View> {

        fun searchGroupMembers(userToken: String, key: String, roomsId: String, sousuo: String)
        fun ReduceList(userToken: String, key: String, roomsId: String, userinfo: String)
        fun GourpFengyeList(usertoken: String, userid: String, roomsId: String)
    }

}
