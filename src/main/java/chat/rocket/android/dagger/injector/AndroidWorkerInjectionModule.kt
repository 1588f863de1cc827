package chat.rocket.android.dagger.injector

import androidx.work.Worker
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.Multibinds

/**
 * Declares the map of worker injector factories, the way dagger-android's modules declare those of
 * activities, services and receivers. No worker contributes to it yet, so the map is empty.
 */
@Module
abstract class AndroidWorkerInjectionModule {

    @Multibinds
    abstract fun workerInjectorFactories():
        Map<Class<out Worker>, AndroidInjector.Factory<out Worker>>
}
