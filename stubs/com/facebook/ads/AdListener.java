// Stand-in for Facebook Audience Network 5.x: the callbacks of one ad. Here only onError is ever
// called, with AdError.NO_FILL.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
