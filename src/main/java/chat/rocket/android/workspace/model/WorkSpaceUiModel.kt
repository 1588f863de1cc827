package chat.rocket.android.workspace.model

/**
 * The reply of `org/api/v1/permissions/layouts`: the workspace tiles.
 */
class WorkSpaceUiModel {
    var code: Int = 0
    var msg: String? = null
    var data: List<Data> = emptyList()

    /**
     * One tile: [key] picks how its page is opened, [icon] and [address] are URLs.
     */
    class Data {
        var key: String? = null
        var title: String? = null
        var icon: String? = null
        var address: String? = null
    }
}
