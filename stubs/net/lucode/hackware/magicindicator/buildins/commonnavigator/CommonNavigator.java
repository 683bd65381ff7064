// Stand-in for MagicIndicator's CommonNavigator: a horizontal strip, scrolling sideways when it is
// too wide, with one title view per adapter item and the adapter's indicator drawn beneath them.
// Page selection and scrolling reach the titles and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout indicatorContainer;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean attached;
    private int selectedIndex = -1;
    private int scrollState;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout strip = new FrameLayout(context);
        indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        strip.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        strip.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) build();
    }

    /** The row that holds the title views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Called by the MagicIndicator that shows this navigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        int count = adapter.getCount();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            views.add((View) title);
            // The library's CommonNavigator can spread its titles evenly over its width in adjust
            // mode. This stub always gives each title its own content width and lets the strip
            // scroll sideways.
            titleContainer.addView((View) title,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) indicator.onTitlesProvided(views);
        if (selectedIndex >= count) selectedIndex = -1;
        showSelection(true);
    }

    /** Sets every title fully on (the selected one) or off, and puts the indicator under the selected one. */
    private void showSelection(boolean leftToRight) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) titles.get(i).onEnter(i, count, 1f, leftToRight);
            else titles.get(i).onLeave(i, count, 1f, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(Math.max(selectedIndex, 0), 0f, 0);
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) return;
        int old = selectedIndex;
        selectedIndex = position;
        if (old != position) {
            if (old >= 0 && old < count) titles.get(old).onDeselected(old, count);
            titles.get(position).onSelected(position, count);
        }
        // While the pager scrolls, onPageScrolled moves the titles and the indicator.
        if (scrollState == 0) showSelection(old < position);
        View title = titleContainer.getChildAt(position);
        scrollView.smoothScrollTo(Math.max(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (position < 0 || position >= count) return;
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= lastScroll;
        lastScroll = scroll;
        for (int i = 0; i < count; i++) {
            if (i == position) titles.get(i).onLeave(i, count, positionOffset, leftToRight);
            else if (i == position + 1) titles.get(i).onEnter(i, count, positionOffset, leftToRight);
            else titles.get(i).onLeave(i, count, 1f, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
