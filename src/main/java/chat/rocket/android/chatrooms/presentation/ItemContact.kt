/*
 * Defines the view and presenter pair for a contact item screen. The presenter takes a token and
 * user id on each call and reports back through matching view callbacks.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.userdetails.di.DetailBean

interface ItemContact {
    interface View: ICommonView {
        fun isShowPhonePermission(code: Int)
        fun backResource()
        fun loadPersonalInfo(mBean: PersonalInfoBean.Data)
        fun Tiaozhuan(mBean: IMCreateBean)
        /**
         * This overload is chosen by argument type, DetailBean here versus PersonalInfoBean.Data
         * above.
         */
        fun loadPersonalInfo(mBean: DetailBean)


    }
    /**
     * The presenter's view type is bound through IBasePresenter.
     */
    interface Presenter: IBasePresenter<View> {
        fun getPhonePermission(token: String,userId: String,jobNum: String)
        fun requestPersonalInfo(token: String, userId: String, cid: String)
        fun createGroupList(token: String, userId: String, roomName: String)
        fun GourpFengyeList(token: String, userId: String, cid: String)
    }
}
