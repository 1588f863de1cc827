package chat.rocket.android.util

import android.os.Handler
import android.os.Looper
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxUtils {

    /** Runs on the main (UI) thread. */
    val mainThread: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { runnable -> handler.post(runnable) }
    }

    /** Subscribes on the I/O scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(mainThread)
    }
}
