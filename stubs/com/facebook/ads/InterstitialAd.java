// Stand-in for Facebook Audience Network 5.x: an interstitial ad. A load answers NO_FILL, so it is
// never loaded and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFill<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
    }

    public boolean show() {
        return false;
    }
}
