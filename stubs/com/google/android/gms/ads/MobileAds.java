// Stand-in for Google Mobile Ads (19 and before): start-up, which has nothing to do here, and the
// rewarded video ad, which never fills.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new NoFill.RewardedVideo();
    }
}
