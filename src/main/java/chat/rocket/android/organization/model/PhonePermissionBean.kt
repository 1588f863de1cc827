package chat.rocket.android.organization.model

/**
 * Reply of `org/api/v1/users/permissionShowPhoneNum`: [Data.permissionShowPhoneNum] is 1 when the
 * caller may see the colleague's phone number.
 */
data class PhonePermissionBean(val code: Int, val msg: String?, val data: Data?) {

    data class Data(val permissionShowPhoneNum: Int?)
}
