/*
 * Pairs an option's name and icon resource id with the callback it runs.
 */
package chat.rocket.android.chatdetails.domain

data class Option(val name: String, val icon: Int, val listener: () -> Unit)
