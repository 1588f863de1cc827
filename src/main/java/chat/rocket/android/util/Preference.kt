package chat.rocket.android.util

import android.content.Context
import android.content.SharedPreferences
import chat.rocket.android.directory.util.ApplicationContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's shared preferences under [key], reading [defaultValue] until a
 * value is written: `var token: String by Preference("x_auth_token", "")`. Strings, booleans,
 * ints, longs and floats can be kept.
 *
 * The preferences are opened with the application context that the application stores in
 * [ApplicationContext.application] when it starts.
 */
class Preference<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    companion object {
        const val FILE_NAME = "chat_preferences"

        private val preferences: SharedPreferences
            get() {
                val context = checkNotNull(ApplicationContext.getApplicationContext()) {
                    "Preference used before ApplicationContext.application was set"
                }
                return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            }

        /** Removes every value kept through a Preference (at sign-out). */
        fun clearPreference() {
            preferences.edit().clear().apply()
        }

        /** Removes the value kept under [key]. */
        fun clearPreference(key: String) {
            preferences.edit().remove(key).apply()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(key, value)

    @Suppress("UNCHECKED_CAST")
    private fun read(key: String, default: T): T = with(preferences) {
        when (default) {
            is String -> getString(key, default)
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("Preference \"$key\" cannot keep $default")
        } as T
    }

    private fun write(key: String, value: T) = with(preferences.edit()) {
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("Preference \"$key\" cannot keep $value")
        }.apply()
    }
}
