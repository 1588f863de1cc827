package chat.rocket.android.dagger.injector

import androidx.work.Worker
import dagger.android.AndroidInjector

/** Implemented by the application: hands out the injector of WorkManager's workers. */
interface HasWorkerInjector {

    fun workerInjector(): AndroidInjector<Worker>
}
