package chat.rocket.android.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.stub.StubServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app as Android starts it, in Robolectric: the Application (from the manifest), then the
 * launcher, then each screen the current one starts; and the screen read out as its texts and drawn
 * to a PNG. The stub server is the chat server.
 */
object AppStart {
    init {
        StubServer.shared()
    }

    /** Runs the main thread, moving its clock on, until [done] holds (or fails after a while). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The launcher, as in a new process: the event bus of an earlier test's screens (a static the
     * tests' JVM keeps) is dropped, so those screens hear nothing of this run.
     */
    fun launcher(): Activity {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        return start(Intent(Intent.ACTION_MAIN).setClassName("chat.rocket.android", AuthenticationActivity::class.java.name))
    }

    /** Starts the activity an intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next activity [from] started, started in turn (following the launcher's restarts). */
    fun next(from: Activity, what: String): Activity {
        var intent: Intent? = null
        await(what) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return start(intent!!)
    }

    /** Types a user name and a password into the log-in screen and presses its button. */
    fun logIn(launcher: Activity, user: String, password: String) {
        await("the log-in screen") { launcher.findViewById<View>(R.id.button_log_in) != null }
        launcher.findViewById<TextView>(R.id.text_username).text = user
        launcher.findViewById<TextView>(R.id.text_password).text = password
        launcher.findViewById<View>(R.id.button_log_in).performClick()
    }

    /** The main screen, reached as the program reaches it: the launcher and a log-in. */
    fun mainScreen(user: String, password: String): Activity {
        val launcher = launcher()
        logIn(launcher, user, password)
        return next(next(launcher, "the launcher again"), "the main screen")
    }

    /** Taps the shown text [text]: the view that takes the tap (it, or the row or tab that holds it). */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the text [text] shown under [root] (a screen's or a dialog's window). */
    fun tap(root: View, text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text && view.getGlobalVisibleRect(Rect())) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = checkNotNull(find(root)) { "No \"$text\" on the screen" }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        await("the tap on $text") { true }
    }

    /** The texts the screen shows (on it, not on a page beside it), in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the screen into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
