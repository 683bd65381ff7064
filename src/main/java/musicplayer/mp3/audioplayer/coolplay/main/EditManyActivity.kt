/*
 * Batch-edit screen for the songs of one Folder passed as the "folder" extra. initViews stores the
 * folder and its sheetId. initListeners builds the list adapter with a drag handle. afterInit then
 * fills that adapter from SongListFragment.loadSongs, clears any selection and disables the bulk
 * actions. afterInit reads the lateinit editManyAdapter, so initListeners must run before it. The
 * click, child-click and drag listeners all receive this activity, and the dialogs and
 * setViewsEnabled are public for them to call.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.magicasakura.widgets.TintCheckBox
import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.main.adapter.EditManyAdapter
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import unnamed.Analytics
import unnamed.ChooseHeaderClickListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import unnamed.ConfirmDialogCallback
import unnamed.DismissCallback
import unnamed.EditManyAddClickListener
import unnamed.EditManyBackClickListener
import unnamed.EditManyChildClickListener
import unnamed.EditManyDeleteClickListener
import unnamed.EditManyDragListener
import unnamed.Folder
import unnamed.InterstitialAdManager
import unnamed.NoOpUnitAction
import unnamed.OneArgAction
import unnamed.FavoriteSelectedClickListener
import unnamed.SelectAllClickListener
import unnamed.AddToSheetListener
import unnamed.SheetPopup
import unnamed.SongListFragment

class EditManyActivity : BaseActivity() {
    /**
     * Created in setupRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editManyAdapter: EditManyAdapter
    /**
     * Copied from the folder in initViews; stays 0 when the extra is missing.
     */
    var sheetId: Int = 0
    var folder: Folder? = null

    override fun initViews() {
        // A missing extra gives null, and the screen then stays open with an empty list because
        // afterInit returns early on a null folder.
        val folder = intent?.getSerializableExtra("folder") as Folder?
        folder ?: return
        this.folder = folder

        sheetId = folder.sheetId
    }

    override fun afterInit() {
        super.afterInit()
        val folder = this.folder ?: return
        editManyAdapter.setNewData(SongListFragment.loadSongs(folder).toMutableList())
        // Clearing after loading leaves nothing selected, which matches disabling the bulk action
        // views on the next line.
        editManyAdapter.selectedSongs.clear()
        setViewsEnabled(false)
    }

    override fun initData() {

        this.findViewById<TintImageView>(R.id.add_all).setOnClickListener(EditManyAddClickListener(
            this))
        this.findViewById<TintTextView>(R.id.header_complete).setOnClickListener(EditManyBackClickListener(
            this))
        this.findViewById<TintImageView>(R.id.delete_all).setOnClickListener(EditManyDeleteClickListener(this))
        this.findViewById<TintCheckBox>(R.id.header_choose_check).setOnClickListener(ChooseHeaderClickListener(this))
        this.findViewById<TintTextView>(R.id.header_choose).setOnClickListener(SelectAllClickListener(this))
        this.findViewById<TintImageView>(R.id.like_all).setOnClickListener(FavoriteSelectedClickListener(this))
    }

    override fun initListeners() {
        setupRecyclerView()
    }



    fun setupRecyclerView() {
        this.editManyAdapter = EditManyAdapter(
            true)
        editManyAdapter.bindToRecyclerView(this.findViewById(R.id.edit_list))
        this.findViewById<RecyclerView>(R.id.edit_list).layoutManager =
            LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.edit_list).adapter = editManyAdapter
        this.editManyAdapter.setOnItemChildClickListener(EditManyChildClickListener(
            this))
        // The callback wraps the same adapter, so drags handled by this ItemTouchHelper are passed
        // to editManyAdapter, and from there to EditManyDragListener.
        val helper = ItemTouchHelper(ItemDragAndSwipeCallback(this.editManyAdapter))
        helper.attachToRecyclerView(this.findViewById<RecyclerView>(R.id.edit_list))
        // With false, a drag starts from a touch on songlist_item_move rather than from a long press.
        this.editManyAdapter.enableDragItem(helper, R.id.songlist_item_move, false)
        this.editManyAdapter.setOnItemDragListener(EditManyDragListener(
            this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // the first flag keeps its default value
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = NoOpUnitAction)
    }


    /**
     * Cancel only dismisses. The delete action hands onResult and this builder to
     * ConfirmDialogCallback, and no value is passed to onResult here.
     */
    fun showConfirmDialog(onResult: OneArgAction<Boolean, *>) {
        QMUIDialog.CheckBoxMessageDialogBuilder(this).apply {
            setTitle(R.string.batch_delete)
            setMessage(R.string.are_you_sure_delete)
            addAction(R.string.cancel, DismissCallback)
            addAction(
                R.string.btn_delete, ConfirmDialogCallback(onResult, this)
            )

        }.create(R.style.AppCompatAlertDialogStyle).show()
    }

    /**
     * Toggles the three bulk icons and their three labels together. afterInit calls it with false,
     * so the actions start disabled until something enables them.
     */
    fun setViewsEnabled(enabled: Boolean) {
        arrayOf<View>(
            this.findViewById<TintImageView>(R.id.like_all), this.findViewById<TintTextView>(R.id.like_all_txt),
            this.findViewById<TintImageView>(R.id.add_all), this.findViewById<TintTextView>(R.id.add_all_txt),
            this.findViewById<TintImageView>(R.id.delete_all), this.findViewById<TintTextView>(R.id.delete_all_txt)
        ).forEach { it.isEnabled = enabled }
    }

    fun showSongSelectDialog(selectedSongs: List<SongInfo>) {
        // enabledOrNull gates the event: when it returns null, nothing is logged.
        Analytics.BatchEvents.enabledOrNull()?.apply {
            addTo()
        }
        SheetPopup(this).apply {
            // Inside apply, this is the SheetPopup, so AddToSheetListener gets the popup rather
            // than the activity, together with the chosen songs.
            setOnItemChildClickListener(
                AddToSheetListener(this, selectedSongs)
            )

        }.apply { showPopupWindow() }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_many
}
