/*
 * Shows one user's profile screen from launch extras and lets the user log out from it.
 * newInstence packs a name, an avatar URL and a DetailBean into the intent, and onCreate reads
 * them back into fields. It then calls initView, which fills the bar, the avatar, the status icon
 * and label, the name and the first email. initListener wires two views to one confirmation
 * dialog. Confirming posts LoginOutEvent(1) on the default EventBus and closes the screen.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import chat.rocket.android.R
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.chatrooms.widet.CircleImageView
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.userdetails.di.DetailBean

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class SettingPersonalactivity : AppCompatActivity() {
    /**
     * Each field is set in onCreate from an intent extra and stays null when that extra is absent.
     */
    private var imgurl: String? = null
    private var name: String? = null
    private var token: String? = null
    private var userid: String? = null
    private var roomId: String? = null
    /**
     * The profile source for status and email; safe calls let a null group leave those views
     * blank.
     */
    private var group: DetailBean? = null

    /**
     * Intent extra keys; newInstence writes and onCreate reads only NAME, URL and GROUP.
     */
    companion object {
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_GROUP = "extra_pergroup"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_ROOMID = "extra_roomid"
        /**
         * The group is cast to Serializable, so DetailBean must implement it or this throws
         * ClassCastException before the activity starts.
         */
        fun newInstence(context: Context, name: String, url: String, group: DetailBean) {
            context.startActivity(
                Intent(context, SettingPersonalactivity::class.java)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_GROUP, group as Serializable)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personalsetting)
        imgurl = intent.getStringExtra(EXTRA_URL)
        name = intent.getStringExtra(EXTRA_NAME)
        // The nullable cast turns a missing group extra into null instead of throwing.
        group = intent.getSerializableExtra(EXTRA_GROUP) as DetailBean?
        initView()
        initData()
        initListener()
    }


    fun initView() {
        findViewById<BarStyle4>(R.id.createper_bar).setTitle("个人信息")
        // The back icon on the title bar closes this screen.
        findViewById<BarStyle4>(R.id.createper_bar).displayLeft(
            R.mipmap.ic_back
        ) {
            finish()
        }
        // Skips both memory and disk caches, so the avatar is fetched again on every open; the
        // 14-pixel rounded corners are applied before the image reaches the view.
        Glide
            .with(this)
            .load(imgurl)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        14
                    )
                )
            )
            .into(findViewById<CircleImageView>(R.id.crimage_avatar));
        // 状态信息的设置
        when (group?.userInfo?.status) {
            "online" -> {
                // Each known status sets its own icon and label; for example "busy" shows the busy
                // icon and the text busy.
                findViewById<ImageView>(R.id.image_chat_iconl).setBackgroundResource(R.drawable.ic_status_online_12dp)
                findViewById<TextView>(R.id.nowstatus).setText("online")
            }
            "away" -> {
                findViewById<ImageView>(R.id.image_chat_iconl).setBackgroundResource(R.drawable.ic_status_away_12dp)
                findViewById<TextView>(R.id.nowstatus).setText("away")


            }
            "busy" -> {
                findViewById<ImageView>(R.id.image_chat_iconl).setBackgroundResource(R.drawable.ic_status_busy_12dp)
                findViewById<TextView>(R.id.nowstatus).setText("busy")

            }
            else -> {
                // Any other value, including null when group or userInfo is missing, shows the
                // invisible icon and the raw status text, which is empty for null.
                findViewById<ImageView>(R.id.image_chat_iconl).setBackgroundResource(R.drawable.ic_status_invisible_12dp)
                findViewById<TextView>(R.id.nowstatus).setText(group?.userInfo?.status)

            }

        }


        findViewById<TextView>(R.id.name_one).setText(name)
        // Shows the first email only; a null or empty list makes getOrNull return null, so the
        // field is blank.
        findViewById<TextView>(R.id.youxiang_one).setText(group?.userInfo?.email?.getOrNull(0)?.address)

    }

    fun initData() {


    }

    fun initListener() {
        // The popout row and the logout text both open the same dialog.
        findViewById<LinearLayout>(R.id.popout).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                showLogoutDialog()
            }
        })
        findViewById<TextView>(R.id.text_logout).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                showLogoutDialog()
            }
        })

    }

    /**
     * The positive button broadcasts the logout event and finishes; the negative button only
     * dismisses the dialog and keeps this screen open.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.title_are_you_sure)
            .setPositiveButton(R.string.action_logout) { _, _ ->
                EventBus.getDefault().post(LoginOutEvent(1))
                finish()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()

    }
}
