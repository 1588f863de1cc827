/*
 * Shows a web page inside a WebView with a title bar of close, refresh and "more" buttons.
 * initData takes the url and title from the Intent, keeps the url in a preference, sets token and
 * userId cookies for it and loads it. Every in-page navigation sets the cookies again before
 * loading. The page talks back through the "android" JavaScript bridge: setPageInfo sets the
 * title, shows or hides the "more" button and picks a dimension, and the dialog behind that button
 * sends the choice back as a changeDimension script call. File-input requests open a single-image
 * gallery, and the chosen Uri is returned in onActivityResult; printPDFFile drives the WebView's
 * print adapter through layout and write to produce a PDF in the cache directory.
 */
package chat.rocket.android.workspace.ui

import android.app.Activity
import android.graphics.Bitmap
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.FragmentHelper
import chat.rocket.android.util.GlideEngine
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.workspace.model.SetPageInfoBean

import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageEditResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import com.android.dx.stock.ProxyBuilder

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkspaceWebViewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stored through the Preference delegate under the key "findWebUrl", with an empty default, so
     * the value survives restarts. It is both the page that gets loaded and the URL the cookies
     * are set against.
     */
    private var findWebUrl: String by Preference("findWebUrl", "")

    override fun initView() {
        // JavaScript must be enabled for the "android" bridge and the changeDimension calls to
        // work, and LOAD_NO_CACHE makes every load go to the network.
        val settings = findViewById<WebView>(R.id.webView).settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true // 设置允许访问文件数据
        settings.useWideViewPort = false
        settings.defaultTextEncodingName = "utf-8"//设置编码格式
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        settings.setAppCacheMaxSize(Long.MAX_VALUE)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Cookies are set for findWebUrl, not for the clicked url, so only requests matching
            // the start URL carry token and userId. Loading the url here and returning true keeps
            // every link inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val cookieList = arrayListOf<String>()
                cookieList.add("token=$xAuthToken")
                cookieList.add("userId=$xAuthUserId")
                syncCookie(findWebUrl, cookieList)

                view.loadUrl(url)
                return true
            }
        }

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissionsCallback
            ) {
                // Geolocation is always refused, and with retain set to false the page can ask
                // again on its next request.
                callback.invoke(origin, false, false)
            }


            // The page's callback is kept in mUploadCallbackAboveL and answered later in
            // onActivityResult under PictureConfig.CHOOSE_REQUEST. Returning true tells the
            // WebView that the app will deliver the result itself.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                mUploadCallbackAboveL = filePathCallback as ValueCallback<Array<Uri>>?
                PictureSelector
                    .create(this@WorkspaceWebViewActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 自定义相册启动退出动画
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isOriginalImageControl(true)// 是否显示原图控制按钮
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setCaptureLoadingColor(ContextCompat
                        .getColor(this@WorkspaceWebViewActivity, R.color.theme_blue))
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isPreviewImage(false)// 是否可预览图片
                    .isWebp(false)
                    .isGif(false)
                    .isSingleDirectReturn(true)
                    .isCamera(false)//是否显示拍照按钮
                    .isCompress(false)// 是否压缩
                    .compressQuality(100) // 图片压缩后输出质量
                    .isGif(true)// 是否显示gif图片
                    .cutOutQuality(100) // 裁剪输出质量
                    .minimumCompressSize(2048)// 小于 多少kb的图片不压缩
                    .forBitmapResult(object :
                        OnImageEditResultCallbackListener<Bitmap> {
                        override fun onResult(bitmap: Bitmap?, beforeEditMedia: LocalMedia) {
                        }

                        override fun onCancel() {

                        }
                    })
                    .forResult(PictureConfig.CHOOSE_REQUEST)
                return true
            }

        }
    }

    /**
     * The callback waiting for a file-chooser answer; it stays null until onShowFileChooser runs.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * A cancel or any other non-OK result sends null, which lets the page open its chooser again.
     * A RESULT_OK with a request code other than CHOOSE_REQUEST sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size == 0) {
                        mUploadCallbackAboveL?.onReceiveValue(null)
                        return
                    }
                    // Only the first selection is used, which matches the SINGLE selection mode;
                    // its path string is parsed into a Uri as it is.
                    val result = arrayOf(Uri.parse(selectList.first().path))
                    mUploadCallbackAboveL?.onReceiveValue(result)
                }
            }
        } else {
            mUploadCallbackAboveL?.onReceiveValue(null)
        }
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_more).setOnClickListener(this)
        // A missing extra becomes an empty string for both the url and the title.
        val url = intent.getStringExtra("url") ?: ""
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: ""
        // Once this check runs, findWebUrl always equals the url from the Intent, so the URL kept
        // from an earlier launch is replaced.
        if (findWebUrl.isEmpty() || findWebUrl != url) {
            findWebUrl = url
        }

        // The cookies are written before loadUrl so that the very first request already carries
        // token and userId.
        val cookieList = arrayListOf<String>()
        cookieList.add("token=$xAuthToken")
        cookieList.add("userId=$xAuthUserId")
        syncCookie(findWebUrl, cookieList)
        findViewById<WebView>(R.id.webView).loadUrl(findWebUrl)
    }

    override fun start() {
        // The bridge is registered under the name "android", so the page calls
        // window.android.setPageInfo(json).
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            JsInteration(),
            "android"
        )
    }

    //    JsInteraction JS交互接口
    inner class JsInteration {
        /**
         * Bridge calls come in on a non-UI thread, so the view updates are posted to the main
         * dispatcher. Bad JSON or null fields are sent to the crash reporter instead of crashing
         * the app. For example, {"title":"Sales","canChangeDimension":1,"defaultDimension":"4"}
         * sets the title, shows "more" and sets currentChoseItem to 0. Any other defaultDimension
         * value gives 1, and a missing one leaves it unchanged.
         */
        @JavascriptInterface
        fun setPageInfo(json: String) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val setPageInfoBean = Gson().fromJson(json, SetPageInfoBean::class.java)
                    findViewById<TextView>(R.id.tv_title).text = setPageInfoBean.title
                    findViewById<ImageView>(R.id.iv_more).visibility =
                        if (setPageInfoBean.canChangeDimension == 1) View.VISIBLE else View.GONE
                    setPageInfoBean.defaultDimension?.let {
                        currentChoseItem = if (setPageInfoBean.defaultDimension == "4") 0 else 1
                    }
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                }
            }
        }
    }

    /**
     * Index 0 stands for dimension 4 and index 1 for dimension 2. It is shared by setPageInfo, the
     * dialog's preselection and onItemClick.
     */
    var currentChoseItem = 0
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> {
                onBackPressed()
            }
            R.id.iv_refresh -> {
                findViewById<WebView>(R.id.webView).reload()
            }
            R.id.iv_more -> {
                // The dialog opens with the current choice already selected.
                var selectFragment = SelectFragment.newInstance(currentChoseItem)
                selectFragment.setConfirmClickListener(object : SelectFragment.ConfirmClickListener {
                    override fun onNegative() {
                        selectFragment.dismiss()
                    }

                    override fun onItemClick(position: Int) {
                        // Position 0 maps to 4 and any other position maps to 2, the reverse of
                        // the mapping in setPageInfo. For example, picking position 1 runs
                        // javascript:changeDimension(2) and stores 1.
                        val dimension = if (position == 0) 4 else 2
                        findViewById<WebView>(R.id.webView).loadUrl("javascript:changeDimension($dimension)")
                        currentChoseItem = position
                        selectFragment.dismiss()
                    }
                })
                FragmentHelper.showDialog(selectFragment, supportFragmentManager)
            }
        }
    }

    /**
     * Back always closes the activity and never steps back through the WebView's history.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Each "name=value" string is set for the given url, and then the cookies are written out:
     * with flush on Lollipop and later, or with sync before that. The CookieSyncManager instance
     * is created first so that getInstance works on older versions. An empty list only turns on
     * cookie acceptance and writes.
     */
    fun syncCookie(url: String, cookieList: ArrayList<String>) {
        CookieSyncManager.createInstance(this)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (cookieList.size > 0) {
            for (cookie in cookieList) {
                cookieManager.setCookie(url, cookie)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Writes the page to PDFTest.pdf in the cache directory in two steps. onLayout runs first, and
     * its onLayoutFinished callback starts onLayoutSuccess, which then calls onWrite. Both result
     * callbacks are subclasses that ProxyBuilder generates at runtime, and ProxyBuilder needs a
     * directory to write the generated dex into.
     */
    private fun printPDFFile(webView: WebView) {

        val f = File(FileUtil.getCachePath(this).toString() + "/" + "PDFTest" + ".pdf")

        // Mode 0 is MODE_PRIVATE, so the directory is private to the app.
        dexCacheFile = getDir("dex", 0)
        if (dexCacheFile?.exists() == false) {
            dexCacheFile?.mkdir()
        }

        try {
            // Deleting and recreating the file makes the output start from an empty file.
            if (f.exists()) {
                f.delete()
            }
            f.createNewFile()
            // The descriptor is kept in a field because onWrite in onLayoutSuccess writes through
            // it.
            descriptor = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_WRITE)

            // The page is laid out on A4 in colour at 300 dpi with no margins.
            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 300, 300))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

            ranges = arrayOf(PageRange.ALL_PAGES)
            printAdapter = webView.createPrintDocumentAdapter("PDF") as PrintDocumentAdapter
            printAdapter!!.onStart();
            printAdapter!!.onLayout(attributes, attributes, CancellationSignal(), getLayoutResultCallback(object : InvocationHandler {
                @Throws(Exception::class)
                override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Void? {

                    // Only onLayoutFinished moves on to the write step; any other callback method
                    // is ignored.
                    if (method.name == "onLayoutFinished") {
                        onLayoutSuccess()
                    }
                    return null
                }
            }, dexCacheFile?.absoluteFile), Bundle())
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * These fields are filled in by printPDFFile before onLayout is called, and onLayoutSuccess
     * reads them with !!, so it depends on that order.
     */
    var descriptor: ParcelFileDescriptor? = null
    var dexCacheFile: File? = null
    var printAdapter: PrintDocumentAdapter? = null
    lateinit var ranges: Array<PageRange>

    private fun onLayoutSuccess() {
        // onWriteFinished shows "Success". Any other method called on the proxy, such as a failure
        // or a cancel, shows the failure toast.
        val writeResultCallback = getWriteResultCallback(object : InvocationHandler {
            @Throws(Exception::class)
            override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Void? {
                if (method.name == "onWriteFinished") {
                    showToast("Success")

                } else {
                    showToast("导出失败")
                }
                return null
            }
        }, dexCacheFile!!.absoluteFile)
        printAdapter!!.onWrite(ranges, descriptor, CancellationSignal(), writeResultCallback)
    }

    @Throws(IOException::class)
    fun getLayoutResultCallback(invocationHandler: InvocationHandler?, dexCacheDir: File?): PrintDocumentAdapter.LayoutResultCallback {

        // Builds a proxy that sends every callback method to invocationHandler. build throws
        // IOException if the class cannot be generated into dexCacheDir.
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invocationHandler).build() as PrintDocumentAdapter.LayoutResultCallback
    }

    @Throws(IOException::class)
    fun getWriteResultCallback(invocationHandler: InvocationHandler?, dexCacheDir: File?): PrintDocumentAdapter.WriteResultCallback {

        // Works the same way as getLayoutResultCallback, but for the write-step callback.
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invocationHandler).build() as PrintDocumentAdapter.WriteResultCallback
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_webview_workspace
    }
}
