package chat.rocket.android.workspace.model

/**
 * One row of the staff-scope picker.
 */
class ListBean {
    var content: String = ""
    var isChosed: Boolean = false
}
