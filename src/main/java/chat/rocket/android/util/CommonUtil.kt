/*
 * Groups standalone Android helpers that share no state. They cover reflective clearing of input
 * method view references, process and package queries, view and dialog sizing, and conversion
 * between second-based timestamps and text. The rest parse chronometer text, measure the status
 * bar and save a decoded image as a PNG in external storage before broadcasting a media update.
 * Several of them report failure through a fallback value instead of throwing.
 */
package chat.rocket.android.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Field
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

object CommonUtil {

    /**
     * Reads the three private InputMethodManager fields by reflection and sets each one to null if
     * it holds a View created with the given context. A View from any other context ends the loop
     * and leaves later fields unchecked. A field holding null or a non-View is skipped.
     */
    fun fixInputMethodManagerLeak(context: Context) {
        val inputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        var viewField: Field? = null
        var fieldObj: Any?
        for (param in arr) {
            try {
                viewField = inputMethodManager.javaClass.getDeclaredField(param)
                if (!viewField!!.isAccessible) {
                    viewField!!.isAccessible = true
                }
                fieldObj = viewField!!.get(inputMethodManager)
                if (fieldObj is View) {
                    if (fieldObj.context === context) {
                        viewField!!.set(inputMethodManager, null)
                    } else {
                        break
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims leading and trailing characters at or
     * below space, which includes NUL padding. Any failure prints the error and returns an empty
     * string, and the reader is closed in both cases.
     */
    fun getProcessName(pid: Int): String {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return ""
    }


    /**
     * Returns -1 when the package manager cannot find the app's own package.
     */
    fun getVerCode(context: Context): Int {
        var verCode = -1
        try {
            verCode = context.packageManager.
                    getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return verCode
    }

    /**
     * [获取应用程序版本名称信息]

     * @param context
     * @return 当前应用的版本名称
     */
    fun getVersion(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                    context.packageName, 0)
            return packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            return "Unknown"
        }

    }

    /**
     * @return Maximum presumable heap memory
     */
    val maxMemory: Long
        get() = Runtime.getRuntime().maxMemory() / 1024

    /**
     * Does nothing for a null view or for one whose parent is not a ViewGroup.
     */
    fun removeSelfFromParent(child: View?) {
        if (child != null) {
            val parentObj = child.parent
            if (parentObj is ViewGroup) {
                parentObj.removeView(child)
            }
        }
    }

    /**
     * Stretches the dialog to the full display width and leaves its height unchanged. It also lets
     * a touch outside the dialog cancel it. The dialog must already have a window, or the !!
     * throws.
     */
    fun setDialogWidth(dialog: Dialog, activity: Activity) {
        val windowManager = activity.windowManager
        val d = windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.width = d.width
        dialog.window!!.setAttributes(p)
        dialog.setCanceledOnTouchOutside(true)
    }

    fun setDialogHeightAndWidth(dialog: Dialog, activity: Activity) {
        val windowManager = activity.windowManager
        val d = windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.height = d.height
        p.width = d.width
        dialog.window!!.setAttributes(p)
    }

    /**
     * Turns a Unix time in seconds into a relative "ago" label, and the +1 makes a timestamp equal
     * to now read as one second. Months count as 30 days and years as 360, so 31103999 seconds
     * gives 11 months and 31104000 gives 1 year. For example, a time 90000 seconds back gives
     * 90001, which falls in the day band and reads as 1 day. A future timestamp gives a negative
     * second count.
     */
    fun unixTimeToDate(unixTime: Long): String {
        val timeline = System.currentTimeMillis() / 1000 + 1 - unixTime

        if (timeline < 60) {
            return timeline.toString() + "秒前"
        } else if (60 <= timeline && 3599 >= timeline) {
            val minute = timeline / 60

            return minute.toString() + "分钟前"
        } else if (3600 <= timeline && 86399 >= timeline) {
            val hour = timeline / 3600

            return hour.toString() + "小时前"
        } else if (86400 <= timeline && 2591999 >= timeline) {
            val day = timeline / 86400

            return day.toString() + "天前"
        } else if (2592000 <= timeline && 31103999 >= timeline) {
            val month = timeline / 2592000

            return month.toString() + "月前"
        } else if (31104000 <= timeline) {
            val year = timeline / 31104000

            return year.toString() + "年前"
        } else {
            return ""
        }
    }

    /**
     * 获取Chronometer控件的显示总秒数
     */
    fun getChronometerSeconds(cmt: Chronometer): String {
        // Strips the label prefix, then uses the remaining length to pick the layout. Seven
        // characters fits a one-digit hour: 1:02:03 gives 3723. Five characters fits mm:ss: 02:05
        // gives 125. Any other length returns "0", and a non-numeric part throws
        // NumberFormatException.
        val time = cmt.text.toString().replace("持续时间：", "")
        var result = 0.toString()
        if (time.length == 7) {
            // hh:mm:ss
            val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            result = (times[0].toInt() * 3600
                    + times[1].toInt() * 60
                    + times[2].toInt()).toString()
        } else if (time.length == 5) {
            // mm:ss
            val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            result = (times[0].toInt() * 60
                    + times[1].toInt()).toString()
        }
        return result
    }

    /**
     * 秒级时间戳转换为日期格式字符串
     */
    fun mills2Date(mills: String, format: String): String {
        // Appending "000" turns seconds into milliseconds, so "60" becomes 60000 ms. An empty
        // string or the literal "null" returns an empty string. SimpleDateFormat uses the device's
        // default time zone and locale.
        var time = ""
        if (!(mills.isEmpty()) && mills != "null") {
            var formatStr = format
            if (formatStr.isEmpty())
                formatStr = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(formatStr)
            time = sdf.format(Date(java.lang.Long.valueOf(mills + "000")))
        }
        return time
    }

    /**
     * Same conversion as mills2Date, except for the pattern used when format is empty.
     */
    fun mills2Dates(mills: String, format: String): String {
        var time = ""
        if (!(mills.isEmpty()) && mills != "null") {
            var formatStr = format
            if (formatStr.isEmpty())
                formatStr = "yyyy-MM-dd--HH--mm--ss"
            val sdf = SimpleDateFormat(formatStr)
            time = sdf.format(Date(java.lang.Long.valueOf(mills + "000")))
        }
        return time
    }

    /**
     * Differs from the two methods above only in its default pattern.
     */
    fun mills2Dates2(mills: String, format: String): String {
        var time = ""
        if (!(mills.isEmpty()) && mills != "null") {
            var formatStr = format
            if (formatStr.isEmpty())
                formatStr = "yyyy-MM-dd  HH:mm:ss"
            val sdf = SimpleDateFormat(formatStr)
            time = sdf.format(Date(java.lang.Long.valueOf(mills + "000")))
        }
        return time
    }

    /**
     * 日期转换为时间戳
     */
    fun getStringToDate(dateString: String, pattern: String): Long {
        // A string that fails to parse leaves the current time in date, so the result falls back
        // to now, in seconds.
        val dateFormat = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date.time / 1000
    }

    /**
     * 判断手机是否安装某个程序
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        // Collects every installed package name and checks it for an exact match. A null list
        // means false.
        val packageManager = context.packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                pName.add(pn)
            }
        }
        return pName.contains(packageName)
    }

    /**
     * 获取Status bar的高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // If the system dimen resource is missing, falls back to 24 dp converted with the system
        // display density, for example 72 px at density 3.0.
        var statusHeight = -1
        // 获取status_bar_height资源的ID
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusHeight = context.resources.getDimensionPixelSize(resourceId)
        } else {
            statusHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24f, Resources.getSystem().displayMetrics).toInt()
        }
        return statusHeight
    }

    /**
     * 保存图片到相册的根目录
     */
    fun saveImageToAlbum(context: Context?, filePath: String): Boolean {
        if (context == null) {
            return false
        }

        if (TextUtils.isEmpty(filePath)) {
            return false
        }

        //生成路径
        val root = Environment.getExternalStorageDirectory()
        // mkdir creates only this one level, and its result is not checked. A missing directory
        // shows up as an exception from FileOutputStream below, which makes the method return
        // false.
        val dirName = "mailian"
        val destDir = File(root, dirName)
        if (!destDir.exists()) {
            destDir.mkdir()
        }

        //获取文件
        val bitmap = BitmapFactory.decodeFile(filePath)

        //生成文件名
        val fname = "mylink_" + System.currentTimeMillis() + ".png"
        val file = File(destDir, fname)
        // If decodeFile could not read the image, bitmap is null and compress throws inside this
        // try, so that case also returns false. Naming files by the current millisecond keeps
        // saves made in different milliseconds apart.
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            return false
        }

        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())))
        }
        return true
    }
}
