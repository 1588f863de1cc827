/*
 * Decides at launch between the log in flow and the main screen, using AuthenticationPresenter,
 * and applies the app's chosen language to this activity's resources. onCreate stores any dynamic
 * link in deepLinkInfo. On a fresh start only, it then asks the presenter for stored credentials
 * and either loads the find permission or goes to log in. When loadFindPermission is called, the
 * activity stores the permission and URL and, if authenticated, opens the chat list with the saved
 * deep link. The activity also serves injection for the fragments it hosts.
 */
package chat.rocket.android.authentication.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.authentication.domain.model.DeepLinkInfo
import chat.rocket.android.authentication.presentation.AuthenticationPresenter
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase
import chat.rocket.android.util.Preference
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Locale
import javax.inject.Inject

/**
 * The launcher. With a user logged in it learns whether the "find" tab is allowed and opens the main
 * screen; otherwise it shows the log in screen for the app's server.
 */
class AuthenticationActivity : AppCompatActivity(), HasSupportFragmentInjector, AppLanguageView {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var presenter: AuthenticationPresenter
    @Inject
    lateinit var dynamicLinksManager: DynamicLinksForFirebase

    /** Read by the main screen when it builds its tabs. */
    private var hasFindPermission: Boolean by Preference("hasFindPermission", false)
    /**
     * Persisted under the key "findWebUrl", with an empty default until loadFindPermission writes
     * a value.
     */
    private var findWebUrl: String by Preference("findWebUrl", "")

    /**
     * Kept so the link can be passed on once the asynchronous permission load finishes.
     */
    private var deepLinkInfo: DeepLinkInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored there may request
        // injection through supportFragmentInjector, which reads the lateinit injector field.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // Null when the intent carries no dynamic link; DeepLinkInfo.from is only called with a
        // non-null link.
        deepLinkInfo = dynamicLinksManager.getDynamicLink(intent)?.let { DeepLinkInfo.from(it) }
        // Runs on every creation, unlike the credential check below.
        presenter.getAppLanguage()
        // Only on a fresh start: after recreation, for example on rotation, the system restores
        // the fragments already shown instead of navigating again.
        if (savedInstanceState == null) {
            presenter.loadCredentials(false) { isAuthenticated ->
                if (isAuthenticated) {
                    presenter.loadFindPermission()
                } else {
                    presenter.toLogin()
                }
            }
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun loadFindPermission(hasPermission: Boolean, url: String, isAuthenticated: Boolean) {
        // The values are persisted before navigating, so the next screen reads the new ones. When
        // isAuthenticated is false, only the values are stored.
        hasFindPermission = hasPermission
        findWebUrl = url
        if (isAuthenticated) {
            presenter.toChatList(deepLinkInfo)
        }
    }

    override fun updateLanguage(language: String, country: String?) {
        // For example, ("pt", "BR") gives pt_BR and ("en", null) gives plain en. setDefault
        // changes the default locale for the whole process, not only this activity.
        val locale = if (country != null) Locale(language, country) else Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        // API 24 and up take a LocaleList; older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList(locale))
        } else {
            config.locale = locale
        }
        // A fresh Configuration carries only the locale set above into this activity's Resources.
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
