// Stand-in for MagicIndicator's IPagerTitleView: a title in a CommonNavigator, told when its page is
// selected or left and how far the pager has scrolled onto it (enter) or off it (leave), 0 to 1.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
