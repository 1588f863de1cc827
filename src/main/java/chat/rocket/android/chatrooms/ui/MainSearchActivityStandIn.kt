package chat.rocket.android.chatrooms.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The search target picker that the forward screen opens, as a name only: the search screen's own
 * MainSearchActivity.kt is not in the build yet. It replaces this file when it is.
 */
class MainSearchActivity : AppCompatActivity()
