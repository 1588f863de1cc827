/*
 * Serves the given fragments as ViewPager pages in list order, each titled by its tabName; only
 * the page on screen is resumed.
 */
package chat.rocket.android.chatroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import chat.rocket.android.chatroom.ui.ReadUsersFragment
import chat.rocket.android.chatroom.ui.UnreadUsersFragment

/** The two tabs of a message's read state: who has not read it, who has. */
class ReadStateFragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Fragments of any other class get no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (val fragment = fragments[position]) {
        is UnreadUsersFragment -> fragment.tabName
        is ReadUsersFragment -> fragment.tabName
        else -> null
    }
}
