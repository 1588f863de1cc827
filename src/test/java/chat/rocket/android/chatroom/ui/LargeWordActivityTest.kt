/*
 * Opens the large-text screen from a plain activity with the intent built by largeWordIntent, then
 * checks the text, its gravity for a short and a long text, and that a tap finishes the screen.
 */
package chat.rocket.android.chatroom.ui

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import chat.rocket.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The large-text view of a message. */
@RunWith(RobolectricTestRunner::class)
class LargeWordActivityTest {

    /**
     * Builds the screen from the intent the caller actually started, so its extras are exactly
     * those set by largeWordIntent.
     */
    private fun open(content: String): LargeWordActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(caller.largeWordIntent(content))
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(LargeWordActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheTextCentredUpTo17CharactersAndClosesOnATap() {
        // This twelve-character text is within 17, so it is centred.
        val short = open("十七个字以内的话居中显示")
        val text = short.findViewById<TextView>(R.id.tv_content)
        assertEquals("十七个字以内的话居中显示", text.text.toString())
        assertEquals(Gravity.CENTER, text.gravity)

        text.performClick()
        assertTrue(short.isFinishing)

        // Eighteen characters, one more than 17, switch the gravity to left and vertically
        // centred.
        val long = open("a".repeat(18)).findViewById<TextView>(R.id.tv_content)
        assertEquals(Gravity.LEFT or Gravity.CENTER_VERTICAL, long.gravity)
    }
}
