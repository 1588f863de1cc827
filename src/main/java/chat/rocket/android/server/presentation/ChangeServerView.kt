package chat.rocket.android.server.presentation

/** The screen that switches to another server's account; it shows nothing of its own. */
interface ChangeServerView
