package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context

import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import com.bilibili.magicasakura.widgets.Tintable

class TintAdOptionsView : AdOptionsView, Tintable{

    /**
     * Recolors the ad options icon from the current theme through App.colorResolver, so a theme switch
     * also reaches this ad view.
     */
    override fun tint() {
        setIconColor(App.colorResolver.resolveColor(R.color.text_primary))
    }

    constructor(
        context: Context,
        nativeAdBase: NativeAdBase,
        adContainer: NativeAdLayout?,
        orientation: Orientation,
        iconSizeDp: Int
    ) : super(context, nativeAdBase, adContainer, orientation, iconSizeDp)
}
