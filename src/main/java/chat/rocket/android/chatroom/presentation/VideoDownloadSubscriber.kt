/*
 * Wraps a DownloadUtil transfer as an RxJava Observable source. Each subscription downloads url
 * into the app cache directory as videoFileName, then emits one FileVo that carries the resulting
 * file and completes.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class VideoDownloadSubscriber(
        private val context: Context,
        private val downloadUtil: DownloadUtil,
        private val url: String,
        private val videoFileName: String) : ObservableOnSubscribe<FileVo> {
    override fun subscribe(emitter: ObservableEmitter<FileVo>) {
        val vo = FileVo()
        val cachePath = FileUtil.getCachePath(context)
        downloadUtil.download(url, cachePath, videoFileName, object: DownloadUtil.OnDownloadListener{
            override fun onDownloadSuccess(file: File) {
                vo.file = file
                emitter.onNext(vo)
                emitter.onComplete()
            }

            // Progress updates are dropped.
            override fun onDownloading(progress: Int) {

            }

            override fun onDownloadFailed(e: Exception) {
                // The error goes to subscribers without being logged here, unlike in the file
                // download source.
                emitter.onError(e)
            }
        })
    }
}
