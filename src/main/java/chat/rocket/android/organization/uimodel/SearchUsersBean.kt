/*
 * One page of a people search, plus the flag that says whether to fetch another page.
 */
package chat.rocket.android.organization.uimodel

/** Reply of `org/api/v1/users/user.list`: one page; [Data.hasMore] is 1 while more follow. */
data class SearchUsersBean(val code: Int, val msg: String, val data: Data) {

    data class Data(val list: List<ListBean>, val hasMore: Int) {

        /**
         * ad_name and user_name may be null; job_num, name, department and post are declared
         * non-null.
         */
        data class ListBean(
            val ad_name: String?,
            val user_name: String?,
            val job_num: String,
            val name: String,
            val fname: String?,
            val dep_short_name: String,
            val post_name: String
        )
    }
}
