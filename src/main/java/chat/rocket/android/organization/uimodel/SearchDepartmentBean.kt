package chat.rocket.android.organization.uimodel

/** Reply of `org/api/v1/users/department.list`: one page; [Data.hasMore] is 1 while more follow. */
data class SearchDepartmentBean(val code: Int, val msg: String, val data: Data) {

    data class Data(val list: List<ListBean>, val hasMore: Int) {

        data class ListBean(val innerid: String, val dep_short_name: String)
    }
}
