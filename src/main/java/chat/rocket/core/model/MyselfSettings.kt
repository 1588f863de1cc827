/*
 * Wraps a nullable MyselfPreferences, so callers must handle its absence.
 */
package chat.rocket.core.model

data class MyselfSettings(
    val preferences: MyselfPreferences?
)
