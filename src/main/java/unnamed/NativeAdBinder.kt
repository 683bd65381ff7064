/*
 * Fills a Google native ad layout from an ad and slides it into a container. showAd inflates the
 * layout. If the result is a UnifiedNativeAdView, it clears the container, wires the close icon,
 * fills the view through populateAdView and adds it. The slide-in animation runs on the container
 * in either case.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import musicplayer.mp3.audioplayer.coolplay.R

class NativeAdBinder {
    fun showAd(nativeAd: UnifiedNativeAd, activity: Activity, viewGroup: ViewGroup) {
        // Inflated without a parent, so it is attached only by the addView below.
        val adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, null, false)
        if(adView is UnifiedNativeAdView) {
            // Clears earlier content so the container holds a single ad view.
            viewGroup.removeAllViews()
            adView.findViewById<ImageView>(R.id.ad_close_native).setOnClickListener(ClearViewsClickListener(viewGroup))
            // Filled before it is added, so the view already has its content when it appears.
            populateAdView(nativeAd, adView)
            viewGroup.addView(adView)
        }
        // The container starts one width to the left and transparent. With a width of 1080, it
        // starts at -1080 and slides to 0 while fading to opaque over 1000 ms.
        viewGroup.translationX = -viewGroup.width.toFloat()
        viewGroup.alpha = 0F

        viewGroup.animate()
            .translationX(0F)
            .alpha(1F)
            .setDuration(1000)
            .setStartDelay(0)
            .withEndAction(ViewGroupEndAction(viewGroup))
            .start()
    }

    /**
     * Registers each asset view on the ad view, then fills it from the ad. The layout must contain
     * every id used here, and the casts below assume TextView, Button, ImageView and RatingBar
     * types.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        // The headline is set with no null check, unlike the optional assets that follow.
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline

        // Missing optional assets hide their views.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon's own drawable is shown directly, and no image loading happens here.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView.visibility = View.GONE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.GONE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double, so a rating of 4.5 sets the bar to 4.5f.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Binds the populated view to this native ad.
        adView.nativeAd = nativeAd
    }
}
