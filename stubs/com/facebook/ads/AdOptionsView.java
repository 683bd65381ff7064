// Stand-in for Facebook Audience Network 5.x: the "ad choices" icon of a native ad, here a plain
// empty view (no ad ever fills, so there is no icon to draw).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout,
            Orientation orientation, int iconSizeDp) {
        super(context);
    }

    public void setIconColor(int iconColor) {
    }
}
