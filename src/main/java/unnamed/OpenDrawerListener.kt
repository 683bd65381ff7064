package unnamed

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class OpenDrawerListener(private val fragment: MainSheetFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Throws when the fragment is detached or its activity has no drawer_layout.
    fragment.activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
      ?: throw NullPointerException()
  }
}
