/*
 * Provides a DrawerLayout whose background follows the app theme. Only the constructor that takes
 * a context and attributes reads the drawerBackgroundTint attribute and paints the theme
 * background at once. The other two constructors leave the stored resource id at 0.
 */
package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context
import android.util.AttributeSet

import androidx.drawerlayout.widget.DrawerLayout

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import com.bilibili.magicasakura.widgets.Tintable

class TintDrawerLayout : DrawerLayout, Tintable {
    private var mBackgroundTintResId:Int = 0
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintDrawerLayout, 0, 0)
        mBackgroundTintResId = typedArray.getResourceId(R.styleable.TintDrawerLayout_drawerBackgroundTint, 0)
        this.setBackgroundColor(App.colorResolver.resolveColor(R.color.theme_background))
        typedArray.recycle()
    }
    
    constructor(context: Context): super(context)
    
    override fun tint() {
        // A zero id means either no drawerBackgroundTint was given or another constructor ran, so
        // tint() leaves the background unchanged.
        if (mBackgroundTintResId != 0)
            setBackgroundColor(App.colorResolver.resolveColor(mBackgroundTintResId))
    }
}
