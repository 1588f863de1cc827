/*
 * Drives the profile tab. It shows the avatar, display name, department, app version and cache
 * size, and routes taps to red-packet records, starred messages, language switching, the about
 * page, profile editing, invite sharing and update checks. MinePresenter is injected in onCreate
 * and asked in onViewCreated and every onResume to push data back through the MineView callbacks.
 * Server-dependent taps complete in a callback, such as getDownloadUrl followed by showDownloadUrl
 * and then share. EventBus registration spans onViewCreated to onDestroy, so logout and refresh
 * events reach the fragment on the main thread.
 */
package chat.rocket.android.mine.ui

import androidx.fragment.app.Fragment
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.chatrooms.ui.AboutTcActivity
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity
import chat.rocket.android.chatrooms.ui.LoginOutEvent
import chat.rocket.android.chatrooms.ui.RefreshMineFragmentEvent
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.TextHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.mine.presentation.MinePresenter
import chat.rocket.android.mine.presentation.MineView
import chat.rocket.android.servers.adapter.ImgUtils
import chat.rocket.android.starredmessages.ui.MyStarsActivity
import chat.rocket.android.tinbean.CheckVersionBean
import chat.rocket.android.tintools.UrlUtil
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.CommonUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.Preference
import chat.rocket.android.util.RUtils
import chat.rocket.android.util.ZxingEncodingUtils
import chat.rocket.android.util.invalidateFirebaseToken
import chat.rocket.android.util.extensions.inflate
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.UpDataUIDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvefen.DownLoadManage
import com.solvefen.UpdateDialog
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.functions.Action1
import timber.log.Timber

const val TAG_SETTINGS_FRAGMENT = "SettingsFragment"

	/**
	 * Creates the fragment with no arguments. All its content arrives from the presenter after the
	 * view exists.
	 */
	fun newInstance(): Fragment {
	    return MineFragment()
	}

/**
 * 我的
 */
class MineFragment : Fragment(),MineView, AppLanguageView,UpdateDialog.IUpdateClick
{

    @Inject
    lateinit var analyticsManager:AnalyticsManager

    @Inject
    lateinit var presenter:MinePresenter
    // Each entry is a language code, optionally followed by a comma and a country. "en" has no
    // country and "zh,CN" has CN. The position found in this list is what LanguageSwitchActivity
    // receives, so the order matters.
    private val locales = arrayListOf("en", "zh,CN")
    // Read and written through the Preference delegate under key x_auth_work_no, with an empty
    // default. userDetail assigns it from the user's pager field, or empty when that is null.
    private var xAuthWorkNo: String by Preference("x_auth_work_no","")
    // Holds the last detail record from the presenter. It is null until userDetail runs, and the
    // avatar tap substitutes an empty DetailBean in that case.
    private var group: DetailBean? = null
    // url is the avatar address from setupSettingsView and name is the shown display name from
    // userDetail. Both are passed on when the avatar header is tapped, and both stay empty until
    // their callbacks arrive.
    private var url = ""
    private var name = ""
    @Inject lateinit var userHelper:UserHelper

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate so that presenter, analyticsManager and userHelper are set
        // before onViewCreated and the listeners use them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?): View?
    {
        // With a null container the safe call returns no view, and the fragment then gets no
        // onViewCreated.
        return container?.inflate(R.layout.fragment_mine_new,false)
    }


    override fun onViewCreated(view:View,savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Only network types other than 0, 3 and 4 swap in the long logo. For those three values,
        // the layout's own logo stays.
        val sring = RUtils.instance(requireContext()).getSring("defaultNetType")
        if (sring == "0" || sring == "3" || sring == "4")
        {
        }else{
            view.findViewById<ImageView>(R.id.iv_logo).setImageResource(R.mipmap.icon_logo_long)
        }
        // Listeners and toolbar need the inflated view and the host activity, so they are set up
        // here rather than in onCreate.
        setupListeners()
        setupToolbar()
        presenter.setupView()
        analyticsManager.logScreenView(ScreenViewEvent.Settings)
        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        tvVersion.text = "V"+ CommonUtil.getVersion(requireContext())

        // The check stops a second onViewCreated, such as after the view is rebuilt, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Any failure in reading or formatting the cache size leaves the label as the layout
        // defines it.
        try{
            val cachePath = FileUtil.getCachePath(requireContext())
            //需要统计的文件
            val fileSize = FileUtil.getFileSizes(File(cachePath))
            //转换成字符串
            val size = FileUtil.FormatFileSize(fileSize)
            view.findViewById<TextView>(R.id.text_file).text = size
        }catch(e:Exception) {//捕获异常
        }


    }

