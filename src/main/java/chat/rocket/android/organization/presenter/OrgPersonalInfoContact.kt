/*
 * MVP contract for a personal-information screen, where the Presenter, bound to its View through
 * IBasePresenter, issues requests, and the View receives results as PersonalInfoBean.Data,
 * IMCreateBean, DetailBean or an Int code. Every Presenter method takes a token and userId first,
 * so callers need both before any call.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.userdetails.di.DetailBean

interface OrgPersonalInfoContact {
    interface View : ICommonView {
        /**
         * 加载数据提示
         */
        fun loadPersonalInfo(mBean: PersonalInfoBean.Data)

        fun backResource()

        /**
         * 聊天室跳转 创建单聊返回数据
         * @param mBean
         */
        fun Tiaozhuan(mBean: IMCreateBean)

        /**
         * 是否显示手机号码返回
         */
        fun isShowPhonePermission(code: Int)

        /**
         * 聊天室跳转 创建群聊返回数据
         * @param mBean
         */
        fun man(mBean: DetailBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun requestPersonalInfo(token: String, userId: String, cid: String)
        fun getPhonePermission(token:String, userId:String,jobNum: String)
        /**
         * roomName is the only input beyond the token and userId.
         */
        fun createGroupList(token: String, userId: String, roomName: String)
        /**
         * @param cid        公司id
         */
        fun GourpFengyeList(token: String, userId: String, cid: String)
    }

}
