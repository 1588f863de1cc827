/*
 * Updates the chat-rooms fragment's connection status label when the socket State changes,
 * comparing against lastConnectionState so a repeated state is ignored. On Connected it stops and
 * hides the rotating loading icon and schedules dismissConnectionState; on Disconnected it shows
 * and spins that icon and asks the presenter to reconnect. Nothing runs without an activity, view
 * and context.
 */
package chat.rocket.android.chatrooms.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.core.internal.realtime.socket.model.State
import timber.log.Timber

internal fun ChatRoomsFragment.showConnectionStateUi(state: State)=activity?.let {
    if(view != null && context != null) {
        // The rotation is loaded on every call, but only the Disconnected branch starts it; the
        // linear interpolator keeps the spin at a constant speed.
        val rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim_loading)
        val interpolator = LinearInterpolator()
        rotateAnimation.setInterpolator(interpolator)

        // A repeated state skips both the label update and the side effects, so reConnect is not
        // called again while the last shown state is still Disconnected.
        if (state != lastConnectionState) {

            val stateString = when (state) {
                is State.Connected -> {
                    requireView().findViewById<ImageView>(R.id.iv_loading).clearAnimation()
                    requireView().findViewById<ImageView>(R.id.iv_loading).visibility =
                        View.GONE
                    Timber.e("已断线 执行断线重连...Connected..........")
                    // The connected text stays on screen for 2000 ms before the handler runs
                    // dismissConnectionState.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            dismissConnectionState.run()
                        }
                    }, 2000)
                    getString(R.string.status_connected)
                }
                is State.Connecting -> getString(R.string.status_connecting)
                is State.Authenticating -> getString(R.string.status_authenticating)
                is State.Disconnecting -> getString(R.string.status_disconnecting)
                is State.Disconnected -> {
                    requireView().findViewById<ImageView>(R.id.iv_loading).visibility =
                        View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_loading)
                        .startAnimation(rotateAnimation)

                    presenter.reConnect()
                    Timber.e("已断线 执行断线重连...Disconnected..........")
                    getString(R.string.status_disconnected)
                }
                is State.Waiting -> getString(R.string.status_waiting, state.seconds)
                is State.Created -> ""
            }
            requireView().findViewById<TextView>(R.id.text_connection_status).text = stateString
            // Recording the state here is what makes the next identical state a no-op.
            lastConnectionState = state
            val isConnected = lastConnectionState is State.Connected
        }
    }

}
