/*
 * Connects the organization screen's view to OrganizationModel requests, and to the chat client
 * for opening direct messages. Each request method shows loading, then subscribes to a model
 * stream that uses RetryWithDelay as its retry policy. On a response it checks code: 1 counts as
 * success and the data goes to a view loader, while any other code sends msg to showError. Stream
 * errors are turned into a message by ExceptionHandle, and every disposable goes to
 * addSubscription for BasePresenter to track. toDirectMessage instead runs a coroutine that
 * creates the room, stores it locally and refreshes the room list.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.organization.model.OrganizationModel
import chat.rocket.android.retrofit.RetryWithDelay
import chat.rocket.android.retrofit.exception.ExceptionHandle
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.core.internal.rest.createDirectMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Presenter whose request methods all follow the same subscribe, check code, load or show error,
 * then hide loading pattern. Only the model call and the view loader differ between them.
 */
class OrganizationPresenter : BasePresenter<OrganizationContract.View>(), OrganizationContract.Presenter {
    /**
     * Built on first use, then shared by every request method for the life of the presenter.
     */
    private val mModel: OrganizationModel by lazy {
        OrganizationModel()
    }

    override fun requestOrganization(org_id: String) {
        // Shown before subscribing so that both callbacks below can pair it with hideLoading. If
        // no view is attached, the safe call skips it.
        mView?.showLoading()
        // retryWhen resubscribes on stream errors as RetryWithDelay decides, so the error callback
        // runs only once that policy passes the failure on.
        val disposable = mModel.requestOrganization(org_id)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                // A response can arrive without a stream error and still fail.
                                // Only code 1 is treated as success; for example code 0 shows msg
                                // and never calls loadData.
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadData(it.data)
                                }
                                // Runs on both branches, so the loading indicator is cleared for a
                                // failed code as well as for success.
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                // The raw throwable is converted into display text before it
                                // reaches the view.
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        // Registered with BasePresenter so the subscription can be disposed together with the
        // others it holds.
        addSubscription(disposable)
    }

    /**
     * show_num is handed to the model unchanged. The combined result goes to its own loader,
     * separate from the paged searches below.
     */
    override fun searchUsersOrDepartments(query_name: String, search_type: Int, department_id: String, show_num: Int) {
        mView?.showLoading()
        val disposable = mModel.searchUsersOrDepartments(query_name,search_type,department_id,show_num)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadSearchUsersOrDepartmentsData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * page_num and page_index are passed through untouched; this method does no paging arithmetic
     * of its own.
     */
    override fun searchUsers(query_name: String, search_type: Int, department_id: String,page_num: Int,page_index: Int) {
        mView?.showLoading()
        val disposable = mModel.searchUsers(query_name,search_type,department_id,page_num,page_index)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadSearchUsersData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Same call shape as searchUsers, but the success data is routed to loadSearchDepartmentsData.
     */
    override fun searchDepartments(query_name: String, search_type: Int, department_id: String,page_num: Int,page_index: Int) {
        mView?.showLoading()
        val disposable = mModel.searchDepartments(query_name,search_type,department_id,page_num,page_index)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadSearchDepartmentsData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Fetches the entries under parent_id and hands the success data to loadDownDepartmentData.
     */
    override fun requestDownDepartment(parent_id: String) {
        mView?.showLoading()
        val disposable = mModel.requestDownDepartment(parent_id)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadDownDepartmentData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * query_name is forwarded as is. If it comes back empty, the model decides what is returned.
     */
    override fun requestMyGroup(query_name: String) {
        mView?.showLoading()
        val disposable = mModel.requestMyGroup(query_name)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadMyGroupData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * The success data is passed to the same loader that requestMyGroup uses.
     */
    override fun createIM(username: String) {
        mView?.showLoading()
        val disposable = mModel.createIM(username)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{

                                    loadMyGroupData(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Same pattern, with success data delivered to loadRecentContact.
     */
    override fun requestRecentContact(query_name: String) {
        mView?.showLoading()
        val disposable = mModel.requestRecentContact(query_name)
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            mView?.run {
                                if (it.code != 1){
                                    showError(it.msg)
                                }else{
                                    loadRecentContact(it.data)
                                }
                                hideLoading()
                            }
                        },
                        { e ->
                            mView?.run {
                                showError(ExceptionHandle.handleException(e))
                                hideLoading()
                            }
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Unlike the methods above, this does not use mModel or the view. It talks to the chat client
     * directly and writes the new room into the local database.
     */
    fun toDirectMessage(username: String, name: String, strategy: CancelStrategy, factory: RocketChatClientFactory, dbManager: DatabaseManager) {
        // The client is fetched for a fixed server address rather than one passed in by the
        // caller.
        val client =  factory.get("https://chat.example:33000/")
        // The strategy is passed to launchUI, which starts this block; the caller decides which
        // CancelStrategy governs it.
        launchUI(strategy) {
            try {
                // The network call and the database write run on Dispatchers.Default, away from
                // the UI thread.
                withContext(Dispatchers.Default) {
                    val directMessage = client.createDirectMessage(username)
                    // The room row is built from the id and updatedAt returned by the server, with
                    // username and name taken from the caller.
                    val entity = ChatRoomEntity(
                            directMessage.id,
                            "",
                            null,
                            "d",
                            username,
                            name,
                            lastMessageTimestamp = directMessage.updatedAt
                    )
                    // Insert-or-replace means that opening the same conversation twice overwrites
                    // the row for that id rather than adding a duplicate.
                    dbManager.insertOrReplaceRoom(entity)

                    // Runs after the insert, so the refreshed list is fetched once the new room is
                    // already stored.
                    FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()
                    Timber.e("获取chatRoomId: ${entity.id}")
                }
            } catch (ex: Exception) {
                // Any failure is only logged. No error is shown and no loading state was set, so
                // the caller sees nothing happen.
                Timber.e(ex)

            }
        }
    }
}
