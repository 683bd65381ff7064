/*
 * Pager adapter backed by a fixed list of fragments, where page i is the fragment at index i.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListAdapter(
  private val fragments: List<Fragment>,
  fragmentManager: FragmentManager
) :
  FragmentPagerAdapter(fragmentManager) {
  override fun getItem(i: Int): Fragment {
    // An index outside the list throws.
    return fragments[i]
  }

  override fun getCount(): Int {
    return fragments.size
  }
}
