package chat.rocket.android.dagger.module

/**
 * The `@Named("currentServer")` binding is null until someone has logged in; the bindings that
 * need a server (its database, client, connection, user) take it through this check.
 */
internal fun requireCurrentServer(currentServer: String?): String =
    requireNotNull(currentServer) { "No current server: nobody has logged in yet" }
