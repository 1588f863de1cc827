/*
 * Builds the profile screen in code instead of from a layout: a vertical column with a 72 dp
 * avatar, then the name and the username. Once the view exists it asks the presenter to load. The
 * presenter answers through showProfile, which sets both texts and loads the avatar with Glide.
 */
package chat.rocket.android.profile.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.profile.presentation.ProfilePresenter
import chat.rocket.android.profile.presentation.ProfileView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** The user's own profile: avatar, name and username. The main screen registers it; nothing opens it. */
class ProfileFragment : Fragment(), ProfileView {
    @Inject
    lateinit var presenter: ProfilePresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var avatar: ImageView
    private lateinit var name: TextView
    private lateinit var username: TextView

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the presenter is set before onCreateView and
        // onViewCreated run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 72 dp to pixels, e.g. 72 * 3.0 = 216 px at density 3. The top padding is half
        // of that.
        val size = (72 * context.resources.displayMetrics.density).toInt()
        avatar = ImageView(context)
        name = TextView(context).apply { textSize = 18f }
        username = TextView(context).apply { textSize = 14f }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, size / 2, 0, 0)
            addView(avatar, LinearLayout.LayoutParams(size, size))
            addView(name)
            addView(username)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load must come after the views exist, because showProfile writes to the lateinit
        // views, which throw if they are not yet set.
        presenter.loadUserProfile()
    }

    override fun showProfile(avatarUrl: String, name: String, username: String) {
        this.name.text = name
        // The username gets an "@" prefix, so an empty username shows just "@".
        this.username.text = "@$username"
        // Glide.with(this) ties the load to the fragment's lifecycle. The avatar icon shows while
        // the image loads and when the load fails.
        Glide.with(this).load(avatarUrl)
            .apply(RequestOptions().placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar))
            .into(avatar)
    }
}
