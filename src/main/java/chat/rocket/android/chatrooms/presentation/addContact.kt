/*
 * Declares the view/presenter contract for a member list screen. The view has two callbacks, each
 * taking a list of AddList, plus backResource and Tiaozhuan, which receives a CreateGroupBean with
 * a token and user id. Presenter calls take a user token, a user id or key, and a room id, along
 * with user info or search text.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView

interface addContact {
    interface View : ICommonView {
         fun  displaListInfo( grouplist: List<AddList>)
         fun  displajianListInfo( grouplist: List<AddList>)
         fun  backResource()
         fun  Tiaozhuan(tiao: CreateGroupBean,token:String,userid:String)
    }
    interface Presenter : IBasePresenter<View> {
        fun ADDList(userToken: String, key: String, roomsId: String, userinfo: String)
        fun ReduceList(userToken: String, key: String, roomsId: String, userinfo: String)
        fun samegroup(usertoken: String, userid: String, roomsId: String, query: String)
        /**
         * Besides the search text, it takes the caller's current ArrayList of AddList.
         */
        fun samegroupsearch(usertoken: String, userid: String, roomsId: String, sousuo: String, ListUser: ArrayList<AddList>)
        fun biggroup(usertoken: String, userid: String, roomsId: String, query: String)
        /**
         * Like samegroupsearch, it takes the current AddList list along with the search text.
         */
        fun biggroupsearch(usertoken: String, userid: String, key: String, sousuo: String, AUserList: ArrayList<AddList>)
        fun GourpFengyeList(usertoken: String, userid: String, roomsId: String)
    }
}
