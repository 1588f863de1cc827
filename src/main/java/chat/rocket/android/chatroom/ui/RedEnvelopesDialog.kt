/*
 * Shows a full-screen dialog for one red-packet message, filling the sender's avatar, name and
 * note from the MessageUiModel. It then shows either an already-taken message or an open button,
 * depending on state. Tapping the open button sets opening, swaps the button to an animated image
 * and posts a grab request carrying the stored auth headers. On success a timer waits 1.2 seconds,
 * posts a PlaySound event and opens the details screen. On failure the static image comes back and
 * a toast is shown. The opening flag is shared with the details link, so neither acts while a grab
 * is in flight.
 */
package chat.rocket.android.chatroom.ui

import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.GetRedPacketBean
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.toErrorCode
import chat.rocket.android.chatrooms.ui.PlaySound
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.Preference
import chat.rocket.android.util.ToastHelper

import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.util.Timer
import java.util.TimerTask

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Values are held only in constructor fields. A roomType of "d" selects the direct-chat path. A
 * state of 0 or 1 hides the open button, and any other value, including the default -1, shows it.
 */
class RedEnvelopesDialog(
    var data: MessageUiModel,
    var roomType: String?,
    var state: Int? = -1
) : DialogFragment() {
    /**
     * True from a tap on the open button until the grab result is handled; while it is true, taps
     * on both the open button and the details text are ignored.
     */
    var opening = false
    lateinit var soundPool: SoundPool
    var voiceId:Int = 0

    companion object {
        private const val EXTRA_CONTENT = "EXTRA_CONTENT"
        /**
         * Passes straight through to the constructor and writes no Bundle, so the values exist
         * only in this instance's fields.
         */
        fun newInstance(
            data: MessageUiModel,
            roomType: String?,
            state: Int? = -1
        ): RedEnvelopesDialog {
            return RedEnvelopesDialog(data, roomType, state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_open_red_envelopes,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.style_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Window size can only be changed once the dialog exists, so it is set here. The window is
     * made MATCH_PARENT both ways and centred, and the status bar is made transparent so the
     * dialog covers the whole screen. The dialog!! and window!! calls require the fragment to be
     * shown as a dialog.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog!!.window!!.let {
            val params = it.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity= Gravity.CENTER;
            it.attributes = params
            DisplayUtil.setStatusBarFullTransparent(it)
        }
    }

    /**
     * Fills the static content first, then wires the details link. The when on state decides
     * whether the open button is visible and clickable at all.
     */
    private fun initView() {
        requireView().findViewById<SimpleDraweeView>(R.id.avatar_sender_red_envelopes_dialog)
            .setImageURI(data.avatar)
        requireView().findViewById<TextView>(R.id.sender_name_red_envelopes_dialog).text =
            getString(
                R.string.dialog_sender_red_envelopes,
                data.senderName
            )
        // Falls back to the default title when redPacket or its note is null.
        requireView().findViewById<TextView>(R.id.content_red_envelopes_dialog).text =
            data.redPacket?.note ?: getString(R.string.default_title_red_envelopes)
        requireView().findViewById<ImageView>(R.id.dialog_close_red_envelopes)
            .setOnClickListener { dismiss() }
        // Direct rooms hide the details link. In other rooms it opens the group details screen for
        // redId, or for an empty id when redPacket is null, and then closes this dialog.
        if (roomType == "d") {
            requireView().findViewById<TextView>(R.id.details_red_envelopes_dialog)
                .visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.details_red_envelopes_dialog)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.details_red_envelopes_dialog)
                .setOnClickListener {
                    if (opening)return@setOnClickListener
                    if (roomType == "d") {
                        startActivity(
                            context?.redPacketDetailsIntent(
                                data.redPacket?.redId ?: ""
                            )
                        )
                    } else {
                        startActivity(
                            context?.groupRedPacketDetailsIntent(
                                data.redPacket?.redId ?: ""
                            )
                        )
                    }
                    dismiss()
                }
        }
        //0红包拼手气已经领完了1红包已经领完了
        when (state) {
            // States 0 and 1 differ only in the message text; both hide the open button, so no
            // grab can be started.
            0 -> {
                requireView().findViewById<TextView>(R.id.content_red_envelopes_dialog).text =
                    getString(R.string.empty_red_envelopes)
                requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
                    .visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.content_red_envelopes_dialog).text =
                    getString(R.string.late_red_envelopes)
                requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
                    .visibility = View.INVISIBLE
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
                    .visibility = View.VISIBLE
                // Width and height are read at tap time, while the static image is still showing.
                // They are passed on so that a failure can reload the static image at that same
                // size over the animated one.
                requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
                    .setOnClickListener {
                        if (opening)return@setOnClickListener
                        opening = true
                        Glide.with(requireContext()).load(R.drawable.open_rp).into(requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog))
                        getRedPacket(
                            requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog).width,
                            requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog).height,
                        )
                    }
            }
        }

    }

    /**
     * Posts a JSON body with redId and msgId, along with the token and user id read through
     * Preference. The result is handled in the callback below, which always runs the view-touching
     * branches behind an isAdded check, except for the timer path.
     */
    private fun getRedPacket(width: Int,height: Int) {
        var xAuthToken: String by Preference("x_auth_token", "")
        var xAuthUserId: String by Preference("x_auth_user_id", "")
        val jsonObject = JSONObject()
        // If redPacket is null, JSONObject.put with a null value leaves redId out of the body.
        jsonObject.put("redId", data.redPacket?.redId)
        jsonObject.put("msgId", data.messageId)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObject.toString()
        )
        // Tagged with this dialog instance. The User-Agent combines the device model and the
        // Android release.
        OkGo.post<String>("https://chat.example:33000/api/v1/redpacket.grab").tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers(
                "X-Auth-Token",
                xAuthToken
            )
            .headers(
                "X-User-Id",
                xAuthUserId
            )
            .upRequestBody(body)
            .execute(object : StringCallback() {
                // OkGo calls this when a response arrives, but isSuccessful is still checked; a
                // non-success status takes the same restore-and-toast path as onError.
                override fun onSuccess(response: Response<String>?) {
                    if (response?.isSuccessful==true) {
                        // The body is parsed into GetRedPacketBean, and its success flag decides
                        // between the delayed-navigation path and the error-code path.
                        val packetBean =
                            Gson().fromJson(response.body().toString(), GetRedPacketBean::class.java)
                        if (packetBean.success) {
                            // The 1200 ms delay lets the animated open image play before leaving.
                            // The try/catch resets opening if startActivity or dismiss throws,
                            // such as when the fragment is no longer attached. The finally block
                            // cancels the timer, so the task runs once and the timer's thread
                            // ends.
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    try {
                                        EventBus.getDefault()
                                            .post(PlaySound(R.raw.coins))
                                        if (roomType == "d") {
                                            startActivity(
                                                context?.redPacketDetailsIntent(
                                                    data.redPacket?.redId ?: "",
                                                    true
                                                )
                                            )
                                        } else {
                                            startActivity(
                                                context?.groupRedPacketDetailsIntent(
                                                    data.redPacket?.redId ?: "",
                                                    true
                                                )
                                            )
                                        }
                                        dismiss()
                                        opening = false
                                    }catch (e:Exception){
                                        opening = false
                                    } finally {
                                        timer.cancel()
                                    }
                                }
                            }, 1200L)

                        } else {
                            // The response can arrive after the dialog is gone, and requireView or
                            // requireContext would then throw.
                            if (!isAdded || view == null) return
                            // ERROR_12 and ERROR_14 show the exhausted message and hide the button
                            // while leaving opening true, so no further taps act. Any other code
                            // restores the button and clears opening so the user can retry.
                            when (packetBean.code?.toErrorCode()) {
                                GetRedPacketBean.ErrorCode.ERROR_12, GetRedPacketBean.ErrorCode.ERROR_14 -> {
                                    requireView().findViewById<TextView>(R.id.content_red_envelopes_dialog).text =
                                        getString(R.string.empty_red_envelopes)
                                    requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
                                        .visibility = View.INVISIBLE
                                }
                                else -> {
                                    // override(width, height) reloads the static image at the size
                                    // the button had when tapped.
                                    Glide.with(requireContext()).load(R.drawable.ic_open_red_envelopes).override(width,height).into(requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog))
                                    opening = false
                                    ToastHelper.showMsg(
                                        getString(R.string.error_red_envelopes),
                                        context
                                    )
                                }
                            }
                        }
                    } else {
                        // Same guard as above: a late response after dismissal must not touch the
                        // view.
                        if (!isAdded || view == null) return
                        Glide.with(requireContext()).load(R.drawable.ic_open_red_envelopes).override(width,height).into(requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog))
                        opening = false
                        ToastHelper.showMsg(
                            getString(R.string.error_red_envelopes),
                            context
                        )
                    }
                }

                // Failure callback from OkGo. super runs first, then the same attached-view guard,
                // image restore, opening reset and toast as a failed response.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    if (!isAdded || view == null) return
                    Glide.with(requireContext()).load(R.drawable.ic_open_red_envelopes).override(width,height).into(requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog))
                    opening = false
                    ToastHelper.showMsg(getString(R.string.error_red_envelopes), context)
                }
            })
    }
}
