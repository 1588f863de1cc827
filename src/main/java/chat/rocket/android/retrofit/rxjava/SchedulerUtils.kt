package chat.rocket.android.retrofit.rxjava

import chat.rocket.android.util.RxUtils
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

object SchedulerUtils {

    /** Calls the server on the I/O scheduler and delivers the result on the main thread. */
    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(RxUtils.mainThread)
    }
}
