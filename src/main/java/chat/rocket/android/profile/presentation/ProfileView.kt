package chat.rocket.android.profile.presentation

/** The user's own profile. */
interface ProfileView {

    fun showProfile(avatarUrl: String, name: String, username: String)
}
