/*
 * Runs the storage-permission step of attaching a file. It requests write and read external
 * storage through RxPermissions, and when the result arrives it either shows a failure toast or
 * asks the presenter to open file selection.
 */
package chat.rocket.android.chatroom.ui

import android.Manifest
import chat.rocket.android.R
import chat.rocket.android.util.extensions.showToast
import com.tbruyelle.rxpermissions.RxPermissions
import rx.functions.Action1

internal class SetupMessageComposerFilePermissionRunnable(private val setupMessageComposerFileClick: SetupMessageComposerFileClick) : Runnable {
    override fun run() {
        // requireContext throws if the fragment is no longer attached when this delayed task runs.
        RxPermissions.getInstance(setupMessageComposerFileClick.chatRoomFragment.requireContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Action1<Boolean> {
            override fun call(isGranted: Boolean) {
                // isGranted is one combined result for both permissions, so a single refusal is
                // enough to show the toast and skip selectFile.
                if (!isGranted) {
                    setupMessageComposerFileClick.chatRoomFragment.also {
                        it.showToast(it.getString(R.string.toast_failed_permissions))
                    }
                } else {
                    setupMessageComposerFileClick.chatRoomFragment.presenter.selectFile()
                }
            }
        })
    }
}
