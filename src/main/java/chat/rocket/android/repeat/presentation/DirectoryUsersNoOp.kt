/*
 * Provides a function object that takes no arguments and does nothing when called.
 */
package chat.rocket.android.repeat.presentation

internal object DirectoryUsersNoOp : () -> Unit {
    override fun invoke() {}
}
