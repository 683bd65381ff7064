// Stand-in for Facebook Audience Network 5.x: a rewarded video ad. A load answers NO_FILL, so it is
// never loaded and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends NoFill<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
    }

    public boolean show() {
        return false;
    }
}
