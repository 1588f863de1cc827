/*
 * Injectable implementation of OrganizationContract.Presenter, built by Dagger from a
 * CancelStrategy, the name of the current server (which may be null), a DatabaseManager and a
 * RocketChatClientFactory. It extends BasePresenter typed to OrganizationContract.View. It holds a
 * RocketChatClient for the current server and an OrganizationModel whose methods match this
 * contract's request methods one for one.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.organization.model.OrganizationModel
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.core.RocketChatClient
import javax.inject.Inject
import javax.inject.Named

/**
 *    描述：通用
 */
class OrganizationInjectPresenter @Inject constructor(private val strategy: CancelStrategy,
                                                      @param:Named("currentServer") private val currentServer: String?,
                                                      private val dbManager: DatabaseManager, val factory: RocketChatClientFactory) : BasePresenter<OrganizationContract.View>(), OrganizationContract.Presenter {

    /**
     * Resolved once at construction, this is null when no current server is injected. Otherwise it
     * is the client the factory returns for that server name; for example, a non-null
     * currentServer yields factory.get(currentServer).
     */
    private val client: RocketChatClient? = currentServer?.let { factory.get(it) }
    /**
     * Created on first access rather than at construction, then reused for the life of this
     * presenter.
     */
    private val mModel: OrganizationModel by lazy { OrganizationModel() }


    /**
     * 信息检索-查询公司、部门信息
     * @param org_id 根机构id
     */
    override fun requestOrganization(org_id: String) {
    }

    /**
     * 信息检索-搜索用户或部门
     */
    override fun searchUsersOrDepartments(query_name: String, search_type: Int, department_id: String, show_num: Int) {
    }

    /**
     * （一级部门）根据查询条件搜索用户信息
     */
    override fun searchUsers(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int) {
    }

    /**
     * （一级部门）搜索部门
     */
    override fun searchDepartments(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int) {
    }


    /**
     * 查询当前部门及子部门信息
     *
     * @param parent_id   父级机构id，一级部门时为根机构id
     */
    override fun requestDownDepartment(parent_id: String) {
    }

    /**
     * 查询群组
     *
     * @param query_name '' 表示为通用
     */
    override fun requestMyGroup(query_name: String) {
    }

    /**
     * 查询最近联系人
     *
     * @param query_name '' 表示为通用
     */
    override fun requestRecentContact(query_name: String) {
    }


    /**
     * 创建单聊
     *
     * @param username
     */
    override fun createIM(username: String) {
    }

}
