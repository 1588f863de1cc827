/*
 * Shows a chat file inside an embedded document reader view, falling back to opening its URL with
 * another app when the reader cannot handle it. onCreate reads the extras written by
 * filePreviewIntent and checks whether the X5 core can load. If it can't, it offers an ACTION_VIEW
 * of the URL; if it can, it requests storage permissions and, once they are granted, calls
 * downLoadFile. downLoadFile takes a local path as is, reuses a cached copy, or downloads into the
 * cache directory while updating the progress bar, and then hands the path and extension to
 * displayFile. displayFile opens the file in the reader through a temp directory, or shows the
 * same open-elsewhere dialog. The url, mineType and uri fields are shared across these steps, and
 * downloadDisposable is released in onDestroy.
 */
package chat.rocket.android.chatroom.ui

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.repeat.ui.REPEAT_TYPE_ONE_BY_ONE
import chat.rocket.android.repeat.ui.repeatActivityIntent
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.MimeTypeUtil
import chat.rocket.android.util.RxUtils
import chat.rocket.android.util.extensions.showToast

import com.tbruyelle.rxpermissions.RxPermissions
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.solvefen.PermissionChecker

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.activity_file_preview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 文件预览
 */
class FilePreviewActivity : AppCompatActivity(), ValueCallback<String>, TbsReaderView.ReaderCallback {

    /**
     * Added to fl_root in onCreate, rebuilt by displayFile if null, and stopped in onDestroy.
     */
    private var tbsReaderView: TbsReaderView? = null
    private var uri: Uri? = null
    /**
     * Kept as a field because every fallback dialog reopens this exact string with ACTION_VIEW.
     */
    var url = ""
    private var fileName = ""
    private var roomId = ""
    private var messageId = ""
    /**
     * Holds a file extension such as "pdf" rather than a MIME type; it is passed to preOpen as the
     * file type and to getImageContentUri.
     */
    private var mineType = ""
    /**
     * Disposed in onDestroy, so a download that finishes after the screen closes no longer reaches
     * the subscriber.
     */
    private var downloadDisposable: Disposable? = null

    /**
     * Scratch directory handed to the reader as "tempPath"; displayFile creates it on demand.
     */
    private val tbsReaderTemp = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"

