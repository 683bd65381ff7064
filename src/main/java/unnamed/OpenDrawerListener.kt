package unnamed

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import musicplayer.mp3.audioplayer.coolplay.R

class OpenDrawerListener(private val fragment: MainSheetFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Throws when the fragment is detached or its activity has no main_draw.
    fragment.activity?.findViewById<DrawerLayout>(R.id.main_draw)?.openDrawer(GravityCompat.START)
      ?: throw NullPointerException()
  }
}
