/*
 * The main screen: after injection it shows a consent dialog if the stored flag is false,
 * registers with EventBus, has the presenter connect and store account data, and builds a bottom
 * tab bar bound to a view pager of three or four fragments, chosen by the stored hasFindPermission
 * flag. Each resume reconnects, clears notifications, registers a connectivity receiver and, until
 * a download starts, posts a version check. The reply either offers to install an already
 * downloaded archive or shows an update dialog. EventBus subscribers recreate or finish the
 * activity, upload screenshots and open chat rooms. onDestroy undoes the registration, the service
 * binding and any pending tagged request.
 */
package chat.rocket.android.main.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.LocaleList
import android.os.Parcelable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import chat.rocket.android.R
import chat.rocket.android.app.RocketChatApplication
import chat.rocket.android.authentication.domain.model.DeepLinkInfo
import chat.rocket.android.chatroom.service.SoundPoolService
import chat.rocket.android.chatroom.ui.chatRoomllIntent
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment
import chat.rocket.android.chatrooms.ui.FinishActivity
import chat.rocket.android.chatrooms.ui.PostImagePathEvent
import chat.rocket.android.chatrooms.ui.ScrollToNewChatEvent
import chat.rocket.android.chatrooms.ui.StartRemindChatroomNew
import chat.rocket.android.chatrooms.widet.SharePrefrenceUtil
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainPresenter
import chat.rocket.android.main.widet.SrcviewPager
import chat.rocket.android.mine.ui.MineFragment
import chat.rocket.android.organization.adapter.AdapterFragment
import chat.rocket.android.organization.ui.OrganizationFragment
import chat.rocket.android.push.refreshPushToken
import chat.rocket.android.service.NetworkChangeReceiver
import chat.rocket.android.tinbean.CheckVersionBean
import chat.rocket.android.tintools.UrlUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.HomeKeyListener
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity
import chat.rocket.android.widget.AgreementUIDialog
import chat.rocket.android.widget.UpDataUIDialog
import chat.rocket.android.workspace.ui.WorkSpaceFragment

import com.elnolor.library.tool.SPUtils
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvefen.DownLoadManage
import com.solvefen.StorageUtils
import com.solvefen.UpdateDialog

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlin.system.exitProcess

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import timber.log.Timber

/**
 * Provides the two dispatching injectors to hosted activities and fragments, lets the presenter
 * change the locale through AppLanguageView, and takes update dialog callbacks, of which only
 * clickExit has a body.
 */
