/*
 * Makes a SwipeBackLayout in onCreate and moves the window's content into it in onPostCreate,
 * after the subclass's onCreate has set its content view.
 */
package musicplayer.mp3.audioplayer.coolplay.swipeback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that a swipe from its edge closes (see SwipeBackLayout).
 */
open class SwipeBackActivity : AppCompatActivity() {
    lateinit var swipeBackLayout: SwipeBackLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeBackLayout = SwipeBackLayout(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackLayout.attachToActivity(this)
    }

    /**
     * When off, the layout neither intercepts nor handles touches.
     */
    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackLayout.swipeEnabled = enabled
    }
}
