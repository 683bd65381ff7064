// Stand-in for MagicIndicator's CommonNavigatorAdapter: what a CommonNavigator shows, one title view
// per item and one indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title for item [index]; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
