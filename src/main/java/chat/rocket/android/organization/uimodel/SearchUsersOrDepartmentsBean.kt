package chat.rocket.android.organization.uimodel

/**
 * Reply of `org/api/v1/users/user_department.list`: the first matches of both kinds;
 * [Data.hasMoreUsers] and [Data.hasMoreDep] are 1 when there are more than were sent.
 */
data class SearchUsersOrDepartmentsBean(val code: Int, val msg: String, val data: Data) {

    data class Data(
        val userList: List<UserList>,
        val departmentList: List<DepartmentList>,
        val hasMoreUsers: Int,
        val hasMoreDep: Int
    ) {
        data class UserList(
            val ad_name: String?,
            val job_num: String?,
            val name: String,
            val user_name: String?,
            val fname: String?,
            val dep_short_name: String,
            val post_name: String
        )

        data class DepartmentList(val innerid: String, val dep_short_name: String)
    }
}
