/*
 * Hosts ViewFolderFragment in a container under a header whose back button is handled by
 * FolderBackListener. It requests an interstitial ad when the screen is finally destroyed.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import kotlinx.android.synthetic.main.activity_view_folder.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import unnamed.FolderBackListener
import unnamed.EmptyAction
import unnamed.ViewFolderFragment
import unnamed.InterstitialAdManager

class ViewFolderActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_view_folder
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        // Reusing a fragment the fragment manager already restored avoids loading a second copy
        // after the activity is recreated.
        fragment = findFragment(ViewFolderFragment::class.java)
        if (fragment == null) {
            fragment = ViewFolderFragment()
            loadRootFragment(R.id.view_folder_container, fragment!!)
        }
        header_back.setOnClickListener(FolderBackListener(this))
        header_title.text = getString(R.string.view_folder)
    }

    internal var fragment: ViewFolderFragment? = null

    /**
     * The ad is skipped when the activity is destroyed only to be recreated, as on rotation.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Leaving the folder view asks for an interstitial with useCommonConfig set, using the
        // do-nothing EmptyAction as the close callback.
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = EmptyAction)
    }
}
