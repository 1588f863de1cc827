/*
 * Holds the recently contacted colleagues as the server sends them, one Data entry per person.
 */
package chat.rocket.android.organization.uimodel

/** Reply of `org/api/v1/users/user.lastConnectUsers`. */
data class RecentContactBean(val code: Int, val msg: String, val data: List<Data>) {

    data class Data(
        val jobNum: String,
        val name: String,
        val ad_name: String,
        val dep_short_name: String,
        val post_name: String
    )
}
