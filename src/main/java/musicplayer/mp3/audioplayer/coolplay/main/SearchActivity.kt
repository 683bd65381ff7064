/*
 * Search screen that fetches an activity-scoped TitleViewModel in initViews. In initListeners it
 * logs the search event, places the title bar under the status bar and shows the search box. It
 * also wires the editor action, text watcher, clear and back buttons to listener objects that each
 * receive this activity. The result fragment is added to songlist_container only once.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bilibili.magicasakura.widgets.TintConstraintLayout
import com.bilibili.magicasakura.widgets.TintImageView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintHintEditText
import unnamed.Analytics
import unnamed.ClearSearchClickListener
import unnamed.Folder
import androidx.lifecycle.ViewModelProviders
import unnamed.InterstitialAdManager
import unnamed.NoOpUnitAction
import com.gyf.immersionbar.ImmersionBar
import unnamed.SearchCloseListener
import unnamed.SearchEditorActionListener
import unnamed.SearchResultFragment
import unnamed.SearchTextWatcher
import unnamed.TitleViewModel

/**
 * Search screen whose results are shown by a SearchResultFragment in songlist_container.
 */
class SearchActivity : BaseActivity() {
    lateinit var viewModel: TitleViewModel


    override fun initViews() {
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives rotation
        // and listeners holding this activity can reach the same instance.
        viewModel = ViewModelProviders.of(this).get(TitleViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initListeners() {
        Analytics.HomeEvents.enabledOrNull()?.apply {
            search()
        }
        ImmersionBar.setTitleBar(this, this.findViewById<TintConstraintLayout>(R.id.search_root))
        this.findViewById<ConstraintLayout>(R.id.song_list_top_search_container).visibility = View.VISIBLE
        this.findViewById<TintHintEditText>(R.id.song_list_top_edit).setOnEditorActionListener(
            SearchEditorActionListener(this))

        this.findViewById<TintHintEditText>(R.id.song_list_top_edit).apply {
            setHintTextColor(this@SearchActivity.resources.getColor(R.color.minor))
            addTextChangedListener(SearchTextWatcher(this@SearchActivity))
        }
        this.findViewById<TintImageView>(R.id.song_list_top_clear).setOnClickListener(
            ClearSearchClickListener(this))
        this.findViewById<TintImageView>(R.id.header_back).setOnClickListener(
            SearchCloseListener(this))
        // The fragment is loaded only when none is found, so a recreation that already restored it
        // does not add a second copy.
        if (this.findFragment(SearchResultFragment::class.java) == null) {
            // Title and play-all are both turned off for this result list.
            loadRootFragment(R.id.songlist_container, SearchResultFragment.newInstance(
                Folder("", 784),
                showTitle = false,
                showPlayAll = false))


        }
    }

    /**
     * Leaving search requests a forced interstitial, with a no-op close action; a recreation
     * (rotation) is no leaving.
     */
    override fun onDestroy() {
        super.onDestroy()
        // the first flag keeps its default value
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = NoOpUnitAction)
    }

    override fun getLayoutId(): Int = R.layout.activity_search
}