class NewMainActivity : AppCompatActivity(), HasActivityInjector, HasSupportFragmentInjector,
        AppLanguageView, UpdateDialog.IUpdateClick {
    /**
     * Returned by activityInjector; filled by AndroidInjection.inject in onCreate, which runs
     * before super.onCreate so restored fragments can already be injected.
     */
    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Source of the user id and token that onCreate copies into the preference-backed fields
     * below.
     */
    @Inject
    lateinit var localRepository: LocalRepository
    @Inject
    lateinit var presenter: MainPresenter
    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Key under which SPUtils keeps the update level (data.r) of the last update dialog; the
     * install dialog's negative button reads it back and exits the app when it is 2.
     */
    private val updateStatus = "updateStatus"

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    /**
     * Taken from the launch intent in onCreate; deep links arriving later through onNewIntent go
     * straight to the chat rooms fragment instead.
     */
    private var deepLinkInfo: DeepLinkInfo? = null
    /**
     * The Preference delegates persist these values; onCreate overwrites both with the values in
     * localRepository, or with an empty string when a key is absent.
     */
    private var xAuthToken: String by Preference("x_auth_token", "")
    private var xAuthUserId: String by Preference("x_auth_user_id", "")
    /**
     * Written only when the launch intent carries a non-empty room id, so an earlier stored value
     * survives launches without one.
     */
    private var bundleChatRoomId: String by Preference("BUNDLE_CHAT_ROOM_ID", "")
    /**
     * Drives initTabStrings, getFragments and the navigator's getCount together; all three must
     * see the same value, or titles, pages and tab count disagree. With the default false there
     * are three tabs.
     */
    internal var hasFindPermission: Boolean by Preference("hasFindPermission", false)
        private set

    /**
     * 标签资源
     */
    lateinit var mNavChooseStrings: Array<String>
    /**
     * Icons shown in onDeselected, indexed by tab position, for the three-tab layout; mNavImages
     * holds the onSelected icons for the same positions.
     */
    internal val mNavChooseImages = intArrayOf(R.mipmap.tab_message,
            R.mipmap.tab_org, R.mipmap.tab_mine)
    internal val mNavImages = intArrayOf(R.mipmap.tab_message_choosed,
            R.mipmap.tab_org_choosed, R.mipmap.tab_mine_choosed)

    /**
     * Four-tab versions of the two icon arrays, used when hasFindPermission is true; the third
     * entry belongs to the workspace page that getFragments inserts.
     */
    internal val mNav4ChooseImages = intArrayOf(R.mipmap.tab_message,
            R.mipmap.tab_org, R.mipmap.tab_find, R.mipmap.tab_mine)
    internal val mNav4Images = intArrayOf(R.mipmap.tab_message_choosed,
            R.mipmap.tab_org_choosed, R.mipmap.tab_find_choosed, R.mipmap.tab_mine_choosed)

    private var oldViewPagerItem = 0
    private var isFirstLoadVersion148: Boolean by Preference("isFirstLoadVersion148", true)
    private var findWebUrl: String by Preference("findWebUrl", "")
    /**
     * Badge view taken from tab 0's title view when the navigator builds it; stays null until
     * initIndicator has laid out the tabs.
     */
    var text_unread_messages: TextView? = null

    override fun loadFindPermission(hasPermission: Boolean, url: String, isAuthenticated: Boolean) {
    }

    /**
     * Compared with the server's version in inStall; when they match and the update level is not
     * 2, no update dialog appears.
     */
    private var currentVersion: String by Preference("update_current_version", "")
    var upDataDialog: UpDataUIDialog? = null

    /**
     * Set when the user starts a download from the update dialog; onResume then skips checkVersion
     * so the dialog does not come back. Nothing in this class sets it back to false.
     */
    private var isDownloading = false

    /**
     * Skipped for the username "test". Otherwise it posts to the update URL, parses the body into
     * CheckVersionBean and passes data to inStall only when code equals "0000". The request is
     * tagged with this activity so onDestroy can cancel it.
     */
    private fun checkVersion() {

        if (userHelper.username() == "test") {
            return
        }

        OkGo.post<String>(UrlUtil.getUpdateUrl(baseContext, 0))
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>) {
                        try {
                            // Any exception thrown while parsing or inside inStall is caught and
                            // dropped, so a malformed reply just shows nothing.
                            val versionCode = Gson().fromJson(response.body().toString(), CheckVersionBean::class.java)
                            if ("0000" == versionCode.code) {
                                inStall(versionCode.data)
                            }

                        } catch (e: Exception) {
                        }

                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
    }

    /**
     * Set only when the user confirms the install prompt; onActivityResult for
     * REQUEST_CODE_VERSION_UPDATE finishes the activity when it is true.
     */
    private var isMustStatus = false //是否为强制更新、强制重新安装

    /**
     * Takes one of two paths. If an archive at the fixed download path reports versionName equal
     * to data.v and matching signatures, it asks to install that file. Otherwise it deletes any
     * archive found and, unless r is 0, shows the update dialog when ut is 1. Example: server v
     * "2.1" with a stored 2.1 archive signed like this app gives the install prompt; a stored 2.0
     * archive is deleted instead.
     */
    private fun inStall(data: CheckVersionBean.DataBean) {
        val apkPath = "/sdcard/Download/tinchat.apk"
        @Suppress("DEPRECATION")
        val packageInfo = packageManager.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES or PackageManager.GET_SIGNATURES)
        // packageInfo为null，说明手机没有下载apk
        if (packageInfo != null && packageInfo.versionName.equals(data.v) && isSignedLikeThisApp(packageInfo)) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.newUpdateAvailable)
                    .setMessage("新版本已经准备好，请问是否马上安装？")
                    .setPositiveButton("是", DialogInterface.OnClickListener { di, i ->
                        @Suppress("DEPRECATION")
                        val archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES)
                        // The archive is checked again on confirmation because the file may have
                        // changed between showing the dialog and the tap; any mismatch makes the
                        // button do nothing.
                        if (archiveInfo == null || archiveInfo.versionName != data.v || !isSignedLikeThisApp(archiveInfo)) {
                            return@OnClickListener
                        }
                        // The code's own comment marks r == 2 as an immediate update; the value is
                        // kept for onActivityResult.
                        isMustStatus = data.r == 2 //立即更新
                        val intent = Intent(Intent.ACTION_VIEW)
                        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                            val uri = FileProvider.getUriForFile(baseContext,
                                    packageName + ".fileProvider",
                                    File(apkPath)) //指定我们要安装的apk文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //加入标志
                            intent.setDataAndType(uri, "application/vnd.android.package-archive")

                        } else {
                            intent.setDataAndType(Uri.parse("file://$apkPath"), "application/vnd.android.package-archive")
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Started for a result so onActivityResult can close the app after a
                        // forced update.
                        startActivityForResult(intent, REQUEST_CODE_VERSION_UPDATE)
                    })
                    .setNegativeButton("否", DialogInterface.OnClickListener { di, i ->

                        val status = SPUtils.getInt(applicationContext, updateStatus, 0)
                        // Reads the level saved by an earlier update dialog, 0 when none was
                        // saved.
                        if (status == 2) {
                            System.exit(0)
                            (application as RocketChatApplication).exit()
                        }
                    })
                    .setCancelable(false)
                    .show()

        } else {
            // An archive that failed the version or signature test is removed so it is not offered
            // again.
            if (packageInfo != null) {
                StorageUtils.deleteFile(apkPath)
            }
            if (data.r == 0) {
                return
            }
            if (data.ut == 1) {
                try {
                    // Parses the string form of data as JSON; if it is not JSON, or a key among c,
                    // u, r and v is missing, the JSONException is caught below and no dialog
                    // appears.
                    val jsonObject = JSONObject(data.toString())
                    val msgtext = jsonObject.getString("c")
                    val url = jsonObject.getString("u")
                    val upStatus = jsonObject.getInt("r")
                    val version = jsonObject.getString("v")

                    // An already recorded matching version suppresses the dialog unless the level
                    // is 2, so a forced update is always shown.
                    if (isNotNullNorEmpty(currentVersion)
                            && currentVersion == version
                            && upStatus != 2) {
                        return
                    }
                    // Saved before showing the dialog so the install prompt's negative button can
                    // later tell a forced update.
                    SPUtils.putInt(applicationContext, updateStatus, data.r)
                    // The button dismisses the dialog, starts DownLoadManage with the level and
                    // URL, and sets isDownloading. close() finishes this activity.
                    upDataDialog = object : UpDataUIDialog(this@NewMainActivity, upStatus, version, View.OnClickListener {
                        upDataDialog?.dismiss()
                        DownLoadManage(upStatus, url, this@NewMainActivity)
                        isDownloading = true
                    }, msgtext) {
                        override fun close() {
                            finish()
                        }
                    }
                    upDataDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * True only when the package names match and the archive's signature set equals the installed
     * app's. Missing signatures or a failed lookup give false. Sets of char strings are compared,
     * so order and duplicates do not matter. Example: one signature equal to the installed one
     * gives true; a different signing key gives false.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(archiveInfo: PackageInfo): Boolean {
        if (archiveInfo.packageName != packageName) return false
        val archiveSignatures = archiveInfo.signatures ?: return false
        if (archiveSignatures.isEmpty()) return false
        val installedSignatures = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return false
        return archiveSignatures.map { it.toCharsString() }.toSet() ==
                installedSignatures.map { it.toCharsString() }.toSet()
    }

    /**
     * Shown only when the app's notifications are disabled; the positive button picks a settings
     * intent by API level.
     */
    private fun showNoticeDialog() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            val builder = AlertDialog.Builder(this)
                    .setTitle("推送没打开")
                    .setMessage("好多消息没法及时告诉你")
                    .setNegativeButton("不打开") { p0, _ -> p0.cancel() }
                    .setPositiveButton("前往开启") { p0, _ ->
                        p0.cancel()
                        val intent = Intent()
                        // From Android O the package goes in the platform's APP_PACKAGE extra;
                        // before that the app_package and app_uid extras are used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }
            // Button colours are set after show() because AlertDialog creates its buttons only
            // then; getButton returns null earlier.
            val dialog = builder.create()
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }
    }

    /**
     * Passes the deep link to the fragment with tag "ChatRoomsFragment"; if no such fragment is
     * found the link is dropped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getParcelableExtra<DeepLinkInfo>("deep_link_info")?.let {
            val chatRoomsFragment = supportFragmentManager.findFragmentByTag("ChatRoomsFragment") as? ChatRoomsFragment
            chatRoomsFragment?.processDeepLink(it)
        }
    }

    @SuppressLint("ServiceCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the injected fields and injectors exist
        // when fragments are restored.
        AndroidInjection.inject(this)
        DisplayUtil.setStatusBarFullTransparent(this)
        DisplayUtil.setAndroidNativeLightStatusBar(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)

        // Consent flag; agreementTip shows the blocking consent dialog when it is false.
        val read = SharePrefrenceUtil.getInstance()
                .read("agreement_read_key", false) as Boolean

        agreementTip(read)

        // EventBus throws if an object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        refreshPushToken()
        deepLinkInfo = intent.getParcelableExtra("deep_link_info")
        xAuthUserId = localRepository.get("_chatrooms_userid") ?: ""
        xAuthToken = localRepository.get("_chatrooms_token") ?: ""
        presenter.connect()
        presenter.getAppLanguage()
        presenter.removeOldAccount()
        presenter.saveNewAccount()
        // May be null; it is still passed to clearNotificationsForChatRoom even when empty.
        val chatRoomId = intent.getStringExtra("INTENT_CHAT_ROOM_ID")
        if (isNotNullNorEmpty(chatRoomId)) {
            bundleChatRoomId = chatRoomId
        }

        presenter.clearNotificationsForChatRoom(chatRoomId)

        // Order matters: initIndicator ends by selecting page 0, whose onSelected reads the
        // lateinit mNavChooseStrings; without initTabStrings first that read would throw.
        initTabStrings()
        initIndicator()

        // Keeping as many pages offscreen as there are tabs means no tab's fragment is destroyed
        // while switching.
        findViewById<SrcviewPager>(R.id.viewPager).offscreenPageLimit = mNavChooseStrings.size
        showNoticeDialog()
        // When the permission requires the dynamic application, such as android6.0
        RxPermissions.getInstance(this).request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            // The combined result is true only when all three permissions were granted; any
            // refusal shows the toast.
            if (!it) {
                showToast(this, getString(R.string.toast_rejected_permission_tips))
            }
        }
        // presenter.clientId runs only when both phone permissions are granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
                .subscribe { permission ->
                    if (permission) {
                        presenter.clientId(this)
                    }
                }
        // BIND_AUTO_CREATE starts the sound service and keeps it bound for this activity's
        // lifetime; onDestroy unbinds with the same conn.
        val intent = Intent(this, SoundPoolService::class.java)
        bindService(intent, conn, Context.BIND_AUTO_CREATE)

        val hasReadLocation = SharePrefrenceUtil.getInstance()
                .read("agreement_read_location_key", false) as Boolean

        // Runs when the location agreement flag is still false.
        if (!hasReadLocation) {
            privacyCompliance()
        }

    }

    /**
     * Shows the consent dialog when not yet accepted; closing it finishes the activity.
     */
    @SuppressLint("CheckResult")
    private fun agreementTip(read: Boolean) {
        if (!read) {
            agreementUIDialog = object : AgreementUIDialog(this@NewMainActivity as Activity) {
                override fun close() {
                    finish()
                }
            }
            agreementUIDialog!!.show()

        }
    }

    /**
     * Four titles with the find tab in third place, or three without it, in the same order as
     * getFragments.
     */
    fun initTabStrings() {
        mNavChooseStrings = if (hasFindPermission) {
            arrayOf(getString(R.string.msg_share_this_app), getString(R.string.msg_administration), getString(R.string.find), getString(R.string.me))
        } else {
            arrayOf(getString(R.string.msg_share_this_app), getString(R.string.msg_administration), getString(R.string.me))
        }
    }

    /**
     * Builds a Locale with or without the country, e.g. ("zh", "CN") gives zh_CN, makes it the
     * default, and applies it to this activity's resources, so later getString calls use it.
     */
    override fun updateLanguage(language: String, country: String?) {
        val locale = if (country != null) Locale(language, country) else Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList(locale))
        } else {
            config.locale = locale
        }
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * The receiver is created and registered on every resume and unregistered in onPause, so
     * registrations stay paired.
     */
    override fun onResume() {
        presenter.reConnect()
        clearAppNotifications()
        if (!isDownloading) {
            checkVersion()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mNetworkChangeReceiver = NetworkChangeReceiver()
        registerReceiver(mNetworkChangeReceiver, intentFilter)
        super.onResume()
    }

    /**
     * The field is cleared after unregistering so a pause without a matching registration cannot
     * unregister twice.
     */
    override fun onPause() {
        mNetworkChangeReceiver?.let {
            unregisterReceiver(it)
            mNetworkChangeReceiver = null
        }
        super.onPause()
    }

    /**
     * Builds the pager adapter from getFragments and a navigator whose tab count comes from the
     * same flag. Adjust mode spreads the titles evenly across the width.
     */
    private fun initIndicator() {
        if (findViewById<SrcviewPager>(R.id.viewPager) == null) {
            return
        }
        val commonNavigator = CommonNavigator(this@NewMainActivity)
        findViewById<SrcviewPager>(R.id.viewPager).adapter = AdapterFragment(this.supportFragmentManager, getFragments())
        commonNavigator.isAdjustMode = true
        commonNavigator.setReselectWhenLayout(false)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Must equal the fragment count: 4 with the workspace page, 3 without.
                return if (hasFindPermission) mNav4Images.size else mNavImages.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.app_home_nav_bottom)
                val ivIcon = commonPagerTitleView.findViewById<ImageView>(R.id.iv_icon)
                val tvName = commonPagerTitleView.findViewById<TextView>(R.id.tv_name)
                // Only the first tab carries the unread message badge.
                if (index == 0) {
                    //未读消息
                    text_unread_messages = commonPagerTitleView.findViewById(R.id.text_unread_messages)
                }
                commonPagerTitleView.setOnClickListener {
                    findViewById<SrcviewPager>(R.id.viewPager).currentItem = index
                    if (index == 0) {

                        // Double tap on tab 0: a tap within 350 ms of the last posts
                        // ScrollToNewChatEvent and resets the time to 0. Example: taps at 1000 and
                        // 1200 post the event; a tap at 1500 is then far from 0 and only stores
                        // 1500.
                        clickTimeMills = if (System.currentTimeMillis() - clickTimeMills < 350) {
                            EventBus.getDefault().post(ScrollToNewChatEvent(0))
                            0L
                        } else {
                            System.currentTimeMillis()

                        }
                    }
                }
                // Selection swaps between the two icon arrays for the current layout and switches
                // the text colour; the title text is the same in both states.
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        if (hasFindPermission) {
                            ivIcon.setImageResource(mNav4Images[index])
                        } else {
                            ivIcon.setImageResource(mNavImages[index])
                        }
                        tvName.text = mNavChooseStrings[index]
                        tvName.setTextColor(resources.getColor(R.color.blue_306fcd))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        if (hasFindPermission) {
                            ivIcon.setImageResource(mNav4ChooseImages[index])
                        } else {
                            ivIcon.setImageResource(mNavChooseImages[index])
                        }
                        tvName.text = mNavChooseStrings[index]
                        tvName.setTextColor(resources.getColor(R.color.color_22))

                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                return commonPagerTitleView
            }

            // No line indicator is drawn under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // ViewPagerHelper only forwards later pager callbacks, so page 0 is selected and scrolled
        // by hand to show the first tab highlighted.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<SrcviewPager>(R.id.viewPager))
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(0)
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(0, 0f, 0)
    }

    private var clickTimeMills = 0L

    /**
     * Page order must match the titles and icon arrays: chat rooms, organization, workspace when
     * permitted, then mine.
     */
    private fun getFragments(): MutableList<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(ChatRoomsFragment())
        list.add(OrganizationFragment())
        if (hasFindPermission) {
            list.add(WorkSpaceFragment())
        }
        list.add(MineFragment())
        return list
    }

    /**
     * Cancels every notification this app has posted, not only those of one room.
     */
    private fun clearAppNotifications() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Empty callbacks; the object exists only to hold the binding made in onCreate.
     */
    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }
    }

    //授权页
    var agreementUIDialog: AgreementUIDialog? = null

    /**
     * Ends the whole process, not just this activity.
     */
    override fun clickExit() {
        exitProcess(0)
    }

    override fun clickCancel() {

    }

    override fun clickWebUpdate(webUrl: String?) {

    }

    override fun clickUpdate(isMovein: Boolean?) {

    }

    /**
     * A URL scan result opens the web view activity; any other scan type is handed to
     * DisPlayActivity under the RESULT key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                val obj: HmsScan = resultData!!.getParcelableExtra(RESULT)
                if (obj != null) {
                    if (obj.scanTypeForm == HmsScan.URL_FORM) {
                        startActivity(Intent(this, ScanQrCodeWebViewActivity::class.java).putExtra("url", (obj as HmsScan?)!!.originalValue))

                    } else {
                        val intent = Intent(this, DisPlayActivity::class.java)
                        intent.putExtra(RESULT, obj as Parcelable)
                        startActivity(intent)
                    }
                }
            }
        }
        // Checked outside the RESULT_OK test, so a forced update finishes the activity whatever
        // the installer returns.
        if (requestCode == REQUEST_CODE_VERSION_UPDATE) {
            if (isMustStatus) {
                finish()
            }
        }
    }

    /**
     * From Android O the app must be allowed to install packages; when it is not, a toast shows
     * and the settings screen opens.
     */
    private fun check() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val b = baseContext.packageManager.canRequestPackageInstalls()
            if (!b) {
                showToast(this, getString(R.string.toast_installation_need))
                //引导用户到设置中去进行设置
                startInstallPermissionSettingActivity()
            }

        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    private fun startInstallPermissionSettingActivity() {
        // No package URI is given, so this opens the general list of apps allowed to install
        // unknown apps.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Kept apart from REQUEST_CODE_SCAN_ONE (1) so onActivityResult can tell the two requests
     * apart.
     */
    private val REQUEST_CODE_VERSION_UPDATE = 2001

    /**
     * Type 3 recreates and type 4 finishes the activity; other types are ignored. The bare
     * recreate() call inside resolves to Activity's no-argument method, not this overload.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) //在ui线程执行
    fun recreate(event: FinishActivity) {
        when (event.type) {
            3 -> {
                recreate()
            }
            4 -> {
                finish()
            }
        }
    }

    /**
     * Hands the received image path to the presenter for upload.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) //在ui线程执行
    fun postImagePathEvent(event: PostImagePathEvent) {
        Timber.e("postImagePathEvent : 收到图片地址: " + event.imagePath)

        presenter.uploadScreenShotImage(event.imagePath)
    }

    /**
     * Key used both to read the scan result and to pass it on to DisPlayActivity.
     */
    val RESULT = "SCAN_RESULT"

    private val REQUEST_CODE_SCAN_ONE = 0X01

    //新通知
    @Subscribe(priority = 1, threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) //在ui线程执行
    fun startRemindChatroomNew(event: StartRemindChatroomNew) {
        // With priority 1 this subscriber gets the event before default-priority subscribers; it
        // opens the room only when the id is non-empty, with room type "p".
        if (isNotNullNorEmpty(event.roomId)) {
            startActivity(chatRoomllIntent(
                    this,
                    event.roomId ?: "",
                    event.roomName ?: "",
                    "p",
                    false,
                    System.currentTimeMillis(),
                    false,
                    false, false, null,
                    null, null
            )
            )
        }
    }


    /**
     * Undoes onCreate's registration and binding, and cancels any version check still tagged with
     * this activity so its callback cannot run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unbindService(conn)
        OkGo.getInstance().cancelTag(this)
    }

    /**
     * Back finishes this activity directly after stopping a HomeKeyListener built here.
     */
    override fun onBackPressed() {
        HomeKeyListener(this).stopWatch()
        finish()
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when the touch falls outside the focused
     * EditText; the event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断当前触摸的区域是不是EditText和它的兄弟Button等其他View
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // True only when the focused view is an EditText and the touch is outside its window
        // rectangle; points on the edge count as outside because the comparisons are strict.
        // Example: field at left 0, top 1500, size 1080x120: y=800 gives true, y=1550 gives false.
        if (v != null) {
            if (v !is EditText) {
                return false
            }
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1] //如果超出范围，返回true，隐藏键盘，否则不隐藏键盘
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }


    /**
     * Non-null only between onResume and onPause.
     */
    protected var mNetworkChangeReceiver: NetworkChangeReceiver? = null


    private fun privacyCompliance() {
    }


}
