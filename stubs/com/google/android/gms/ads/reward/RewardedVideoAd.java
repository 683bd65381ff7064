// Stand-in for Google Mobile Ads (19 and before): a rewarded video ad (from
// MobileAds.getRewardedVideoAdInstance). A load answers onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL),
// so it is never loaded and show() shows nothing.
package com.google.android.gms.ads.reward;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void destroy(Context context);
}
