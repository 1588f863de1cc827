/*
 * Supplies a view pager with pages from a fragment list and tab titles from a parallel string
 * list, matched by position. Both lists are kept by reference, so changes the caller makes to them
 * show up on the next pager refresh.
 */
package chat.rocket.android.mine.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class RedPacketRecordFragmentAdapter extends FragmentStatePagerAdapter {
   private List<Fragment> mFragments;
   private List<String> tabList;

   public RedPacketRecordFragmentAdapter(@NonNull FragmentManager fm,List<Fragment> mFragments ,List<String> tabList){
       super(fm);
       this.mFragments = mFragments;
       this.tabList = tabList;
   }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries or getPageTitle will throw an index error.
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat each existing page as removed on every
        // notifyDataSetChanged, so all pages are rebuilt from the current lists.
        return POSITION_NONE;
    }
}
