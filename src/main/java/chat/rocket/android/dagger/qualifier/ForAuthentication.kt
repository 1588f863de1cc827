package chat.rocket.android.dagger.qualifier

import javax.inject.Qualifier

/** Marks the CurrentServerRepository of the server being logged in to (the "connecting" server). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForAuthentication
