// Stand-in for Facebook Audience Network 5.x (no class of the SDK): how every load here answers,
// through the listener's own onError with AdError.NO_FILL, later on the main looper as the SDK does.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
