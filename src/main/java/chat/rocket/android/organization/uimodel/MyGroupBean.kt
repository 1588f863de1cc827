package chat.rocket.android.organization.uimodel

/** Reply of `org/api/v1/users/groups.list`: the private groups the user belongs to. */
data class MyGroupBean(val code: Int, val msg: String, val data: List<Data>) {

    data class Data(val id: String, val fullname: String, val usersCount: Int, val owner_name: String)
}
