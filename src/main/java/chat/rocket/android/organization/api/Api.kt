/*
 * Declares the Retrofit endpoints for chat creation, organization browsing, contact and group
 * lists, user and department search, read receipts, message forwarding and unread-user
 * notifications. Each returns an RxJava Observable of the parsed response. Retrofit builds the
 * implementation at runtime. Paths that start with a slash resolve against the host root, while
 * those without one resolve relative to the base URL's path. GET methods send their arguments as
 * query parameters, and the @FormUrlEncoded POST methods send them as form fields in the request
 * body.
 */
package chat.rocket.android.organization.api

import chat.rocket.android.base.BaseBean
import chat.rocket.android.chatroom.uimodel.MessageNotifiedUsersBean
import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import chat.rocket.android.repeat.uimodel.RepeatBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callers get an instance through Retrofit.create. No request goes out until the returned
 * Observable is subscribed, and each new subscription sends the request again. The three search
 * calls share query_name, search_type and department_id. searchDepartments and searchUsers page
 * with page_num and page_index, while searchUsersOrDepartments takes only show_num. In notifyUsers
 * and notifyUsersPrivate, each list element becomes its own repeated unReaders[] field, so two ids
 * give two fields and an empty list sends only msgId. sendRepeat sends its ids argument under the
 * field name targets.
 */
interface Api {
    /**
     * 创建会话
     */
    @FormUrlEncoded
    @POST("/api/v1/im.create")
    fun createIM(@Field("username") username: String): Observable<MyGroupBean>

    /**
     * 消息已读用户列表
     */
    @GET("/api/v1/messages.receipts")
    fun getReadUsersByMsgId(@Query("msgId") msgId: String): Observable<MessageReadStateBean>

    /**
     * 查询部门是否有查看权限
     */
    @GET("api/v1/users/department.right")
    fun isSeeDepartmentPower(@Query("department_id") department_id: String): Observable<BaseBean>

    /**
     * 查询下级部门
     */
    @GET("api/v1/users/department/lower_list")
    fun requestDownDepartment(@Query("parent_id") parent_id: String): Observable<DownDepartmentBean>

    /**
     * 查询我的组织
     */
    @GET("api/v1/users/home_info")
    fun requestOrganization(@Query("org_id") org_id: String): Observable<OrganizationBean>

    /**
     * 查询我的群组（会话）
     */
    @GET("api/v1/users/groups.list")
    fun requestMyGroup(@Query("query_name") query_name: String): Observable<MyGroupBean>

    /**
     * 查询部门负责人信息
     */
    @GET("api/v1/users/department.owner")
    fun getDepartmentLeader(@Query("department_id") department_id: String): Observable<BaseBean>

    /**
     * 查询用户信息
     */
    @GET("api/v1/users/user.info")
    fun requestPersonalInfo(@Query("user_id") user_id: String): Observable<BaseBean>

    /**
     * 查询最近联系人
     */
    @GET("api/v1/users/user.lastConnectUsers")
    fun requestRecentContact(@Query("query_name") query_name: String): Observable<RecentContactBean>

    /**
     * 搜索部门
     */
    @GET("api/v1/users/department.list")
    fun searchDepartments(@Query("query_name") query_name: String,
                          @Query("search_type") search_type: Int,
                          @Query("department_id") department_id: String,
                          @Query("page_num") page_num: Int,
                          @Query("page_index") page_index: Int,
    ): Observable<SearchDepartmentBean>

    /**
     * 搜索用户
     */
    @GET("api/v1/users/user.list")
    fun searchUsers(@Query("query_name") query_name: String,
                                @Query("search_type") search_type: Int,
                                @Query("department_id") department_id: String,
                                @Query("page_num") page_num: Int,
                                @Query("page_index") page_index: Int,
    ): Observable<SearchUsersBean>

    /**
     * 搜索用户和部门
     */
    @GET("api/v1/users/user_department.list")
    fun searchUsersOrDepartments(@Query("query_name") query_name: String,
                                 @Query("search_type") search_type: Int,
                                 @Query("department_id") department_id: String,
                                 @Query("show_num") show_num: Int,
                              ): Observable<SearchUsersOrDepartmentsBean>

    /**
     * 测试
     */
    @FormUrlEncoded
    @POST("user/bindmobile")
    fun test(@Field("mobile") mobile: String,
             @Field("captcha") captcha: String,
             @Field("user_id") user_id: String,
    ): Observable<BaseBean>

    /**
     * 转发 聊天记录
     */
    @FormUrlEncoded
    @POST("/api/v1/messages.forwards")
    fun sendRepeat(@Field("type") type: Int,
                   @Field("targets") ids: String,
                   @Field("msgIds") msgIds: String,
                   @Field("title") title: String,
                   @Field("letter") letter: String): Observable<RepeatBean>

    /**
     * 通知消息的未读用户
     */
    @FormUrlEncoded
    @POST("/api/v1/messages.notifyUser")
    fun notifyUsers(@Field("msgId") msgId: String, @Field("unReaders[]") users: List<String>): Observable<MessageNotifiedUsersBean>

    /**
     * 通知消息的未读用户（私密模式）
     */
    @FormUrlEncoded
    @POST("/api/v1/messages.appNotify")
    fun notifyUsersPrivate(@Field("msgId") msgId: String, @Field("unReaders[]") users: List<String>): Observable<MessageNotifiedUsersBean>


}
