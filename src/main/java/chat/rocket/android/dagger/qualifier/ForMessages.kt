package chat.rocket.android.dagger.qualifier

import javax.inject.Qualifier

/** Marks the SharedPreferences that keep the messages waiting to be sent. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForMessages
