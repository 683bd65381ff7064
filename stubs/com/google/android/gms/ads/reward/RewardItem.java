// Stand-in for Google Mobile Ads (19 and before): the reward of a watched video (none is ever
// given here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
