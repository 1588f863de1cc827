package chat.rocket.android.mine.mode

/** The group title (a year) of a row of the red packet records. */
class NameBean {
    var name: String? = null
}