    override fun onCallBackAction(integer: Int, o: Any, o1: Any) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_file_preview)
        val context = this
        tbsReaderView = TbsReaderView(context, this)
        fl_root.addView(tbsReaderView)
        iv_finish.setOnClickListener { finish() }
        // Forwards just this one message through the repeat screen in one-by-one mode.
        iv_more.setOnClickListener {
            val list = ArrayList<String>()
            list.add(messageId)
            startActivity(repeatActivityIntent(
                list,
                "",
                REPEAT_TYPE_ONE_BY_ONE,
                "",
                null,
            ))
        }

        // Missing extras become empty strings, so later string handling never sees null.
        fileName = intent.getStringExtra("title") ?: ""
        tv_title.text = fileName

        url = intent.getStringExtra("url") ?: ""
        roomId = intent.getStringExtra("roomId") ?: ""
        messageId = intent.getStringExtra("messageId") ?: ""
        // Without the X5 core the reader view cannot render anything, so the user is offered the
        // URL in an outside app instead.
        if (!QbSdk.canLoadX5(applicationContext)) {
            AlertDialog.Builder(context)
                .setTitle("该文件不支持预览, 用其他方式打开")
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    }
                    startActivity(intent)
                }
                .setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
                .show()
        } else {
            var flag = false
            // The download starts only from the grant branch of this request; a denial only shows
            // a toast.
            val rxPermission = RxPermissions.getInstance(context)
            rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    flag = true
                    if (it) {
                        downLoadFile(url)
                    } else {
                        showToast(getString(R.string.toast_not_storage_permission))
                    }
                }

            if (!flag) {
                // With both permissions held nothing is shown here; if either is missing, a long
                // toast points the user to the app's permission settings.
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    &&
                    PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {

                } else {
                    Toast
                        .makeText(
                            context,
                            "您拒绝了存储权限, 将无法为您提供下载更新! 请到设置 - 应用 - TineChat - 权限管理 中开启",
                            Toast.LENGTH_LONG,
                        )
                        .show()
                }
            }
        }
    }

    /**
     * Picks one of three sources (local path, cached copy or fresh download) and ends in
     * displayFile; any exception on the way is turned into the open-elsewhere dialog below.
     */
    internal fun downLoadFile(url: String) {
        try {
            // Anything not starting with "http" is read as a local path. mineType is taken from
            // the path's extension.
            if (!url.startsWith("http")) {
                mineType = File(url).extension
                uri = getImageContentUri(this, File(url), mineType) ?: Uri.fromFile(File(url))
                displayFile(url, mineType)
                progressBar.visibility = View.GONE
                return
            }

            // The extension is the text between the last "." and "?rc_uid", so
            // ".../report.pdf?rc_uid=7" gives suffix ".pdf" and mineType "pdf"; if the marker is
            // absent or comes first, substring throws and the catch below takes over.
            val index = url.lastIndexOf(".")
            val endIndex = url.indexOf("?rc_uid")
            val suffix = url.substring(index, endIndex)
            mineType = url.substring(index + 1, endIndex)
            val LOG_TAG = "下载地址"

            Timber.e(
                "$LOG_TAG: $url" +
                    "..格式打印: $mineType index is $suffix type is $mineType",
            )
            val fileName = FileUtil.getFileNameByUrl(url)
            val path = FileUtil.getCachePath(this)
            val pathUri = "$path/$fileName"
            // A file already in the cache under the name taken from the URL is shown directly,
            // with no network call.
            if (FileUtil.isFileExists(File(pathUri))) {
                uri = getImageContentUri(this, File(pathUri), mineType) ?: Uri.fromFile(File(pathUri))
                displayFile(pathUri, mineType)
                progressBar.visibility = View.GONE
                return
            }

            val downloadUtil = DownloadUtil.get()
            // Wraps the callback-style download in an Observable that emits a single FileVo on
            // success and then completes.
            downloadDisposable = Observable.create<FileVo> { e ->
                val returnFileVo = FileVo()

                Timber.i("$LOG_TAG: $path")
                downloadUtil.download(
                    url,
                    path,
                    fileName,
                    object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess(file: File) {
                            returnFileVo.file = file
                            e.onNext(returnFileVo)
                            e.onComplete()
                        }

                        override fun onDownloading(progress: Int) {
                            // Progress is only pushed while the subscription is still live.
                            if (!e.isDisposed) showProgress(progress)
                        }

                        override fun onDownloadFailed(e: Exception) {
                            // The UI work is switched to the main dispatcher; finishing after 500
                            // ms gives the failure toast a moment on screen before the activity
                            // closes.
                            GlobalScope.launch(Dispatchers.Main) {
                                showToast(this@FilePreviewActivity, this@FilePreviewActivity, "文件下载失败")
                                Handler().postDelayed({ finish() }, 500)
                            }
                        }
                    },
                )
            }.compose(RxUtils.schedulersTransformer())
                .subscribe {
                    progressBar.progress = (it as FileVo).progress

                    val file = File(it.file.toString())
                    // Records the media URI for the downloaded file, then opens it by its absolute
                    // path.
                    uri = getImageContentUri(this, file, mineType)
                    Timber.e("下载完成获取Uri: $uri 绝对地址: ${file.absolutePath}")
                    val realPath = file.absolutePath
                    displayFile(realPath, mineType)
                }
        } catch (e: Exception) {
            // Not shown if the activity is already finishing, so the dialog is never attached to a
            // closing window.
            if (isFinishing) return
            AlertDialog.Builder(this)
                .setTitle("该文件不支持预览, 用其他方式打开")
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    try {
                        // ActivityNotFoundException means no installed app handles the URL, which
                        // is reported with a toast.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (ex: android.content.ActivityNotFoundException) {
                        showToast("没有可以打开该文件的应用")
                    }
                }
                .setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
                .show()
        }
    }

    /**
     * Looks up an image row whose DATA column equals the file's absolute path. If none exists, the
     * file is inserted instead. A type containing "mp4" goes to the video store, one containing
     * "image" goes to the image store as image/jpeg, and anything else goes to the files
     * collection. Returns null when the file does not exist or the media store refuses it.
     */
    fun getImageContentUri(context: Context, imageFile: File, mimeType: String): Uri? {
        // Matching is on the exact absolute path stored in the DATA column.
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath),
            null,
        )

        // The finally closes the cursor on every path, including the insert branches.
        return try { if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, filePath)

                // Android 10 and later refuse a file path (DATA) from apps that target them; the
                // file then stays out of the media store and the preview goes on without it.
                try { when {
                    // These are substring checks on the given type string: "mp4" takes the video
                    // branch, while an extension such as "jpg" contains neither "mp4" nor "image"
                    // and falls to the files collection.
                    mimeType.contains("mp4") -> {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values,
                        )
                    }

                    mimeType.contains("image") -> {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values,
                        )
                    }

                    else -> {
                        // Here the MIME type is whatever MimeTypeUtil derives from the type
                        // string.
                        values.put(
                            MediaStore.MediaColumns.MIME_TYPE,
                            MimeTypeUtil.getMineType(mimeType, null, context),
                        )
                        context.contentResolver.insert(
                            MediaStore.Files.getContentUri("external"),
                            values,
                        )
                    }
                } } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
        } } finally {
            cursor?.close()
        }
    }

    /**
     * preOpen checks whether the reader supports the extension, and only then does openFile load
     * the path given in the bundle.
     */
    private fun displayFile(filePath: String, fileType: String) {
        try {
            val file = File(tbsReaderTemp)
            // Only one directory level is created, and a failure is only logged; opening still
            // goes ahead.
            if (!file.exists() && !file.mkdir()) {
                Timber.e("创建/TbsReaderTemp失败！！！！！")
            }
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            bundle.putString("tempPath", tbsReaderTemp)
            // Guards against the reader having been cleared, so preOpen always has a view to run
            // on.
            if (tbsReaderView == null)
                tbsReaderView = getTbsReaderView(this)
            val result = this.tbsReaderView?.preOpen(fileType, false)
            // A null result is turned into an exception so that it reaches the same fallback
            // dialog in the catch.
            result ?: throw NullPointerException()
            if (result) {
                tbsReaderView?.openFile(bundle) ?: throw NullPointerException()
            } else {
                Timber.e("result 验证为 false")
                // Unsupported type: show the info text, hide the progress bar and offer the
                // original URL to another app.
                text_info.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                AlertDialog.Builder(this)
                    .setTitle("该文件不支持预览, 用其他方式打开")
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (ex: android.content.ActivityNotFoundException) {
                            showToast("没有可以打开该文件的应用")
                        }
                    }
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.cancel()
                    }
                    .create()
                    .show()
            }
        } catch (e: Exception) {
            // Any failure in the reader path ends here, unless the activity is already closing.
            if (isFinishing) return
            Timber.e("异常: $e")
            text_info.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            AlertDialog.Builder(this)
                .setTitle("该文件不支持预览, 用其他方式打开")
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (ex: android.content.ActivityNotFoundException) {
                        showToast("没有可以打开该文件的应用")
                    }
                }
                .setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
                .show()
        }
    }

    /**
     * Called from the download progress callback, with the value passed straight to the bar.
     */
    internal fun showProgress(progress: Int) {
        progressBar.progress = progress
    }

    private fun getTbsReaderView(context: Context): TbsReaderView {
        return TbsReaderView(context, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose before stopping the reader, so a late download result can no longer call
        // displayFile.
        downloadDisposable?.dispose()
        tbsReaderView!!.onStop()
    }

    override fun onReceiveValue(s: String) {

    }
}

/**
 * Opens the file at [uri] (a URL or a local path) in [FilePreviewActivity], titled [fileName];
 * [messageId] is what its "more" button forwards.
 */
fun filePreviewIntent(context: Context, uri: String, fileName: String, roomId: String, messageId: String): Intent =
    Intent(context, FilePreviewActivity::class.java).apply {
        // These keys must match the getStringExtra names read in onCreate.
        putExtra("url", uri)
        putExtra("title", fileName)
        putExtra("roomId", roomId)
        putExtra("messageId", messageId)
    }
