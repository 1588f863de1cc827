package chat.rocket.android.workspace.model

/**
 * What a workspace page passes to `android.setPageInfo(json)`.
 */
class SetPageInfoBean {
    var title: String? = null
    var canChangeDimension: Int = 0
    var defaultDimension: String? = null
}
