/*
 * Turns the system's close-system-dialogs broadcast into home-key callbacks: startWatch registers
 * one receiver that reads the broadcast's reason extra, and stopWatch unregisters it. The listener
 * can be set or replaced at any time, because the receiver reads the field each time a broadcast
 * arrives.
 */
package chat.rocket.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Hears the home and recent-apps keys, which the system announces by closing its dialogs.
 * [startWatch] starts listening and [stopWatch] stops it.
 */
class HomeKeyListener(context: Context) {

    interface OnHomePressedListener {
        fun onHomePressed()
        fun onHomeLongPressed()
    }

    /**
     * Registering and unregistering both go through this one context, so they always pair up. The
     * application context is taken when there is one.
     */
    private val context: Context = context.applicationContext ?: context
    private var listener: OnHomePressedListener? = null
    private var receiver: BroadcastReceiver? = null

    fun setOnHomePressedListener(listener: OnHomePressedListener?) {
        this.listener = listener
    }

    fun startWatch() {
        // A second startWatch call while a receiver is already registered does nothing, so the
        // receiver is never registered twice.
        if (receiver != null) return
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast with any other reason, or with no reason at all, is ignored.
                when (intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)) {
                    SYSTEM_DIALOG_REASON_HOME_KEY -> listener?.onHomePressed()
                    SYSTEM_DIALOG_REASON_RECENT_APPS -> listener?.onHomeLongPressed()
                }
            }
        }
        @Suppress("DEPRECATION")
        context.registerReceiver(newReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        receiver = newReceiver
    }

    /** Stops listening; nothing happens when this listener is not watching. */
    fun stopWatch() {
        receiver?.let { context.unregisterReceiver(it) }
        // Cleared so that a later startWatch registers again. Without this line, the guard in
        // startWatch would skip registering.
        receiver = null
    }

    private companion object {
        const val SYSTEM_DIALOG_REASON_KEY = "reason"
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
    }
}
