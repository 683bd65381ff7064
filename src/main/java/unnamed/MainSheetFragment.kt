/*
 * Builds the main tab screen: a ViewPager of five child pages, a MagicIndicator tab strip bound to
 * it, and two title buttons. onViewCreated runs initTitles, setupPager and setupIndicator in that
 * order. The indicator's TitleAdapter receives this fragment, which exposes the labels through
 * getTitles. ViewPagerHelper then binds the indicator to a pager that already has its adapter.
 * Labels and pages share one order, index for index, so a change to one list needs the same change
 * to the other.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bilibili.magicasakura.widgets.TintLinearLayout
import me.yokeyword.fragmentation.SupportFragment
import musicplayer.mp3.audioplayer.coolplay.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainSheetFragment : SupportFragment() {
    /**
     * Filled by initTitles in onViewCreated; reading it earlier through getTitles throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titles: Array<String>
    /**
     * Assigned in setupPager; holds the five pages in title order.
     */
    private lateinit var adapter: FragmentListAdapter
    /**
     * These five are either created new or found in setupPager, and are all dereferenced with !!
     * there.
     */
    private var songsFragment: FolderFragment? = null
    private var artistFragment: ArtistFragment? = null
    private var playListFragment: FilterFragment? = null
    private var albumFragment: AlbumGridFragment? = null
    private var genreFragment: GenreFragment? = null

    /**
     * Gives the five tab labels in page order; only valid once onViewCreated has run initTitles.
     */
    fun getTitles(): Array<String> {
        return titles
    }

    /**
     * Order must match the page list in setupPager: music, play list, singer, special, school.
     */
    private fun initTitles() {
        titles = arrayOf(
            getString(R.string.sheet_tab_music),
            getString(R.string.play_list),
            getString(R.string.sheet_tab_singer),
            getString(R.string.sheet_tab_special),
            getString(R.string.sheet_tab_school)
        )
    }

    private fun setupIndicator() {
        // activity!! throws NullPointerException if the fragment has no host activity at this
        // point.
        val commonNavigator = CommonNavigator(activity!!)
        commonNavigator.adapter = TitleAdapter(this, commonNavigator)
        // The navigator is attached before onPageSelected(0), because the indicator passes that
        // call to its navigator to mark the first tab.
        requireView().findViewById<MagicIndicator>(R.id.filter_indicator).navigator = commonNavigator
        commonNavigator.setPadding(DisplayUtils.dpToPx(10f), 0, DisplayUtils.dpToPx(15f), 0)
        requireView().findViewById<MagicIndicator>(R.id.filter_indicator).onPageSelected(0)
        // Binding makes pager swipes and selections move the tab highlight; it relies on
        // setupPager having already set the pager's adapter.
        ViewPagerHelper.bind(
            requireView().findViewById(R.id.filter_indicator),
            requireView().findViewById(R.id.viewpaper_fragment_container)
        )
    }

    /**
     * If a FilterFragment already exists, the other four are looked up instead of created anew.
     * The !! below require all five to be found.
     */
    private fun setupPager() {
        playListFragment =
            findFragment(FilterFragment::class.java)
        if (playListFragment == null) {
            songsFragment = FolderFragment.newInstance(
                Folder(
                    getString(R.string.main_sheet_all),
                    0x303
                )
            )
            playListFragment =
                FilterFragment()
            artistFragment =
                ArtistFragment()
            albumFragment =
                AlbumGridFragment()
            genreFragment =
                GenreFragment()
        } else {
            songsFragment =
                findFragment(FolderFragment::class.java)
            artistFragment =
                findFragment(ArtistFragment::class.java)
            albumFragment =
                findFragment(AlbumGridFragment::class.java)
            genreFragment =
                findFragment(GenreFragment::class.java)
        }
        // Page order: songs, playlists, artists, albums, genres, matching the titles by index.
        val fragments = listOf<BaseVisibleFragment>(
            songsFragment!!,
            playListFragment!!,
            artistFragment!!,
            albumFragment!!, genreFragment!!
        )
        adapter = FragmentListAdapter(fragments, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewpaper_fragment_container).adapter = adapter
        // A limit of 4 keeps all five pages alive together, for example the shown page 0 plus
        // pages 1 to 4.
        requireView().findViewById<ViewPager>(R.id.viewpaper_fragment_container).offscreenPageLimit = 4
        // Each title button gets a press-animation touch listener plus a click listener: the right
        // one SearchClickListener, the left one OpenDrawerListener.
        requireView().findViewById<TintLinearLayout>(R.id.main_title_right_ly)
                .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintLinearLayout>(R.id.main_title_left_ly)
                .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintLinearLayout>(R.id.main_title_right_ly)
                .setOnClickListener(SearchClickListener(this))
        requireView().findViewById<TintLinearLayout>(R.id.main_title_left_ly)
                .setOnClickListener(OpenDrawerListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_main2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles and pager must exist before setupIndicator binds the indicator to the pager.
        initTitles()
        setupPager()
        setupIndicator()
    }
}
