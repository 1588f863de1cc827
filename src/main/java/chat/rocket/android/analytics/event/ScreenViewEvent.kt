package chat.rocket.android.analytics.event

/** The screens whose views are logged; [screenName] also serves as a fragment tag. */
sealed class ScreenViewEvent(val screenName: String) {

    object Directory : ScreenViewEvent("DirectoryFragment")
    object RepeatView : ScreenViewEvent("RepeatFragment")
    object Settings : ScreenViewEvent("SettingsFragment")
    object UserDetails : ScreenViewEvent("UserDetailsFragment")
}
