/*
 * Opens the same camera layout set up for recording a short clip and returns the saved clip's path
 * to the launcher. As on the photo screen, initView reads the cache directory, and the permission
 * check gates startCamera, which sets recording limits and registers listeners. A finished
 * recording goes to finishSelect, which puts the path in the result intent under "result", passes
 * it as a one-element list to the static MediaTempListener.listener and closes the screen. A still
 * capture is only written as a JPEG into the cache directory and does not end the screen.
 * onDestroy releases the shared listener.
 */
package chat.rocket.android.chatroom.ui.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.util.DVPermissionUtils
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.ToastHelper

import com.mhy.camra.btton.listener.ClickListener
import com.mhy.camra.btton.listener.ErrorListener
import com.mhy.camra.btton.listener.JCameraListener
import com.mhy.camra.btton.listener.MediaTempListener

import kotlinx.android.synthetic.main.activity_camera_video.*

import java.io.File

class CameraVideoActivity : BaseActivity() {
    private val TAG = CameraVideoActivity::class.java.name
    private var fileCachePath: String ?= null
    private val REQUEST_VIDEO = 6
    private var tempVideoFile: File? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_camera_video
    }

    override fun initView() {
        // This must be set before checkPermissionAndStart, since startCamera hands the path to the
        // view at once when permissions are already granted.
        fileCachePath= FileUtil.getCachePath(this)
        checkPermissionAndStart()
    }

    private fun checkPermissionAndStart() {
        val permissions = DVPermissionUtils.arrayConcatAll(
            DVPermissionUtils.PERMISSION_CAMERA,
            DVPermissionUtils.PERMISSION_FILE_STORAGE,
            DVPermissionUtils.PERMISSION_MICROPHONE
        )
        // A missing permission defers startCamera to the grant callback. A denial shows a toast
        // and finishes with no result set, so the launcher sees a cancelled result.
        if (!DVPermissionUtils.verifyHasPermission(this, permissions)) {//权限校验
            DVPermissionUtils.requestPermissions(
                this, permissions,
                object : DVPermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        startCamera()
                    }

                    override fun onPermissionDenied() {
                        ToastHelper.showMessage(getString(R.string.toast_open_relevant_permission),this@CameraVideoActivity)
                        finish()
                    }
                })
            return
        }else{
            startCamera()
        }
    }

    override fun start() {

    }

    override fun initData() {

    }

    private fun startCamera(){
        my_camera_view.setSaveVideoPath(fileCachePath)
        // The value 258 goes to the same feature setter that receives 257 on the photo screen. The
        // duration limit and quality value below are handed to the view as they are.
        my_camera_view.setFeatures(258)
        my_camera_view.setMaxDuration(20)
        my_camera_view.setMediaQuality(2000000)
        my_camera_view.setFlashLightEnable(false)
        my_camera_view.setErrorListener(object : ErrorListener{
            override fun onError() {
                //错误监听
                Log.i(TAG, "open camera error")
            }

            override fun AudioPermissionError() {
                //错误监听
                Log.i(TAG, "AudioPermissionError")
            }
        })
        my_camera_view.setJCameraLisenter(object : JCameraListener{
            override fun captureSuccess(bitmap: Bitmap) {
                Log.i(TAG, "bitmap = " + bitmap.width)
                // The file name is the current time in milliseconds, so a cache path of /cache and
                // a time of 1234 give /cache/1234.jpg.
                val picturePath = fileCachePath + "/" + System.currentTimeMillis() + ".jpg"
                FileUtil.save(bitmap, File(picturePath), Bitmap.CompressFormat.JPEG, false)
            }

            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
                // The recording's url string becomes the returned file path; the first frame is
                // not used.
                finishSelect(url!!)
            }
        })
        my_camera_view.setLeftClickListener(object : ClickListener{
            override fun onClick() {
                onBackPressed()
            }
        })
        my_camera_view.setRightClickListener(object :ClickListener{
            override fun onClick() {
            }
        })
    }

    companion object {
        /**
         * Starts the screen for a result under the caller's request code.
         */
        fun newInstance(context: Activity, code: Int) {
            val intent = Intent(context, CameraVideoActivity::class.java)
            context.startActivityForResult(intent, code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 6, an OK result sends tempVideoFile's path through finishSelect. Any
        // other result deletes that file if it exists and leaves the screen.
        if (requestCode == REQUEST_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                tempVideoFile?.let {
                    finishSelect(it.path)
                }
            } else {
                tempVideoFile?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }
                onBackPressed()
            }
        }
    }

    private fun finishSelect(filePath: String) {
        val intent = Intent()
        // The path is added under the key "result" only when it is non-empty, but RESULT_OK is set
        // in either case, so a caller must handle an OK result that has no extra.
        if (!TextUtils.isEmpty(filePath)) {
            intent.putExtra("result", filePath)
        }
        setResult(Activity.RESULT_OK, intent)
        if (MediaTempListener.listener != null) {
            // The listener takes a list, so the single path is wrapped, for example
            // /cache/clip.mp4 becomes [/cache/clip.mp4].
            val data = arrayListOf<String>(filePath)
            MediaTempListener.listener.onSelectMedia(data)
        }
        // Closing after setResult lets the launcher's onActivityResult receive the intent built
        // above.
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener on every destroy, including a cancel or a permission denial.
        MediaTempListener.release()
    }
}
