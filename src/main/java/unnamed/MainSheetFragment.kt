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

/**
 * Hosts five tab pages whose order must match the five titles in initTitles.
 */
class MainSheetFragment : SupportFragment() {
    private lateinit var titles: Array<String>
    private lateinit var adapter: FragmentListAdapter
    private var allSheetFragment: FolderFragment? = null
    private var singerFragment: FavoriteFragment? = null
    private var playListFragment: AdFilterFragment? = null
    private var specialFragment: AdGridFragment? = null
    private var schoolFragment: GenreFragment? = null // 学院

    fun getTitles(): Array<String> {
        return titles
    }

    /**
     * Title order here sets the tab order; it must line up with the fragments list in setupPager.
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

    /**
     * Runs after setupPager so the pager already has its adapter when the indicator is bound to
     * it.
     */
    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(activity!!)
        commonNavigator.adapter = TitleAdapter(this, commonNavigator)
        requireView().findViewById<MagicIndicator>(R.id.filter_indicator).navigator = commonNavigator
        commonNavigator.setPadding(DisplayUtils.dpToPx(10f), 0, DisplayUtils.dpToPx(15f), 0)
        requireView().findViewById<MagicIndicator>(R.id.filter_indicator).onPageSelected(0)
        ViewPagerHelper.bind(
            requireView().findViewById(R.id.filter_indicator),
            requireView().findViewById(R.id.viewpaper_fragment_container)
        )
    }

    /**
     * If an AdFilterFragment already exists, the other four are looked up instead of created anew.
     * The !! below require all five to be found.
     */
    private fun setupPager() {
        playListFragment =
            findFragment(AdFilterFragment::class.java)
        if (playListFragment == null) {
            allSheetFragment = FolderFragment.newInstance(
                Folder(
                    getString(R.string.main_sheet_all),
                    0x303
                )
            )
            playListFragment =
                AdFilterFragment()
            singerFragment =
                FavoriteFragment()
            specialFragment =
                AdGridFragment()
            schoolFragment =
                GenreFragment()
        } else {
            allSheetFragment =
                findFragment(FolderFragment::class.java)
            singerFragment =
                findFragment(FavoriteFragment::class.java)
            specialFragment =
                findFragment(AdGridFragment::class.java)
            schoolFragment =
                findFragment(GenreFragment::class.java)
        }
        // Page order: all songs, play list, singer, special, school, matching the titles by index.
        val fragments = listOf<BaseVisibleFragment>(
            allSheetFragment!!,
            playListFragment!!,
            singerFragment!!,
            specialFragment!!, schoolFragment!!
        )
        adapter = FragmentListAdapter(fragments, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewpaper_fragment_container).adapter = adapter
        // A limit of 4 keeps all five pages alive, so switching tabs never recreates them.
        requireView().findViewById<ViewPager>(R.id.viewpaper_fragment_container).offscreenPageLimit = 4
        // Each header button gets both a press animation and a click action.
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
        return inflater.inflate(R.layout.fragment_main2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles, then pager, then indicator; the views are only reachable once onViewCreated
        // runs.
        initTitles()
        setupPager()
        setupIndicator()
    }
}
