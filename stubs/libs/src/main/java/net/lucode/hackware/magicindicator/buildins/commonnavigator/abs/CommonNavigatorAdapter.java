// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: supplies the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The tab for page index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** A View implementing IPagerIndicator to lay under the tabs, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
