/*
 * Wraps the tinted image view so that theme tinting can be switched on or off per instance.
 */
package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.bilibili.magicasakura.widgets.TintImageView

class TintSetImageView : TintImageView {
    /**
     * Starts false, so every tint() call is skipped until a caller sets it to true.
     */
    var tintable = false
    
    override fun tint() {
        if (!tintable) return
        Log.i("tint()", "TintSetImageView")
        super.tint()
    }
    
    constructor(context: Context): super(context)
    
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    
}
