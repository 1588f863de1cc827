/*
 * The nested UserInfo and Email classes carry the user fields. Every class here is Serializable,
 * so a whole DetailBean can be passed in a Bundle. Each field starts as null, and email starts as
 * an empty list, until it is set.
 */
package chat.rocket.android.userdetails.di

import java.io.Serializable

/** A user's details from the organization server: `{"userInfo":{...}}`. */
class DetailBean : Serializable {
    var userInfo: UserInfo = UserInfo()

    class UserInfo : Serializable {
        var id: String? = null
        var name: String? = null
        var fname: String? = null
        var mobile: String? = null
        /** The work number. */
        var pager: String? = null
        var title: String? = null
        var department: String? = null
        var email: List<Email> = emptyList()
        var statusText: String? = null
        var status: String? = null
    }

    class Email : Serializable {
        var address: String? = null
    }
}
