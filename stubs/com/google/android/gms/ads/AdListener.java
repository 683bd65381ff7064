// Stand-in for Google Mobile Ads (play-services-ads 19 and before), which no registry here serves
// and which would reach Google's servers: the callbacks of a banner, interstitial or native load.
// Here only onAdFailedToLoad is ever called, with AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
