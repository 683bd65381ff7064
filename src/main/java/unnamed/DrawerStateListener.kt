/*
 * Reacts to drawer events. Only opening the drawer does anything: it logs a toolbar event when the
 * home analytics group is enabled. Slide, close and state changes are ignored.
 */
package unnamed

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 抽屉事件监听类
 */

class DrawerStateListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {
        Analytics.HomeEvents.enabledOrNull()?.toolbar()
    }

    override fun onDrawerClosed(drawerView: View) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }


}
