package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdItem : MultiItemEntity {
    /**
     * Each constructor overwrites this; getItemType returns the last value: 5 Facebook, 6 native,
     * 4 banner.
     */
    private var itemType = 0

    constructor(face: NativeBannerAd) {
        itemType = 2
        this.facebookAd = face
        itemType = 5
    }

    constructor(google: UnifiedNativeAd) {
        itemType = 2
        this.googleNativeAd = google
        itemType = 6
    }

    constructor(
        googleBanner: AdView
    ) {
        itemType = 2
        this.googleBannerAd = googleBanner
        itemType = 4
    }


    override fun getItemType() = itemType

    /**
     * Only the field matching the constructor used is non-null.
     */
    var facebookAd: NativeBannerAd? = null
    var googleNativeAd: UnifiedNativeAd? = null
    var googleBannerAd: AdView? = null
}
