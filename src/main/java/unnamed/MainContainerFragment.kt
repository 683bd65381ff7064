/*
 * Container fragment that inflates its layout and hosts one MainSheetFragment as its child root,
 * reusing an existing instance when one is found. Back presses pop its child stack while more than
 * one entry remains; after that they are left to the caller.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.yokeyword.fragmentation.SupportFragment
import musicplayer.mp3.audioplayer.coolplay.R

class MainContainerFragment : SupportFragment() {


    private var listFragment: MainSheetFragment? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_container_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRootFragment()
    }

    fun initRootFragment() {
        // An already added MainSheetFragment, such as one restored with saved state, is reused, so
        // a second copy is not loaded on top of it.
        listFragment = findFragment(MainSheetFragment::class.java)
        if (listFragment == null) {
            listFragment = MainSheetFragment()
            // Loaded into content_fragment_container only when no existing instance was found.
            loadRootFragment(R.id.content_fragment_container, listFragment!!)
        }
        // Shows the root whether it was just loaded or found.
        showHideFragment(listFragment!!)
    }



    override fun onBackPressedSupport(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 1) {
            popChild()
            true
        } else {
            //如果当前栈的第一个
            false
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