    // Builds a 300 by 300 QR code with the launcher icon in it, shows it in a full-width dialog,
    // and offers copy and save actions. An empty downloadUrl falls back to a fixed package
    // address. Otherwise the path is appended to the server base, e.g. a path of files/app.apk
    // gives the base followed by files/app.apk.
    fun share(downloadUrl:String){
        val bmp: Bitmap
        bmp = if(downloadUrl.isEmpty())
        {
            ZxingEncodingUtils.createQRCode(
                "https://downloads.example/packages/app-release.apk",
                300,
                300,
                BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher)
            )
        }else{
            var url = "https://chat.example:33000/"+downloadUrl
             ZxingEncodingUtils.createQRCode(
                url,
                300,
                300,
                BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher)
            )
        }
        // The bitmap is captured here so the save action below can merge the same QR image later.
        val bitmap = bmp
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.activity_chatshare_one, null)
        val closeImage: ImageView = inflate.findViewById(R.id.iv_close)
        val llQiuPing: LinearLayout = inflate.findViewById(R.id.ll_save_image)
        val llWecaht: LinearLayout = inflate.findViewById(R.id.ll_copy)
        val imgNewShareImage: ImageView = inflate.findViewById(R.id.ic_qr_code_new)
        imgNewShareImage.setImageBitmap(bmp)


        val dialog: AlertDialog = AlertDialog.Builder(requireContext(),R.style.dialog)
            .setView(inflate)
            .setCancelable(true)
            .create()

        dialog.show()
        val window: Window? = dialog.window
        // The window exists once the dialog is shown. It is stretched to full width with no
        // padding, and its background is made transparent so the inflated layout draws its own
        // frame.
        window!!.setGravity(Gravity.CENTER)
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = layoutParams
        closeImage.setOnClickListener(object: OnSingleClickListener() {
            override fun onClicked(view: View) {
                dialog.dismiss()
            }
        })
        llWecaht.setOnClickListener(object: OnSingleClickListener() {
            override fun onClicked(view: View) {
                // The clipboard receives a fixed invite address, which is independent of the
                // address in the QR code. The dialog closes after the toast.
                val manager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setText("https://invite.example/")
                Toast.makeText(context, "地址复制成功", Toast.LENGTH_SHORT).show()

                dialog!!.dismiss()

            }
        })

        llQiuPing.setOnClickListener(object: OnSingleClickListener() {
            override fun onClicked(view: View) {
                var viewBg: Bitmap? = null

                viewBg = BitmapFactory.decodeResource(resources, R.mipmap.fc, null)

                // The QR bitmap is combined with the fc background image, and the merged picture
                // is saved to the gallery before the dialog closes.
                val bto = ZxingEncodingUtils.combineBitmap(context, viewBg, bitmap)
                ImgUtils.saveImageToGallery(context, bto)
                dialog!!.dismiss()
            }
        })

    }



    // Only the avatar argument is used. It is loaded with memory and disk cache skipped, so a new
    // picture at the same address appears at once, and it is clipped with 25dp rounded corners.
    // The address is kept in url for the avatar tap, and the other arguments are ignored.
    override fun setupSettingsView(
        avatar:String,
        displayName:String,
        status:String,
        isAdministrationEnabled:Boolean,
        isAnalyticsTrackingEnabled:Boolean,
        isDeleteAccountEnabled:Boolean,
        serverVersion:String,
        username:String,
    ) {

        val data = Glide.with(this).load(avatar).  // 加载图片地址
        apply(RequestOptions.skipMemoryCacheOf(true)).
        apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        data.apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(25f)))).
        into(requireView().findViewById<ImageView>(R.id.image_avatar))
        url = avatar
    }

    // Left empty, so the find-permission result changes nothing on this screen.
    override fun loadFindPermission(
        hasPermission:Boolean,
        url:String,
        isAuthenticated:Boolean,
    ) {
    }

    // Shows fname, falling back to name and then to empty text, and reads the shown text back into
    // name so the avatar tap sends what is displayed. The department line is filled only when the
    // layout has tv_info. This must run while the fragment has a view, because each view!! throws
    // otherwise.
    override fun userDetail(mBean:DetailBean) {
        group = mBean
        view!!.findViewById<TextView>(R.id.text_display_name).text = mBean.userInfo.fname ?: mBean.userInfo.name ?: ""
        name = view!!.findViewById<TextView>(R.id.text_display_name).text.toString()

        if (view!!.findViewById<TextView>(R.id.tv_info) != null)
        {
            view!!.findViewById<TextView>(R.id.tv_info).text = mBean.userInfo.department
        }
        xAuthWorkNo = mBean.userInfo.pager ?:""
    }

    // The locale is saved before the activity is recreated, so the rebuilt activity can load its
    // resources in the chosen language.
    override fun updateLanguage(language:String,country:String?) {
        presenter.saveLocale(language,country)
        presenter.recreateActivity()
    }

    // No progress indicator is used on this screen, so both loading callbacks do nothing.
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun invalidateToken(token:String) {
        invalidateFirebaseToken(token)
    }

    override fun showMessage(resId:Int) {
        showToast(resId)
    }

    override fun showMessage(message:String) {
        showToast(message)
    }

    override fun showGenericErrorMessage() {
        showMessage(getString(R.string.msg_generic_error))
    }

    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.text_red_packet).setOnClickListener {
            startActivity(Intent(context,RedPacketRecordActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.text_star).setOnClickListener {
            startActivity(Intent(context,MyStarsActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.text_language).setOnClickListener {
            changeLanguage()
        }
        requireView().findViewById<TextView>(R.id.text_about_tc).setOnClickListener {
            AboutTcActivity.newInstance(requireActivity(),userHelper.username() ?: "")
        }
        // Update checking needs both storage permissions. If either is refused, the callback
        // receives false and only a toast appears.
        requireView().findViewById<RelativeLayout>(R.id.relative_layout).setOnClickListener {
            RxPermissions.getInstance(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Action1<Boolean> {
                override fun call(aBoolean:Boolean) {
                    if (aBoolean) {
                        checkVersion()
                    } else {
                        showToast("未获取到存储权限")
                    }
                }
            })
        }
        requireView().findViewById<ImageView>(R.id.image_bg).setOnClickListener(object :OnSingleClickListener()
        {
            override fun onClicked(view:View) {
                // Before userDetail has run, group is null and an empty DetailBean is sent
                // instead, so the presenter always gets a non-null bean along with the current
                // name and avatar url.
                if (group == null)
                {
                    presenter.recreateActivityTwo(name,url, DetailBean())
                }else{
                    presenter.recreateActivityTwo(name,url, group!!)

                }
            }

        })
      //分享邀请好友
        requireView().findViewById<TextView>(R.id.text_share).setOnClickListener(object :OnSingleClickListener()
        {
            override fun onClicked(view:View) {
                // The presenter replies through showDownloadUrl, which opens the share dialog.
                presenter.getDownloadUrl()
            }

        })
    }

    private fun setupToolbar() {
        // The host must be an AppCompatActivity whose layout has a view with id toolbar. The cast
        // or the property access throws otherwise.
        val activity = activity as AppCompatActivity
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        toolbar.title = activity.getString(R.string.title_settings)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)

        toolbar.setNavigationOnClickListener {
            this@MineFragment.activity?.onBackPressed()
        }
    }

    // Opens an email chooser through a mailto URI, with the subject and the device and app
    // information URL-encoded as query values. When no app can handle the intent, the error is
    // only logged.
    private fun contactSupport() {
        val deviceAndApplicationInformation = TextHelper.deviceAndAppInformation

        val subject = getString(R.string.msg_android_app_support)

        val uriText =
            "mailto:support@rocket.chat" +
                    "?subject=" + Uri.encode(subject) +
                    "&body=" + Uri.encode(deviceAndApplicationInformation)
        val uri = Uri.parse(uriText)

        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = uri
        try
        {
            startActivity(Intent.createChooser(sendIntent,getString(R.string.msg_send_email)))

        }catch(ex:ActivityNotFoundException)
        {
            Timber.e(ex)
        }
    }

    // Finds the position in locales that matches the current locale and opens the language
    // switcher with it, or with -1 when no language matches. The first entry with the right
    // language is taken as a fallback, and a later entry whose country also matches replaces it.
    // So zh_TW gives 1, and en_US gives 0 because "en" has no country but is the first English
    // entry.
    private fun changeLanguage() {
        context?.let {
            val locale = presenter.getCurrentLocale(it)
            var currentPosition = -1
            locales.forEachIndexed { index,item ->
                val values = item.split(",")
                val language = values[0]
                val country = if (values.size > 1) values[1] else ""
                if (language == locale.language) {
                    if (country == locale.country || currentPosition == -1) {
                        currentPosition = index
                    }
                }
            }
            activity?.let {
                LanguageSwitchActivity.newInstance(it,currentPosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun loginOutEvent(loginOutEvent: LoginOutEvent) {
        // Only type 1 acts: the presenter logs out first, then deleteId runs with the fragment's
        // context. Other types are ignored.
        if (loginOutEvent.type == 1) {
            Timber.e("LoginOutEvent: 执行")
            presenter.logout()
            presenter.deleteId(requireContext())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMineFragmentEvent(refreshMineFragmentEvent: RefreshMineFragmentEvent) {
        presenter.setupView()
    }


    override fun showDownloadUrl(url:String)
    {
        share(url)
    }

    // Posts to the update address from UrlUtil and passes the data part to inStall only when code
    // is "0000". Any other code ends without a message. A parse failure is logged and shows the
    // generic error if the fragment still has a context, while a network error shows nothing.
    fun checkVersion() {
        OkGo.post<String>(UrlUtil.getUpdateUrl(activity, 1))
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : StringCallback() {
                override fun onSuccess(response:Response<String>) {
                    try {
                        val bean = Gson().fromJson(response.body().toString(), CheckVersionBean::class.java)
                        if ("0000" != bean.code) {
                            return
                        }
                        inStall(bean.data)
                    } catch (e:Exception) {
                        Timber.e(e)
                        context?.let { showGenericErrorMessage() }
                    }
                }

                override fun onError(response:Response<String>?) {
                    super.onError(response)
                }
            })
    }

    // Kept in a field so the dialog's own button listener, created in the same expression, can
    // dismiss it.
    var upDataDialog: UpDataUIDialog? = null
    // Opens the upgrade dialog only when r is non-zero and ut is 1; otherwise it shows the
    // dialog_msg_new text. The bean is turned back into JSON through its toString and read by keys
    // c, u, v and r, so any missing key throws and the exception is only printed. The dialog's
    // button dismisses it and starts DownLoadManage with r as the flag and u as the package link.
    private fun inStall(response: CheckVersionBean.DataBean) {
        //展示升级弹窗
        if (response.r != 0 && response.ut == 1) {
            try {
                val json: String = response.toString()
                val `object` = JSONObject(json)

                //升级提示文本
                val message = `object`.getString("c")

                // apk 下载链接
                val data = `object`.getString("u")
                //v 版本
                val version = `object`.getString("v")
                val flag = `object`.getInt("r")
                upDataDialog = object : UpDataUIDialog(requireActivity(), flag, version, View.OnClickListener {
                    upDataDialog?.dismiss()
                    DownLoadManage(flag, data, activity)
                }, message) {
                    override fun close() {}
                }
                upDataDialog?.show()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        } else {
            context?.let { showToast(it.getString(R.string.dialog_msg_new),it) }
        }
    }

    // The UpdateDialog callbacks are all left empty, because upgrades from this screen go through
    // UpDataUIDialog in inStall.
    override fun clickCancel() {

    }

    override fun clickExit() {
    }

    override fun onDestroy() {
        // Unregisters only when registered, matching the guarded registration in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Settings and user detail are requested again on every resume, so changes made in other
        // screens show when the user comes back.
        presenter.setupView()
        presenter.getUserDetail()
    }

    override fun setUserVisibleHint(isVisibleToUser:Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //isVisibleToUser 是否显示出来了
    }

    override fun clickUpdate(isMovein:Boolean?) {

    }

    override fun clickWebUpdate(webUrl:String) {

    }

}
