// Stand-in for Google Mobile Ads (no class of the SDK): how every load here answers, through the
// listener's own failure callback with AdRequest.ERROR_CODE_NO_FILL, later on the main looper as
// the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class NoFill {
    private NoFill() {
    }

    static void answer(final AdListener listener) {
        if (listener == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The rewarded video ad that MobileAds hands out: it never loads and shows nothing. */
    static final class RewardedVideo implements RewardedVideoAd {
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            final RewardedVideoAdListener answerTo = listener;
            if (answerTo == null) return;
            post(new Runnable() {
                @Override
                public void run() {
                    answerTo.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void show() {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
        }
    }
}
