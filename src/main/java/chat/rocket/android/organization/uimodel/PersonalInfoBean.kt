package chat.rocket.android.organization.uimodel

/**
 * Reply of `org/api/v1/users/user.info`: a colleague's card. [Data.id] and [Data.username] are the
 * person's id and name on the chat server, [Data.pager] the work number, and [Data.is_ad_user] 1
 * when the person has an account there.
 */
data class PersonalInfoBean(val code: Int, val msg: String, val data: Data) {

    data class Data(
        val id: String,
        val username: String,
        val name: String?,
        val fname: String?,
        val is_ad_user: Int,
        val mobile: String?,
        val pager: String,
        val title: String?,
        val department: String?,
        val statusText: String,
        val email: List<Email>,
        val status: String?
    ) {
        data class Email(val address: String)
    }
}
