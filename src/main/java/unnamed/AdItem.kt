/*
 * Wraps one loaded ad as a list item for a multi-type adapter. Each constructor fills exactly one
 * of the three ad fields and fixes the item type: 5 for a Facebook native banner, 6 for a Google
 * native ad, 4 for a Google banner. The other two fields stay null.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdItem : MultiItemEntity {
    private var itemType = 0

    constructor(nativeBannerAd: NativeBannerAd) {
        itemType = 2
        this.facebookAd = nativeBannerAd
        itemType = 5
    }

    constructor(nativeAd: UnifiedNativeAd) {
        itemType = 2
        this.googleNativeAd = nativeAd
        itemType = 6
    }

    constructor(
        bannerAd: AdView
    ) {
        itemType = 2
        this.googleBannerAd = bannerAd
        itemType = 4
    }


    /**
     * The adapter reads this value to pick a layout, so it must agree with the one non-null ad
     * field.
     */
    override fun getItemType() = itemType

    var facebookAd: NativeBannerAd? = null
    var googleNativeAd: UnifiedNativeAd? = null
    var googleBannerAd: AdView? = null
}
