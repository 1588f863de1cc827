package chat.rocket.android.workspace.model

/**
 * The reply of `org/api/v1/permissions/layouts.customize`: whether the user has the workspace, and
 * its page.
 */
class WorkspaceModel {
    var code: Int = 0
    var msg: String? = null
    var data: Data? = null

    class Data {
        var url: String? = null
    }
}
