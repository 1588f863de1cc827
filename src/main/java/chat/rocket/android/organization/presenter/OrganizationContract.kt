/*
 * Declares the MVP contract for browsing an organization. Its Presenter methods mirror
 * OrganizationModel's methods one for one, with the same names and parameter order, and the View
 * receives each result as the Data part of the matching bean. The Presenter methods all return
 * nothing, so the View callbacks are the contract's only declared path for results.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean

/**
 *    描述：通用
 */
interface OrganizationContract {
    /**
     * Most callbacks take one unwrapped Data object, but loadMyGroupData and loadRecentContact
     * take lists, so an implementation must also handle an empty list.
     */
    interface View : IView {
        /**
         * 信息检索-查询公司、部门信息
         * 查询公司、部门信息
         * @param mBean
         */
        fun loadData(mBean: OrganizationBean.Data)


        /**
         * 信息检索-搜索用户或部门
         * @param mBean
         */
        fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data)


        /**
         * （一级部门）根据查询条件搜索用户信息
         */

        fun loadSearchUsersData(mBean: SearchUsersBean.Data)

        /**
         * （一级部门）搜索部门
         */

        fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data)


        /**
         * 查询当前部门及子部门信息
         * @param mBean
         */
        fun loadDownDepartmentData(mBean: DownDepartmentBean.Data)

        /**
         * 查询群组信息
         * @param mBean
         */
        fun loadMyGroupData(mBean: List<MyGroupBean.Data>)


        /**
         * 查询最近联系人
         * @param mBean
         */
        fun loadRecentContact(mBean: List<RecentContactBean.Data>)
    }

    /**
     * IPresenter<View> ties the presenter to this View type. The two first-level searches share
     * one signature ending in page_num and page_index, whereas searchUsersOrDepartments ends in
     * show_num.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 信息检索-查询公司、部门信息
         * @param org_id 根机构id
         */
        fun requestOrganization(org_id: String)

        /**
         * 信息检索-搜索用户或部门
         */
        fun searchUsersOrDepartments(query_name: String, search_type: Int, department_id: String, show_num: Int)


        /**
         * （一级部门）根据查询条件搜索用户信息
         */
        fun searchUsers(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int)


        /**
         * （一级部门）搜索部门
         */
        fun searchDepartments(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int)


        /**
         * 查询当前部门及子部门信息
         *
         * @param parent_id   父级机构id，一级部门时为根机构id
         */
        fun requestDownDepartment(parent_id: String)

        /**
         * 查询群组
         *
         * @param query_name '' 表示为通用
         */
        fun requestMyGroup(query_name: String)


        /**
         * 查询最近联系人
         *
         * @param query_name '' 表示为通用
         */
        fun requestRecentContact(query_name: String)


        /**
         * 创建单聊
         *
         * @param username
         */
        fun createIM(username: String)

    }
}
