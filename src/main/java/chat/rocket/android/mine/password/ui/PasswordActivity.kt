/*
 * Hosts the change-password form. onCreate injects the activity, inflates the layout and makes the
 * close icon finish the activity. On a first creation it puts a PasswordFragment in the container
 * under TAG_PASSWORD_FRAGMENT. The activity also serves the fragment injector that the fragment
 * uses to get its presenter.
 */
package chat.rocket.android.mine.password.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/** Hosts the change-password screen. */
class PasswordActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fragment injector is set before a fragment
        // restored there asks for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener { finish() }
        // On a restore the fragment manager brings the fragment back itself, so only a fresh start
        // adds one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PasswordFragment(), TAG_PASSWORD_FRAGMENT)
                .commit()
        }
    }
}
