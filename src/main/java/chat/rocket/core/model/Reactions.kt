/*
 * Maps each reaction shortname to a pair: usernames first, names second. Lookups return null for
 * unknown shortnames.
 */
package chat.rocket.core.model

class Reactions : HashMap<String, Pair<kotlin.collections.List<String>, kotlin.collections.List<String>>>() {

    fun getUsernames(shortname: String): kotlin.collections.List<String>? {
        return get(shortname)?.first
    }

    fun getNames(shortname: String): kotlin.collections.List<String>? {
        return get(shortname)?.second
    }

    /**
     * Replaces any earlier pair for the same shortname, because put overwrites existing keys.
     */
    operator fun set(
        shortname: String,
        usernameList: kotlin.collections.List<String>,
        nameList: kotlin.collections.List<String>
    ) {
        put(shortname, Pair(usernameList, nameList))
    }

    /**
     * Copies the keys into a new list, in HashMap iteration order rather than insertion order.
     */
    fun getShortNames(): kotlin.collections.List<String> {
        return keys.toList()
    }
}
