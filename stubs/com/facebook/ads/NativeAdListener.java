// Stand-in for Facebook Audience Network 5.x: the callbacks of a native or native banner ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
