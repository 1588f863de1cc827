/*
 * Turns the callback-based DownloadUtil into an RxJava Observable. Each subscription starts a
 * download of url into the app cache directory under officeSaveName. On success the source emits
 * one FileVo that holds the downloaded file and then completes. On failure it logs the exception
 * and ends the stream with that error.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import timber.log.Timber

class FileDownloadSubscriber(
        private val context: Context,
        private val downloadUtil: DownloadUtil,
        private val url: String,
        private val officeSaveName: String) : ObservableOnSubscribe<FileVo> {
    override fun subscribe(emitter: ObservableEmitter<FileVo>) {
        val fileVo = FileVo()
        val cachePath = FileUtil.getCachePath(context)
        downloadUtil.download(url, cachePath, officeSaveName, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                fileVo.file = file
                emitter.onNext(fileVo)
                emitter.onComplete()
            }

            // Progress is ignored, so subscribers get no event until the download ends.
            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadFailed(e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        })
    }
}
