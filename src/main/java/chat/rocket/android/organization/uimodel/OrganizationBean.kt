package chat.rocket.android.organization.uimodel

/**
 * Reply of `org/api/v1/users/home_info`: the company with its first-level departments, and the
 * colleagues the user talked to last. Only [code] 1 is a success; otherwise [msg] says why.
 */
data class OrganizationBean(val code: Int, val msg: String, val data: Data) {

    data class Data(val organizationInfo: OrganizationInfo, val lastConnectUsers: List<LastConnectUsers>?) {

        data class OrganizationInfo(
            val innerid: String,
            val org_name: String,
            val departmentList: List<DepartmentList>
        ) {
            data class DepartmentList(val innerid: String, val dep_short_name: String)
        }

        data class LastConnectUsers(
            val jobNum: String,
            val name: String,
            val ad_name: String,
            val dep_short_name: String,
            val post_name: String
        )
    }
}
