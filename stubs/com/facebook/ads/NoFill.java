// Stand-in for Facebook Audience Network 5.x (no class of the SDK): the part that every ad here
// shares. A load answers through the listener's own onError with AdError.NO_FILL, later on the
// main looper as the SDK does, so no ad is ever loaded.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFill<L extends AdListener> implements Ad {
    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        final L answered = listener;
        if (answered == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answered.onError(NoFill.this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
