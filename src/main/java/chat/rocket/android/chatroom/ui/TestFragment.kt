package chat.rocket.android.chatroom.ui

import androidx.fragment.app.Fragment

/**
 * Factory that returns a new TestFragment with no arguments.
 */
fun newTestInstance() = TestFragment()

/** An empty fragment; nothing shows it. */
class TestFragment : Fragment()
