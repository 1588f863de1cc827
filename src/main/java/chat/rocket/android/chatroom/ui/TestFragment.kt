package chat.rocket.android.chatroom.ui

/**
 * Factory that returns a new TestFragment with no arguments.
 */
fun newTestInstance() = TestFragment()
