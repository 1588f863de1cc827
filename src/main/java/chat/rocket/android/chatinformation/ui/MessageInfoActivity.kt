/*
 * Opens the screen listing one message's readers. messageInformationIntent puts the message id
 * into the Intent, and onCreate passes it to a new MessageInfoFragment; supportFragmentInjector
 * returns the injected dispatcher, which is where the fragment's injection finds its factory.
 */
package chat.rocket.android.chatinformation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

private const val INTENT_MESSAGE_ID = "message_id"

fun Context.messageInformationIntent(messageId: String): Intent =
    Intent(this, MessageInfoActivity::class.java).putExtra(INTENT_MESSAGE_ID, messageId)

/** A message's information (who has read it), in [MessageInfoFragment]. */
class MessageInfoActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, because a restored fragment can attach during it and ask
        // for the fragment injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_info)
        findViewById<View>(R.id.image_message_info_back).setOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, newInstance(intent.getStringExtra(INTENT_MESSAGE_ID).orEmpty()), TAG_MESSAGE_INFO_FRAGMENT)
                .commit()
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector
}
