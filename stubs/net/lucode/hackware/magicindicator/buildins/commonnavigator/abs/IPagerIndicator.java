// Stand-in for MagicIndicator's IPagerIndicator: the mark under a CommonNavigator's titles, which
// follows the pager between them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in order; the indicator lines up with their bounds when it draws. */
    void onTitlesProvided(List<View> titles);

    /** The pager shows [position], moved [positionOffset] (0 to 1) towards the next page. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
