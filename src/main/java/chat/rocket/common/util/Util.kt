package chat.rocket.common.util

/** Runs [block] when the receiver is null: `x?.let { ... }.ifNull { ... }`. */
inline infix fun <T> T?.ifNull(block: () -> T): T = this ?: block()
