/*
 * Extends the tinted edit text so that each tint pass, after the base tinting, also recolors the
 * hint with the theme's secondary text color from App.colorResolver.
 */
package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.bilibili.magicasakura.widgets.TintEditText

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

class TintHintEditText : TintEditText {
    override fun tint() {
        super.tint()
        Log.i("tint()", "TintHintEditText")
        // The hint color is set after super.tint(), so it is applied last in this pass.
        this.setHintTextColor(App.colorResolver.resolveColor(R.color.text_secondary))
    }
    
    constructor(context: Context): super(context)
    
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int): super(context, attrs, defStyleAttr)
}
