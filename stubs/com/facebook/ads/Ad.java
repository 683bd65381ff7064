// Stand-in for Facebook Audience Network 5.x, which no registry here serves and which would reach
// Facebook's servers: an ad object that loads (and never fills) and is destroyed.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
