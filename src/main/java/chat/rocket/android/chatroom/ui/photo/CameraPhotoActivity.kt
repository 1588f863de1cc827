/*
 * Opens a full-screen camera view for taking a still photo and hands the image back to whichever
 * activity launched it. initView reads the cache directory and then checks camera, storage and
 * microphone permissions; startCamera sets up the view and its listeners only once those
 * permissions are held or granted. A captured bitmap, or the first frame of a recorded clip, goes
 * to finishSelect, which sets RESULT_OK, passes the bitmap to the static
 * MediaTempListener.listener and closes the screen. onDestroy releases that shared listener, so
 * the caller has to take the bitmap inside its callback.
 */
package chat.rocket.android.chatroom.ui.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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

class CameraPhotoActivity : BaseActivity() {
    private val TAG = CameraPhotoActivity::class.java.getName()
    /**
     * Cache directory from FileUtil, set in initView and later given to the camera view as its
     * save path.
     */
    private var fileCachePath: String ?= null
    private val IMAGE_CROP_CODE = 1
    private var tempVideoFile: File? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_camera_video
    }

    override fun initView() {
        // This has to run before checkPermissionAndStart, because startCamera reads the path
        // straight away when the permissions are already held.
        fileCachePath= FileUtil.getCachePath(this)
        checkPermissionAndStart()
    }

    private fun checkPermissionAndStart() {
        val permissions = DVPermissionUtils.arrayConcatAll(
            DVPermissionUtils.PERMISSION_CAMERA,
            DVPermissionUtils.PERMISSION_FILE_STORAGE,
            DVPermissionUtils.PERMISSION_MICROPHONE
        )
        // If any of the three permission groups is missing, the camera starts from the grant
        // callback instead. A denial shows a toast and finishes without calling setResult, so the
        // launcher gets the default cancelled result.
        if (!DVPermissionUtils.verifyHasPermission(this, permissions)) {//权限校验
            DVPermissionUtils.requestPermissions(
                this, permissions,
                object : DVPermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        startCamera()
                    }

                    override fun onPermissionDenied() {
                        ToastHelper.showMessage(getString(R.string.toast_open_relevant_permission),this@CameraPhotoActivity)
                        finish()
                    }
                })
            return
        }else{
            startCamera()
        }
    }

    override fun initData() {

    }

    private fun startCamera(){
        my_camera_view.setSaveVideoPath(fileCachePath)
        // The value 257 is passed unchanged to the camera view's feature setter; the video screen
        // passes 258 to the same setter.
        my_camera_view.setFeatures(257)
        my_camera_view.setFlashLightEnable(true)
        my_camera_view.setErrorListener(object : ErrorListener {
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
                finishSelect(bitmap)
            }

            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
                // For a recorded clip, only its first frame is returned as the photo; the clip's
                // url is ignored here.
                finishSelect(firstFrame!!)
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

    override fun start() {

    }

    companion object {
        /**
         * Starts the screen for a result; code is the request code that the caller's
         * onActivityResult will receive.
         */
        fun newInstance(context: Activity, code: Int) {
            val intent = Intent(context, CameraPhotoActivity::class.java)
            context.startActivityForResult(intent, code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1, a result other than OK deletes tempVideoFile if it exists and leaves
        // the screen.
        if (requestCode == IMAGE_CROP_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                tempVideoFile?.let {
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

    private fun finishSelect(bitmap: Bitmap) {
        val intent = Intent()
        // The intent stays empty because the bitmap travels through the static listener rather
        // than the result. setResult must come before onBackPressed so the result is in place when
        // the activity finishes.
        setResult(Activity.RESULT_OK, intent)

        if (MediaTempListener.listener != null) {
            MediaTempListener.listener.onSelectPhoto(bitmap)
        }
        onBackPressed()
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared static listener is cleared on every destroy, whether or not a photo was
        // taken.
        MediaTempListener.release()
    }
}
