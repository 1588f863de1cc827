/*
 * Wraps a single file download as an RxJava source that emits a FileVo holding the downloaded
 * file, and mirrors the download state in the progress overlay of the owning RepeatFragment. On
 * subscribe, the download starts into the activity's cache directory under officeSaveName, and
 * DownloadUtil reports back through three listener callbacks. Success emits one item and then
 * completes, failure signals an error, and progress events only touch the UI. Every view change
 * first checks that the fragment is still attached with a view, and is posted to the main thread
 * when the callback runs on another thread.
 */
package chat.rocket.android.repeat.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.extensions.showToast
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DownloadSubscriber constructor(private val fragment: RepeatFragment,
                                              private val downloadUtil: DownloadUtil,
                                              private val url: String,
                                              private val officeSaveName: String) : ObservableOnSubscribe<FileVo> {

    override fun subscribe(e: ObservableEmitter<FileVo>) {
        // A fresh FileVo is built per subscription, and only its file field is filled in on
        // success.
        var fileVo = FileVo()
        var path = FileUtil.getCachePath(fragment.activity)
        // The failure callback's parameter is also named e and hides the emitter, so this alias is
        // how that callback reaches the emitter.
        val emitter = e
        downloadUtil.download(
                url,
                path,
                officeSaveName,
                object : DownloadUtil.OnDownloadListener {
                    /**
                     * 下载成功
                     */
                    override fun onDownloadSuccess(file: File) {
                        fileVo.file = file
                        // Subscribers get exactly one item followed by completion, and this
                        // happens before any UI cleanup below.
                        e.onNext(fileVo)
                        e.onComplete()

                        fragment.apply {
                            // requireView() throws when the fragment has no view, so the overlay
                            // is touched only while activity, view and context are all present.
                            if (activity != null && view != null && context != null) {
                                // Views may only be changed on the main thread, so the current
                                // looper is compared with the main looper to decide whether to act
                                // now or post the work.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    activity!!.apply {
                                        // Hides both the dimming view and the progress container
                                        // of the fragment's layout.
                                        requireView().findViewById<View>(R.id.view_progress).visibility = View.GONE
                                        requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.GONE
                                    }
                                } else {
                                    // The coroutine runs later on the main dispatcher, so the
                                    // attachment check is repeated inside it because the fragment
                                    // may have detached in the meantime.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (activity != null && view != null && context != null) {
                                            activity!!.apply {
                                                requireView().findViewById<View>(R.id.view_progress).visibility = View.GONE
                                                requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }

                            // Called outside the attachment check, so it runs on success even when
                            // the overlay views were not touched.
                            hideLoading()
                        }
                    }

                    /**
                     * 下载进度
                     * @param progress 下载进度
                     */
                    override fun onDownloading(progress: Int) {
                        fragment.apply {
                            if (activity != null && view != null && context != null) {
                                // This is the same main-thread decision as on success, but here
                                // the overlay is made visible again on each progress update.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    activity!!.apply {
                                        requireView().findViewById<View>(R.id.view_progress).visibility = View.VISIBLE
                                        requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.VISIBLE

                                        // A percentage is shown only for values from 1 to 100; for
                                        // example 42 yields "下载中42%...", while 0 or any value
                                        // outside that range shows the text without a number.
                                        if (progress in 1..100) {
                                            requireView().findViewById<TextView>(R.id.tv_download_info).text = "下载中${progress}%..."
                                        } else {
                                            requireView().findViewById<TextView>(R.id.tv_download_info).text = "下载中..."
                                        }
                                    }
                                } else {
                                    // Off the main thread the same update is posted, with the
                                    // attachment re-checked when it runs.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (activity != null && view != null && context != null) {
                                            activity!!.apply {
                                                requireView().findViewById<View>(R.id.view_progress).visibility = View.VISIBLE
                                                requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.VISIBLE

                                                if (progress in 1..100) {
                                                    requireView().findViewById<TextView>(R.id.tv_download_info).text = "下载中${progress}%..."
                                                } else {
                                                    requireView().findViewById<TextView>(R.id.tv_download_info).text = "下载中..."
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Invoked on every progress callback, not just the first one.
                            showLoading()
                        }
                    }

                    /**
                     * 下载失败
                     */
                    override fun onDownloadFailed(e: Exception) {
                        // The error reaches subscribers before any UI handling, so the stream ends
                        // even if the fragment is already gone.
                        emitter.onError(e)

                        fragment.apply {
                            if (activity != null && view != null && context != null) {
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    activity!!.apply {
                                        // The exception text is shown to the user as a toast and
                                        // is also logged before the overlay is hidden.
                                        fragment.showToast("文件下载失败: ${e.toString()}")
                                        Timber.e("文件下载失败: $e")
                                        requireView().findViewById<View>(R.id.view_progress).visibility = View.GONE
                                        requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.GONE
                                    }
                                } else {
                                    // The failure UI is posted to the main thread when the
                                    // callback arrives on a worker thread, with the attachment
                                    // checked again inside.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (activity != null && view != null && context != null) {
                                            activity!!.apply {
                                                fragment.showToast("文件下载失败: ${e.toString()}")
                                                Timber.e("文件下载失败: $e")
                                                requireView().findViewById<View>(R.id.view_progress).visibility = View.GONE
                                                requireView().findViewById<ConstraintLayout>(R.id.constraint_progress).visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }

                            // As on success, loading is ended whether or not the overlay views
                            // could be reached.
                            hideLoading()
                        }
                    }
                }
        )
    }
}
