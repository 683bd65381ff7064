// Stand-in for Facebook Audience Network 5.x: a native ad. A load answers NO_FILL, so it is never
// loaded and its texts are empty; registering views and touch listeners does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public abstract class NativeAdBase extends NoFill<NativeAdListener> {
    NativeAdBase(Context context, String placementId) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public void unregisterView() {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }
}
