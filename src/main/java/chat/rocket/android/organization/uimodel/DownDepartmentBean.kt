package chat.rocket.android.organization.uimodel

/**
 * Reply of `org/api/v1/users/department/lower_list`: one level of the organization tree. [Data.fullname]
 * is the path of the department, its levels joined by "/".
 */
data class DownDepartmentBean(val code: Int, val msg: String, val data: Data) {

    data class Data(
        val fullname: String,
        val departmentList: List<DepartmentList>,
        val userList: List<UserList>
    ) {
        data class DepartmentList(val innerid: String, val dep_short_name: String)

        /** A member; [adName] is empty for people without an account on the chat server. */
        data class UserList(
            val adName: String?,
            val job_num: String,
            val name: String,
            val fname: String?,
            val post_name: String,
            val status: String?
        )
    }
}
