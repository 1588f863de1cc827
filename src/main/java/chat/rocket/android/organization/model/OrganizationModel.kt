/*
 * Wraps the org-service Retrofit endpoints in Observables for the organization screens. Each
 * method forwards its arguments unchanged and in the same order to RetrofitManager.orgService,
 * then applies SchedulerUtils.ioToMain() through compose, so every caller receives a stream that
 * has already passed through that transformer. Nothing is checked here, so empty or odd values
 * reach the service as given.
 */
package chat.rocket.android.organization.model

import chat.rocket.android.base.BaseModel
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import chat.rocket.android.retrofit.RetrofitManager
import chat.rocket.android.retrofit.rxjava.SchedulerUtils
import io.reactivex.Observable

/**
 *    描述：通用
 */
class OrganizationModel : BaseModel() {

    /**
     * 信息检索-查询公司、部门信息
     */
    fun requestOrganization(org_id: String): Observable<OrganizationBean> {
        // OrganizationContract.View.loadData takes only OrganizationBean.Data, so a presenter has
        // to unwrap this bean before handing it on.
        return RetrofitManager.orgService.requestOrganization(org_id)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 信息检索-搜索用户或部门
     */
    fun searchUsersOrDepartments(query_name: String, search_type: Int, department_id: String, show_num: Int): Observable<SearchUsersOrDepartmentsBean> {
        // Unlike the two searches below, this takes a single show_num instead of page_num and
        // page_index.
        return RetrofitManager.orgService.searchUsersOrDepartments(query_name, search_type, department_id, show_num)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * (一级部门)搜索用户
     */
    fun searchUsers(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int): Observable<SearchUsersBean> {
        // page_num and page_index pass straight through, so any paging bounds come from the
        // caller.
        return RetrofitManager.orgService.searchUsers(query_name, search_type, department_id, page_num, page_index)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * (一级部门)搜索部门
     */
    fun searchDepartments(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int): Observable<SearchDepartmentBean> {
        // Same parameter list as searchUsers, but the response is a SearchDepartmentBean.
        return RetrofitManager.orgService.searchDepartments(query_name, search_type, department_id, page_num, page_index)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 查询当前部门及子部门信息
     */
    fun requestDownDepartment(parent_id: String): Observable<DownDepartmentBean> {
        // The contract hands views only the Data part of this DownDepartmentBean.
        return RetrofitManager.orgService.requestDownDepartment(parent_id)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 查询群组/群聊列表 /查询创建的聊天室信息
     */
    fun requestMyGroup(query_name: String): Observable<MyGroupBean> {
        // The view side, loadMyGroupData, expects a list of MyGroupBean.Data rather than the whole
        // bean.
        return RetrofitManager.orgService.requestMyGroup(query_name)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 查询最近联系人
     */
    fun requestRecentContact(query_name: String): Observable<RecentContactBean> {
        // Likewise, the recent-contact view callback takes a list of RecentContactBean.Data.
        return RetrofitManager.orgService.requestRecentContact(query_name)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     *  创建单聊消息
     */
    fun createIM(username: String): Observable<MyGroupBean> {
        // Responds with MyGroupBean, the same type requestMyGroup uses, keyed only by username.
        return RetrofitManager.orgService.createIM(username)
                .compose(SchedulerUtils.ioToMain())
    }
}
